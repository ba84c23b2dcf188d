/*
 * Hosts the comment list for one lesson schedule and controls the button that opens the comment
 * editor. onCreate reads lessonId and scheduleId (0 when absent), adds a CommentFragment carrying
 * both ids, wires the back and comment buttons, and asks the server whether commenting is allowed.
 * The server answer sets canComment, and a later RESULT_OK return from the editor clears it. The
 * editor therefore opens only while the flag is true.
 */
package com.braveren.papaedu.activity.course;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.activity.home.CommentFragment;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.bean.VerifyBean;
import com.braveren.papaedu.network.HttpManager;

public class CommentActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleView;
    private TextView saveView;

    private FrameLayout commentLayout;
    private TextView commentButton;

    private CommentFragment commentFragment;
    private Bundle commentArgs;
    private int lessonId;
    private int scheduleId;
    /**
     * False until the validation response arrives, so taps before then show the already-commented
     * toast instead of opening the editor.
     */
    private boolean canComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonId",0);
        scheduleId = intent.getIntExtra("scheduleId",0);
        initViews();
        initFragment();
        setListeners();
        checkCommentStatus();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_bar_iv);
        titleView = (TextView) findViewById(R.id.title_bar_tv);
        titleView.setText("英音训练营");
        saveView = (TextView) findViewById(R.id.save_bar_tv);
        saveView.setVisibility(View.INVISIBLE);

        commentLayout = (FrameLayout) findViewById(R.id.comment_fl);
        commentButton = (TextView) findViewById(R.id.go_comment_tv);
    }

    private void initFragment() {
        commentArgs = new Bundle();
        commentArgs.putInt("lessonId",lessonId);
        commentArgs.putInt("scheduleId",scheduleId);

        commentFragment = new CommentFragment();
        // The fragment reads lessonId and scheduleId from this Bundle, and the same Bundle is
        // later handed to the editor.
        commentFragment.setArguments(commentArgs);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.comment_fl,commentFragment);
        ft.commit();
    }

    private void setListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canComment) {
                    Intent intent = new Intent(CommentActivity.this,EditCommentActivity.class);
                    // The whole Bundle, not a single id, is put under the "id" key, so the editor
                    // receives both lessonId and scheduleId together.
                    intent.putExtra("id",commentArgs);
                    startActivityForResult(intent,11);
                }else {
                    ToastUtils.showToastInContext(CommentActivity.this,"您已评论过了~");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A comment was submitted, so no further comment is allowed
        if (resultCode == RESULT_OK) {
            // requestCode is not checked; this activity only starts request 11, so a RESULT_OK
            // here can only come from the editor.
            canComment = false;
        }
    }

    private void checkCommentStatus() {
        String url = "https://service.app.example/lessons/" + lessonId + "/schedules/" + scheduleId
                + "/comments/validation";
        HttpManager.getInstance().request(CommentActivity.this, url, VerifyBean.class, new HttpManager.ResponseCallback<VerifyBean>() {
            @Override
            public void onResponse(VerifyBean bean) {
                // Status code 0 copies the server's is_comment flag into canComment; any other
                // code shows the server errors and leaves the flag unchanged, and a null bean
                // changes nothing.
                if (bean != null && bean.getStatus_code() == 0) {
                    canComment = bean.getData().isIs_comment();
                }else if (bean != null) {
                    ToastUtils.showToastInContext(CommentActivity.this,bean.getErrors());
                }
            }
        });
    }
}
