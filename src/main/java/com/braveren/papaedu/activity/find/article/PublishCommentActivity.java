/*
 * Bottom-anchored input panel that publishes either a new article comment or a reply, chosen by
 * the "isReply" extra passed through start. Text shorter than 10 characters after trimming is
 * refused, and the publish button turns green only once that length is reached. A successful
 * request sets RESULT_OK and finishes, which hides the keyboard and plays the slide-out animation;
 * a failed one leaves the panel open with the text kept.
 */
package com.braveren.papaedu.activity.find.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.login.LoginActivity;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PublishCommentActivity extends FragmentActivity {
    private EditText commentEditText;
    private TextView publishButton;
    private InputMethodManager inputMethodManager;
    /**
     * Id of the comment being replied to, read from the "id" extra and defaulting to 0; it is only
     * sent when isReply is true.
     */
    private int replyToId;
    private boolean isReply;
    private String articleId, content;

    /**
     * Launches for result with request code 99, so the caller's onActivityResult gets RESULT_OK
     * only after a successful publish.
     */
    public static void start(Activity context, String articleId, int id, boolean isReply) {
        Intent intent = new Intent(context, PublishCommentActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("id", id);
        intent.putExtra("isReply", isReply);
        context.startActivityForResult(intent, 99);
    }

    private void submitComment() {
        content = commentEditText.getText().toString();
        // Example: "   short text " trims to 10 characters and passes, while "  hello  " trims to
        // 5 and shows a toast without sending anything. Length counts UTF-16 units, so each
        // Chinese character counts as one.
        if (content.trim().length() < 10) {
            ToastUtils.showToastInContext(this, "评论字数不得小于10个字");
            return;
        }

        (isReply ? RetrofitClient.getInstance().getApi().replyArticleComment(
                articleId,
                replyToId,
                content
        ) : RetrofitClient.getInstance().getApi().publishArticleComment(articleId, content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(PublishCommentActivity.this) {
                    // Either request ends here; RESULT_OK is set before finish so the calling list
                    // reloads.
                    @Override
                    public void onSuccess(BaseBean<Object> baseBean) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onServerError(int httpCode, String msg) {

                    }

                    @Override
                    public void onFailure(Throwable e, boolean netError) {

                    }
                });
    }

    private void initView() {
        commentEditText = findViewById(R.id.comment_et);
        publishButton = findViewById(R.id.publish_comment_tv);

        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same trimmed 10-character rule as submitComment, shown only as a color hint; the
                // button stays clickable either way.
                if (s.toString().trim().length() >= 10) {
                    publishButton.setTextColor(AppConfig.GREEN_COLOR);
                } else {
                    publishButton.setTextColor(AppConfig.TEXT_LIGHT_COLOR);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When login is needed, the login screen opens and this panel closes without a
                // result, so the typed text is dropped and the caller does not reload.
                if (AppConfig.needLogin) {
                    Intent intent = new Intent(PublishCommentActivity.this, LoginActivity.class);
                    PublishCommentActivity.this.startActivity(intent);
                    finish();
                } else {
                    submitComment();
                }
            }
        });
    }

    @Override
    public void finish() {
        // inputMethodManager is set at the end of onCreate, so a finish before that point skips
        // hiding the keyboard.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
        }
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Routing Back through finish gives it the same keyboard hiding and slide-out animation.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom);
        setContentView(R.layout.activity_publish_comment);
        // Touching outside the panel also ends in the overridden finish, so it hides the keyboard
        // too.
        setFinishOnTouchOutside(true);

        // 修改window位置
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Full width, content height and bottom gravity make the window sit like a sheet along the
        // bottom edge of the screen.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wlp);

        articleId = getIntent().getStringExtra("articleId");
        replyToId = getIntent().getIntExtra("id", 0);
        isReply = getIntent().getBooleanExtra("isReply", false);
        initView();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MyApplication.Companion.getContextProperty().setFloatVisible(false);
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        // The keyboard is requested 100 ms later rather than at once, after focus has been
        // requested on the field.
        commentEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(commentEditText,0);
                }
            }
        }, 100);
    }
}
