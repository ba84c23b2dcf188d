/*
 * Gives typed access to the views of the activity_record_play layout, whose FrameLayout root holds
 * a player view, course title texts, message containers and several images. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves each child by id in a fixed order
 * and throws a NullPointerException naming the first one missing. The constructor is private and
 * is called only from bind after every check, so each field of a returned binding refers to a
 * found view.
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

import com.braveren.papaedu.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class ActivityRecordPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a plain View, so bind checks only that bg_view exists; any widget class is
   * accepted.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout chatMessageFl;

  @NonNull
  public final ImageView courseCloseIv;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView courseTimeTv;

  @NonNull
  public final FrameLayout expandMessageFl;

  @NonNull
  public final ImageView expandMessageIv;

  @NonNull
  public final LinearLayout fullMessageLl;

  @NonNull
  public final SuperPlayerView playerView;

  /**
   * This is the same object as the root returned by getRoot. bind fills it by casting the root,
   * not by an id lookup, so no id is checked for it.
   */
  @NonNull
  public final FrameLayout recordPlayFl;

  @NonNull
  public final LinearLayout recordPlayLl;

  @NonNull
  public final RelativeLayout roomTitleRl;

  @NonNull
  public final ImageView unreadFlagIv;

  @NonNull
  public final ImageView videoPlayIv;

  private ActivityRecordPlayBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull FrameLayout chatMessageFl, @NonNull ImageView courseCloseIv,
      @NonNull TextView courseNameTv, @NonNull TextView courseTimeTv,
      @NonNull FrameLayout expandMessageFl, @NonNull ImageView expandMessageIv,
      @NonNull LinearLayout fullMessageLl, @NonNull SuperPlayerView playerView,
      @NonNull FrameLayout recordPlayFl, @NonNull LinearLayout recordPlayLl,
      @NonNull RelativeLayout roomTitleRl, @NonNull ImageView unreadFlagIv,
      @NonNull ImageView videoPlayIv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.chatMessageFl = chatMessageFl;
    this.courseCloseIv = courseCloseIv;
    this.courseNameTv = courseNameTv;
    this.courseTimeTv = courseTimeTv;
    this.expandMessageFl = expandMessageFl;
    this.expandMessageIv = expandMessageIv;
    this.fullMessageLl = fullMessageLl;
    this.playerView = playerView;
    this.recordPlayFl = recordPlayFl;
    this.recordPlayLl = recordPlayLl;
    this.roomTitleRl = roomTitleRl;
    this.unreadFlagIv = unreadFlagIv;
    this.videoPlayIv = videoPlayIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards lets the parent supply layout params, while the
    // inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_record_play, parent, false);
    // A true attachToParent with a null parent throws on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.chat_message_fl;
      // Assigning the lookup to FrameLayout casts it. A view with this id but of another class
      // throws ClassCastException instead of reaching the missing-view message.
      FrameLayout chatMessageFl = rootView.findViewById(id);
      if (chatMessageFl == null) {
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

      id = R.id.full_message_ll;
      LinearLayout fullMessageLl = rootView.findViewById(id);
      if (fullMessageLl == null) {
        break missingId;
      }

      id = R.id.player_view;
      SuperPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a FrameLayout
      // throws ClassCastException at this point, before record_play_ll and the later ids are
      // searched.
      FrameLayout recordPlayFlRoot = (FrameLayout) rootView;

      id = R.id.record_play_ll;
      LinearLayout recordPlayLl = rootView.findViewById(id);
      if (recordPlayLl == null) {
        break missingId;
      }

      id = R.id.room_title_rl;
      RelativeLayout roomTitleRl = rootView.findViewById(id);
      if (roomTitleRl == null) {
        break missingId;
      }

      id = R.id.unread_flag_iv;
      ImageView unreadFlagIv = rootView.findViewById(id);
      if (unreadFlagIv == null) {
        break missingId;
      }

      id = R.id.video_play_iv;
      ImageView videoPlayIv = rootView.findViewById(id);
      if (videoPlayIv == null) {
        break missingId;
      }

      return new ActivityRecordPlayBinding((FrameLayout) rootView, bgView, chatMessageFl,
          courseCloseIv, courseNameTv, courseTimeTv, expandMessageFl, expandMessageIv, fullMessageLl,
          playerView, recordPlayFlRoot, recordPlayLl, roomTitleRl, unreadFlagIv, videoPlayIv);
    }
    // getResourceName turns the int id into a package:type/entry name for the message; a missing
    // video_play_iv, for example, is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
