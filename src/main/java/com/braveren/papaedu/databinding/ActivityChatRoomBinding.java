/*
 * Wraps the chat room screen's view tree in one object whose public final fields hold its child
 * views, so callers reach them without repeated lookups. Either inflate method builds the tree
 * from R.layout.activity_chat_room and hands the root to bind. bind finds each required child by
 * id, wraps the included talking_view in its own TalkingLayoutBinding, and only then calls the
 * private constructor. If a required view is absent, bind throws NullPointerException naming the
 * first missing id. A binding that exists therefore has every field filled, and none of them is
 * ever reassigned.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.view.CustomViewPager;
import com.braveren.papaedu.view.DragSurfaceView;
import com.braveren.papaedu.view.MarqueeTextView;
import com.braveren.papaedu.view.RoundImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The constructor is private and its one caller is bind, which runs after every presence check, so
 * each field of an instance is non-null and lies in the tree rooted at getRoot().
 */
public final class ActivityChatRoomBinding implements ViewBinding {
  /**
   * Exposed through getRoot(); this is the same object as chatRoomFl, because bind stores the root
   * view in both fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioIv;

  /**
   * boardView and teacherShareView have the same widget type, so only their ids tell them apart
   * when binding.
   */
  @NonNull
  public final TXCloudVideoView boardView;

  @NonNull
  public final ImageView cameraIv;

  @NonNull
  public final LinearLayout chatLl;

  /**
   * Not found by id: bind casts the root view itself to FrameLayout and stores it here, so this
   * field and getRoot() return one instance.
   */
  @NonNull
  public final FrameLayout chatRoomFl;

  @NonNull
  public final LinearLayout chatRoomLl;

  @NonNull
  public final SlidingTabLayout chatTab;

  @NonNull
  public final CustomViewPager chatVp;

  @NonNull
  public final LinearLayout classCountdownLl;

  @NonNull
  public final ImageView closeFullScreenIv;

  @NonNull
  public final TextView countdownTitleTv;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final ImageView courseCloseIv;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView courseTimeTv;

  @NonNull
  public final FrameLayout doodleViewFl;

  @NonNull
  public final FrameLayout expandMessageFl;

  @NonNull
  public final ImageView expandMessageIv;

  @NonNull
  public final TextView fileLoadingText;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final ImageView fullAudioIv;

  @NonNull
  public final LinearLayout fullMessageLl;

  @NonNull
  public final LinearLayout fullMessageTopLl;

  @NonNull
  public final ImageView fullScreenIv;

  @NonNull
  public final ImageView handsIv;

  @NonNull
  public final RelativeLayout handsUpFullFlagRl;

  @NonNull
  public final MarqueeTextView marqueeTv;

  @NonNull
  public final ImageView muteIv;

  @NonNull
  public final ImageView nextPageImage;

  @NonNull
  public final ImageView personalFullScreenIv;

  @NonNull
  public final ImageView previousPageImage;

  @NonNull
  public final RelativeLayout roomRtsRl;

  @NonNull
  public final RelativeLayout roomTitleRl;

  /**
   * Held as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final RoundImageView studentUserIconIv;

  @NonNull
  public final TextView studentUserNameTv;

  @NonNull
  public final TextView studentUserStatusTv;

  @NonNull
  public final LinearLayout tabRl;

  /**
   * A nested binding built from the view with id talking_view, not that View itself; the included
   * layout's children are reached through this binding's fields.
   */
  @NonNull
  public final TalkingLayoutBinding talkingView;

  @NonNull
  public final TXCloudVideoView teacherShareView;

  @NonNull
  public final RoundImageView teacherUserIconIv;

  @NonNull
  public final TextView teacherUserNameTv;

  @NonNull
  public final TextView teacherUserStatusTv;

  @NonNull
  public final ImageView unreadFlagIv;

  @NonNull
  public final LinearLayout userStatusLl;

  @NonNull
  public final DragSurfaceView videoView;

