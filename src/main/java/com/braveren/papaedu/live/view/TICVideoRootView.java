/*
 * Lays out a fixed pool of two RoundVideoView slots side by side, creating and adding them once at
 * construction. The only assignment state is the user id stored on each slot's view. onMemberEnter
 * binds a user to a slot, onMemberLeave clears that binding so the slot can be reused, and
 * getVideoViewByUserId finds a slot by id.
 */
package com.braveren.papaedu.live.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

public class TICVideoRootView extends LinearLayout {

    private static final String TAG = TICVideoRootView.class.getSimpleName();

    private ArrayList<RoundVideoView> videoViews;
    private Context                   context;

    private String userId;

    /**
     * Slot count; createVideoViews builds exactly this many views and no others are ever added.
     */
    public static final int maxViews = 2;

    public TICVideoRootView(Context context) {
        super(context);
        init(context);
    }

    public TICVideoRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TICVideoRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel, so 10 dp at density 1.5 gives
        // 15.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int getScreenWidth(Context context) {
        // With no context the width is taken as 0.
        if (context == null) return 0;
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private void init(Context context) {
        this.context = context;
        // The views must exist before addVideoViews, which iterates the list that createVideoViews
        // fills.
        createVideoViews();
        addVideoViews();
    }

    private void addVideoViews() {
        int screenWidth = getScreenWidth(context);
        int padding = dpToPx(10);
        // Four paddings cover the left and right margins of both views. For example, on a 1080 px
        // screen at density 2, padding is 20, width is (1080 - 80) / 2 = 500, and the row fills 2
        // × (500 + 40) = 1080.
        int videoViewWidth = (screenWidth - (padding * 4)) / 2;
        // Height equals width, so each slot is square.
        int videoViewHeight = videoViewWidth - padding * 0;
        // One LayoutParams instance is shared by every slot, so all slots get the same size and
        // margins.
        LayoutParams layoutParams = new LayoutParams(videoViewWidth, videoViewHeight);
        layoutParams.leftMargin = padding;
        layoutParams.rightMargin = padding;
        for (int i = 0; i < videoViews.size(); i++) {
            FrameLayout videoView = videoViews.get(i);
            videoView.setLayoutParams(layoutParams);
            addView(videoView);
        }
    }

    public TXCloudVideoView getVideoView(int index) {
        return videoViews.get(index);
    }

    /**
     * 根据userId获取对应的视频窗口
     *
     * @param userId 登陆的Id
     *
     * @return 视频窗口，未找到时为null
     */
    public TXCloudVideoView getVideoViewByUserId(String userId) {
        for (TXCloudVideoView view : videoViews) {
            String userId_temp = view.getUserId();
            if (userId_temp != null) {
                // Matching ignores case, and a null argument never matches, so the method returns
                // null.
                if (userId_temp.equalsIgnoreCase(userId)) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * 创建视频窗口
     */
    public void createVideoViews() {
        videoViews = new ArrayList<>();
        for (int i = 0; i < maxViews; i++) {
            RoundVideoView videoView = new RoundVideoView((context));
            // Ids become 1000 and 1001, and the tag holds the slot index.
            videoView.setId(i + 1000);
            videoView.setClickable(true);
            videoView.setTag(i);
            videoViews.add(i, videoView);
        }
    }

    /**
     * 成员加入房间，为其分配视频窗口
     *
     * @param userId 登陆的Id
     *
     * @return 返回填入的视频窗口view
     */
    public TXCloudVideoView onMemberEnter(String userId) {
        Log.e(TAG, "onMemberEnter: userId = " + userId);
        // Null or empty ids are refused and no slot is assigned.
        if (android.text.TextUtils.isEmpty(userId)) return null;
        // Slots are checked in index order. The first one that already holds this id (ignoring
        // case) or is empty wins. If every slot holds another user, null is returned.
        for (int i = 0; i < videoViews.size(); i++) {
            TXCloudVideoView videoView = videoViews.get(i);
            if (videoView != null) {
                String userId_temp = videoView.getUserId();
                if (userId.equalsIgnoreCase(userId_temp)) {
                    return videoView;
                } else if (android.text.TextUtils.isEmpty(userId_temp)) {
                    // Claiming an empty slot just means storing the id on the view.
                    videoView.setUserId(userId);
                    return videoView;
                }
            }
        }
        return null;
    }

    /**
     * 成员离开房间，释放其视频窗口
     *
     * @param userId 登陆的Id
     */
    public void onMemberLeave(String userId) {
        Log.e(TAG, "onMemberLeave: userId = " + userId);
        // Every slot holding the id is cleared, not only the first. Unlike onMemberEnter, this
        // match is case-sensitive.
        for (int i = 0; i < videoViews.size(); i++) {
            TXCloudVideoView videoView = videoViews.get(i);
            if (videoView != null && videoView.getUserId() != null) {
                if (videoView.getUserId().equals(userId)) {
                    videoView.setUserId(null);
                }
            }
        }

    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
