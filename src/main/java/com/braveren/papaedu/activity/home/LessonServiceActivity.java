/*
 * Shows a list of lesson services in a window pinned to the bottom of the screen. onCreate sets
 * the slide animation, sizes the window to full width and content height, closes it on outside
 * touches, reads the "service" list from the intent and binds it to the adapter. finish plays the
 * same animation pair when the window closes.
 */
package com.braveren.papaedu.activity.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.adapter.LessonServiceAdapter;
import com.braveren.papaedu.bean.LessonServiceBean;

import java.util.ArrayList;

public class LessonServiceActivity extends FragmentActivity {

    private ImageView closeView;
    private RecyclerView recyclerView;
    /**
     * Read from the "service" intent extra and passed to the adapter as it is; it is null when the
     * extra is absent.
     */
    private ArrayList<LessonServiceBean> services;
    private LessonServiceAdapter adapter;

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new LessonServiceAdapter(R.layout.item_lesson_service, services, 1);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        closeView = findViewById(R.id.close_iv);
        recyclerView = findViewById(R.id.lesson_service_rv);
    }

    /**
     * The transition is applied after super.finish, so closing through the close icon or an
     * outside touch both use the bottom animations.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.in_to_bottom, R.anim.out_to_bottom);
        setContentView(R.layout.activity_lesson_service);

        // The window is sized to full width and content height and anchored at the bottom. Touches
        // outside it finish the activity.
        setFinishOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);

        // The list must be read before initRecyclerView, and initView must run before
        // initRecyclerView and initListener because both use its views.
        services = getIntent().getParcelableArrayListExtra("service");
        initView();
        initRecyclerView();
        initListener();
    }
}
