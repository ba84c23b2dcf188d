// Stand-in for Qiyu customer service's chat screen, com.qiyukf.unicorn.ui.activity
// .ServiceMessageActivity (unicorn SDK, not served here). No server: it shows the title the app
// gave and the source (and product) the chat was opened from.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ServiceMessageActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_PRODUCT = "product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        String[] lines = {getIntent().getStringExtra(EXTRA_SOURCE), getIntent().getStringExtra(EXTRA_PRODUCT)};
        for (String line : lines) {
            if (line != null) {
                TextView text = new TextView(this);
                text.setText(line);
                content.addView(text);
            }
        }
        setContentView(content);
    }
}
