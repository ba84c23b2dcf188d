/*
 * Lets the user rate a lesson and write a comment about it, then posts both to the comments
 * service. onCreate reads the lesson and schedule ids from the intent. The submit click checks the
 * text before submitComment sends it. On the success path it returns RESULT_OK to the caller and
 * closes.
 */
package com.braveren.papaedu.activity.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class EditCommentActivity extends BaseActivity {
    private ImageView backIcon;
    private TextView titleText, saveText;

    private RatingBar ratingBar;
    private EditText commentInput;
    private TextView submitText;

    private int lessonId, scheduleId, star;
    private String content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comment);

        // The intent must carry a Bundle extra named id holding lessonId and scheduleId.
        Bundle id = getIntent().getBundleExtra("id");
        lessonId = id.getInt("lessonId");
        scheduleId = id.getInt("scheduleId");
        
        initViews();
        bindListeners();
    }

    private void initViews() {
        backIcon = findViewById(R.id.back_bar_iv);
        titleText = findViewById(R.id.title_bar_tv);
        titleText.setText("英音训练营");
        saveText = findViewById(R.id.save_bar_tv);
        saveText.setVisibility(View.INVISIBLE);

        commentInput = findViewById(R.id.comment_content_et);
        submitText = findViewById(R.id.submit_comment_tv);
        ratingBar = findViewById(R.id.item_comment_rb);
        // The rating starts at five stars.
        ratingBar.setRating(5);
    }

    private void bindListeners() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is truncated to an int, so 4.5 stars are sent as 4.
                star = (int) ratingBar.getRating();
                content = commentInput.getText().toString().trim();
                // Text shorter than 10 characters after trimming, or empty, shows a hint and sends
                // nothing; e.g. nine characters are rejected.
                if (TextUtils.isEmpty(content) || content.length() < 10) {
                    ToastUtils.showToastInContext(EditCommentActivity.this, "评论内容小于10个字，多写一点你的感受吧~");
                } else {
                    submitComment();
                }

            }
        });
    }

    private void submitComment() {
        Map<String, String> params = new HashMap<>();
        params.put("lesson_id", lessonId + "");
        params.put("lesson_schedule_id", scheduleId + "");
        params.put("star", star + "");
        params.put("content", content + "");

        HttpManager.getInstance().request(this, "https://service.learning-app.example/lessons/comments", params, BaseBean.class, new HttpManager.ResponseCallback<BaseBean>() {
            @Override
            public void onResponse(BaseBean result) {
                // Only a null result leads to the success toast, RESULT_OK and finish. Any
                // non-null result leaves the screen open.
                if (result == null) {
                    ToastUtils.showToastInContext(EditCommentActivity.this, "评论提交成功~");
                    EditCommentActivity.this.setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