  /**
   * Only stores references and does no lookups or null checks of its own, so the non-null
   * guarantee depends on bind validating each argument first.
   */
  private ActivityChatRoomBinding(@NonNull FrameLayout rootView, @NonNull ImageView audioIv,
      @NonNull TXCloudVideoView boardView, @NonNull ImageView cameraIv,
      @NonNull LinearLayout chatLl, @NonNull FrameLayout chatRoomFl,
      @NonNull LinearLayout chatRoomLl, @NonNull SlidingTabLayout chatTab,
      @NonNull CustomViewPager chatVp, @NonNull LinearLayout classCountdownLl,
      @NonNull ImageView closeFullScreenIv, @NonNull TextView countdownTitleTv,
      @NonNull TextView countdownTv, @NonNull ImageView courseCloseIv,
      @NonNull TextView courseNameTv, @NonNull TextView courseTimeTv,
      @NonNull FrameLayout doodleViewFl, @NonNull FrameLayout expandMessageFl,
      @NonNull ImageView expandMessageIv, @NonNull TextView fileLoadingText,
      @NonNull ImageView flagIv, @NonNull ImageView fullAudioIv, @NonNull LinearLayout fullMessageLl,
      @NonNull LinearLayout fullMessageTopLl, @NonNull ImageView fullScreenIv,
      @NonNull ImageView handsIv, @NonNull RelativeLayout handsUpFullFlagRl,
      @NonNull MarqueeTextView marqueeTv, @NonNull ImageView muteIv,
      @NonNull ImageView nextPageImage, @NonNull ImageView personalFullScreenIv,
      @NonNull ImageView previousPageImage, @NonNull RelativeLayout roomRtsRl,
      @NonNull RelativeLayout roomTitleRl, @NonNull View statusView,
      @NonNull RoundImageView studentUserIconIv, @NonNull TextView studentUserNameTv,
      @NonNull TextView studentUserStatusTv, @NonNull LinearLayout tabRl,
      @NonNull TalkingLayoutBinding talkingView, @NonNull TXCloudVideoView teacherShareView,
      @NonNull RoundImageView teacherUserIconIv, @NonNull TextView teacherUserNameTv,
      @NonNull TextView teacherUserStatusTv, @NonNull ImageView unreadFlagIv,
      @NonNull LinearLayout userStatusLl, @NonNull DragSurfaceView videoView) {
    this.rootView = rootView;
    this.audioIv = audioIv;
    this.boardView = boardView;
    this.cameraIv = cameraIv;
    this.chatLl = chatLl;
    this.chatRoomFl = chatRoomFl;
    this.chatRoomLl = chatRoomLl;
    this.chatTab = chatTab;
    this.chatVp = chatVp;
    this.classCountdownLl = classCountdownLl;
    this.closeFullScreenIv = closeFullScreenIv;
    this.countdownTitleTv = countdownTitleTv;
    this.countdownTv = countdownTv;
    this.courseCloseIv = courseCloseIv;
    this.courseNameTv = courseNameTv;
    this.courseTimeTv = courseTimeTv;
    this.doodleViewFl = doodleViewFl;
    this.expandMessageFl = expandMessageFl;
    this.expandMessageIv = expandMessageIv;
    this.fileLoadingText = fileLoadingText;
    this.flagIv = flagIv;
    this.fullAudioIv = fullAudioIv;
    this.fullMessageLl = fullMessageLl;
    this.fullMessageTopLl = fullMessageTopLl;
    this.fullScreenIv = fullScreenIv;
    this.handsIv = handsIv;
    this.handsUpFullFlagRl = handsUpFullFlagRl;
    this.marqueeTv = marqueeTv;
    this.muteIv = muteIv;
    this.nextPageImage = nextPageImage;
    this.personalFullScreenIv = personalFullScreenIv;
    this.previousPageImage = previousPageImage;
    this.roomRtsRl = roomRtsRl;
    this.roomTitleRl = roomTitleRl;
    this.statusView = statusView;
    this.studentUserIconIv = studentUserIconIv;
    this.studentUserNameTv = studentUserNameTv;
    this.studentUserStatusTv = studentUserStatusTv;
    this.tabRl = tabRl;
    this.talkingView = talkingView;
    this.teacherShareView = teacherShareView;
    this.teacherUserIconIv = teacherUserIconIv;
    this.teacherUserNameTv = teacherUserNameTv;
    this.teacherUserStatusTv = teacherUserStatusTv;
    this.unreadFlagIv = unreadFlagIv;
    this.userStatusLl = userStatusLl;
    this.videoView = videoView;
  }

  /**
   * Returns the FrameLayout at the top of the tree that every other field belongs to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root is detached, and it only appears once
    // the caller places getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the inflater use parent, when one is given, to build
    // the root's LayoutParams from the layout's layout_ attributes, while the actual attachment is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise parent.addView throws
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one just inflated, since findViewById
   * searches rootView and all its descendants. The lookups run in alphabetical order of field
   * name. Once the first four succeed, a root that is not a FrameLayout fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block stands in for a chain of nested ifs. A failed lookup jumps past the block
    // with id still holding the view just sought, and the views after it are never looked up. For
    // example, if both mute_iv and video_view are absent, only mute_iv is reported.
    missingId: {
      id = R.id.audio_iv;
      ImageView audioIv = rootView.findViewById(id);
      if (audioIv == null) {
        break missingId;
      }

      id = R.id.board_view;
      TXCloudVideoView boardView = rootView.findViewById(id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.camera_iv;
      ImageView cameraIv = rootView.findViewById(id);
      if (cameraIv == null) {
        break missingId;
      }

      id = R.id.chat_ll;
      LinearLayout chatLl = rootView.findViewById(id);
      if (chatLl == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id, so no null check is needed; the cast is what
      // ties chatRoomFl to the root.
      FrameLayout chatRoomFl = (FrameLayout) rootView;

      id = R.id.chat_room_ll;
      LinearLayout chatRoomLl = rootView.findViewById(id);
      if (chatRoomLl == null) {
        break missingId;
      }

      id = R.id.chat_tab;
      SlidingTabLayout chatTab = rootView.findViewById(id);
      if (chatTab == null) {
        break missingId;
      }

      id = R.id.chat_vp;
      CustomViewPager chatVp = rootView.findViewById(id);
      if (chatVp == null) {
        break missingId;
      }

      id = R.id.class_countdown_ll;
      LinearLayout classCountdownLl = rootView.findViewById(id);
      if (classCountdownLl == null) {
        break missingId;
      }

      id = R.id.close_full_screen_iv;
      ImageView closeFullScreenIv = rootView.findViewById(id);
      if (closeFullScreenIv == null) {
        break missingId;
      }

      id = R.id.countdown_title_tv;
      TextView countdownTitleTv = rootView.findViewById(id);
      if (countdownTitleTv == null) {
        break missingId;
      }

      id = R.id.countdown_tv;
      TextView countdownTv = rootView.findViewById(id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.course_close_iv;
      ImageView courseCloseIv = rootView.findViewById(id);
      if (courseCloseIv == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = rootView.findViewById(id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_time_tv;
      TextView courseTimeTv = rootView.findViewById(id);
      if (courseTimeTv == null) {
        break missingId;
      }

      id = R.id.doodle_view_fl;
      FrameLayout doodleViewFl = rootView.findViewById(id);
      if (doodleViewFl == null) {
        break missingId;
      }

      id = R.id.expand_message_fl;
      FrameLayout expandMessageFl = rootView.findViewById(id);
      if (expandMessageFl == null) {
        break missingId;
      }

      id = R.id.expand_message_iv;
      ImageView expandMessageIv = rootView.findViewById(id);
      if (expandMessageIv == null) {
        break missingId;
      }

      id = R.id.file_loading_text;
      TextView fileLoadingText = rootView.findViewById(id);
      if (fileLoadingText == null) {
        break missingId;
      }

      id = R.id.flag_iv;
      ImageView flagIv = rootView.findViewById(id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.full_audio_iv;
      ImageView fullAudioIv = rootView.findViewById(id);
      if (fullAudioIv == null) {
        break missingId;
      }

      id = R.id.full_message_ll;
      LinearLayout fullMessageLl = rootView.findViewById(id);
      if (fullMessageLl == null) {
        break missingId;
      }

      id = R.id.full_message_top_ll;
      LinearLayout fullMessageTopLl = rootView.findViewById(id);
      if (fullMessageTopLl == null) {
        break missingId;
      }

      id = R.id.full_screen_iv;
      ImageView fullScreenIv = rootView.findViewById(id);
      if (fullScreenIv == null) {
        break missingId;
      }

      id = R.id.hands_iv;
      ImageView handsIv = rootView.findViewById(id);
      if (handsIv == null) {
        break missingId;
      }

      id = R.id.hands_up_full_flag_rl;
      RelativeLayout handsUpFullFlagRl = rootView.findViewById(id);
      if (handsUpFullFlagRl == null) {
        break missingId;
      }

      id = R.id.marquee_tv;
      MarqueeTextView marqueeTv = rootView.findViewById(id);
      if (marqueeTv == null) {
        break missingId;
      }

      id = R.id.mute_iv;
      ImageView muteIv = rootView.findViewById(id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.next_page_image;
      ImageView nextPageImage = rootView.findViewById(id);
      if (nextPageImage == null) {
        break missingId;
      }

      id = R.id.personal_full_screen_iv;
      ImageView personalFullScreenIv = rootView.findViewById(id);
      if (personalFullScreenIv == null) {
        break missingId;
      }

      id = R.id.previous_page_image;
      ImageView previousPageImage = rootView.findViewById(id);
      if (previousPageImage == null) {
        break missingId;
      }

      id = R.id.room_rts_rl;
      RelativeLayout roomRtsRl = rootView.findViewById(id);
      if (roomRtsRl == null) {
        break missingId;
      }

      id = R.id.room_title_rl;
      RelativeLayout roomTitleRl = rootView.findViewById(id);
      if (roomTitleRl == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.student_user_icon_iv;
      RoundImageView studentUserIconIv = rootView.findViewById(id);
      if (studentUserIconIv == null) {
        break missingId;
      }

      id = R.id.student_user_name_tv;
      TextView studentUserNameTv = rootView.findViewById(id);
      if (studentUserNameTv == null) {
        break missingId;
      }

      id = R.id.student_user_status_tv;
      TextView studentUserStatusTv = rootView.findViewById(id);
      if (studentUserStatusTv == null) {
        break missingId;
      }

      id = R.id.tab_rl;
      LinearLayout tabRl = rootView.findViewById(id);
      if (tabRl == null) {
        break missingId;
      }

      id = R.id.talking_view;
      // The included layout is fetched as a plain View first, so its own absence is caught and
      // reported with talking_view's id before anything tries to bind its children.
      View talkingView = rootView.findViewById(id);
      if (talkingView == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it throws leaves this method directly, and
      // teacher_share_view and the views after it are never looked up.
      TalkingLayoutBinding binding_talkingView = TalkingLayoutBinding.bind(talkingView);

      id = R.id.teacher_share_view;
      TXCloudVideoView teacherShareView = rootView.findViewById(id);
      if (teacherShareView == null) {
        break missingId;
      }

      id = R.id.teacher_user_icon_iv;
      RoundImageView teacherUserIconIv = rootView.findViewById(id);
      if (teacherUserIconIv == null) {
        break missingId;
      }

      id = R.id.teacher_user_name_tv;
      TextView teacherUserNameTv = rootView.findViewById(id);
      if (teacherUserNameTv == null) {
        break missingId;
      }

      id = R.id.teacher_user_status_tv;
      TextView teacherUserStatusTv = rootView.findViewById(id);
      if (teacherUserStatusTv == null) {
        break missingId;
      }

      id = R.id.unread_flag_iv;
      ImageView unreadFlagIv = rootView.findViewById(id);
      if (unreadFlagIv == null) {
        break missingId;
      }

      id = R.id.user_status_ll;
      LinearLayout userStatusLl = rootView.findViewById(id);
      if (userStatusLl == null) {
        break missingId;
      }

      id = R.id.video_view;
      DragSurfaceView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again here, so the
      // rootView and chatRoomFl fields end up holding the same object.
      return new ActivityChatRoomBinding((FrameLayout) rootView, audioIv, boardView, cameraIv,
          chatLl, chatRoomFl, chatRoomLl, chatTab, chatVp, classCountdownLl, closeFullScreenIv,
          countdownTitleTv, countdownTv, courseCloseIv, courseNameTv, courseTimeTv, doodleViewFl,
          expandMessageFl, expandMessageIv, fileLoadingText, flagIv, fullAudioIv, fullMessageLl,
          fullMessageTopLl, fullScreenIv, handsIv, handsUpFullFlagRl, marqueeTv, muteIv,
          nextPageImage, personalFullScreenIv, previousPageImage, roomRtsRl, roomTitleRl, statusView,
          studentUserIconIv, studentUserNameTv, studentUserStatusTv, tabRl, binding_talkingView,
          teacherShareView, teacherUserIconIv, teacherUserNameTv, teacherUserStatusTv,
          unreadFlagIv, userStatusLl, videoView);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing audio_iv is
    // reported as "com.braveren.papaedu:id/audio_iv".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need not catch it, and a layout lacking any
    // required id fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
