/*
 * Binds the views of the sign_audio_layout resource, whose root is a RelativeLayout, to final
 * fields so callers reach each child without repeated lookups. Either inflate overload produces
 * the view tree and hands it to bind. bind looks up fourteen child views by id, stops at the first
 * absent one, and otherwise passes all of them with the root to the private constructor. A binding
 * is therefore built only with every field non-null. It holds references to the inflated views
 * rather than copies, so changes made through a field show on screen.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.braveren.papaedu.view.WaveLineView;

public final class SignAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout audioRecordLayout;

  @NonNull
  public final LinearLayout recordAnimLayout;

  @NonNull
  public final ImageView recordRestartIcon;

  @NonNull
  public final LinearLayout recordRestartLayout;

  @NonNull
  public final TextView recordRestartTitle;

  @NonNull
  public final ImageView recordStartIcon;

  @NonNull
  public final LinearLayout recordStartLayout;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final ImageView recordUploadIcon;

  @NonNull
  public final LinearLayout recordUploadLayout;

  @NonNull
  public final TextView recordUploadTitle;

  @NonNull
  public final WaveLineView recordingAnimView;

  @NonNull
  public final TextView recordingTime;

  @NonNull
  public final View vView;

  /**
   * Private so that a binding comes only from bind, which has already checked each argument for
   * null. The parameter order must match the argument order of the call in bind: several
   * parameters share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private SignAudioLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout audioRecordLl, @NonNull LinearLayout recordAnimLl,
      @NonNull ImageView recordRestartIv, @NonNull LinearLayout recordRestartLl,
      @NonNull TextView recordRestartTitleTv, @NonNull ImageView recordStartIv,
      @NonNull LinearLayout recordStartLl, @NonNull TextView recordTimeTv,
      @NonNull ImageView recordUploadIv, @NonNull LinearLayout recordUploadLl,
      @NonNull TextView recordUploadTitleTv, @NonNull WaveLineView recordingAnimWv,
      @NonNull TextView recordingTimeTv, @NonNull View vView) {
    this.rootLayout = rootView;
    this.audioRecordLayout = audioRecordLl;
    this.recordAnimLayout = recordAnimLl;
    this.recordRestartIcon = recordRestartIv;
    this.recordRestartLayout = recordRestartLl;
    this.recordRestartTitle = recordRestartTitleTv;
    this.recordStartIcon = recordStartIv;
    this.recordStartLayout = recordStartLl;
    this.recordTime = recordTimeTv;
    this.recordUploadIcon = recordUploadIv;
    this.recordUploadLayout = recordUploadLl;
    this.recordUploadTitle = recordUploadTitleTv;
    this.recordingAnimView = recordingAnimWv;
    this.recordingTime = recordingTimeTv;
    this.vView = vView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SignAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the resource are not turned into layout
    // params, and the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent build matching layout params for
    // the root. inflate still returns the layout's own root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.sign_audio_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignAudioLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // A lookup that finds nothing breaks out of this labeled block, skipping the return and
    // falling through to the error below. Only a run in which all fourteen lookups succeed reaches
    // the constructor.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the error names the
      // earliest one. For example, if both audio_record_ll and recording_time_tv are missing, the
      // message names audio_record_ll.
      id = R.id.audio_record_ll;
      LinearLayout audioRecordLl = rootView.findViewById(id);
      if (audioRecordLl == null) {
        break missingId;
      }

      id = R.id.record_anim_ll;
      LinearLayout recordAnimLl = rootView.findViewById(id);
      if (recordAnimLl == null) {
        break missingId;
      }

      id = R.id.record_restart_iv;
      ImageView recordRestartIv = rootView.findViewById(id);
      if (recordRestartIv == null) {
        break missingId;
      }

      id = R.id.record_restart_ll;
      LinearLayout recordRestartLl = rootView.findViewById(id);
      if (recordRestartLl == null) {
        break missingId;
      }

      id = R.id.record_restart_title_tv;
      TextView recordRestartTitleTv = rootView.findViewById(id);
      if (recordRestartTitleTv == null) {
        break missingId;
      }

      id = R.id.record_start_iv;
      ImageView recordStartIv = rootView.findViewById(id);
      if (recordStartIv == null) {
        break missingId;
      }

      id = R.id.record_start_ll;
      LinearLayout recordStartLl = rootView.findViewById(id);
      if (recordStartLl == null) {
        break missingId;
      }

      id = R.id.record_time_tv;
      TextView recordTimeTv = rootView.findViewById(id);
      if (recordTimeTv == null) {
        break missingId;
      }

      id = R.id.record_upload_iv;
      ImageView recordUploadIv = rootView.findViewById(id);
      if (recordUploadIv == null) {
        break missingId;
      }

      id = R.id.record_upload_ll;
      LinearLayout recordUploadLl = rootView.findViewById(id);
      if (recordUploadLl == null) {
        break missingId;
      }

      id = R.id.record_upload_title_tv;
      TextView recordUploadTitleTv = rootView.findViewById(id);
      if (recordUploadTitleTv == null) {
        break missingId;
      }

      id = R.id.recording_anim_wv;
      WaveLineView recordingAnimWv = rootView.findViewById(id);
      if (recordingAnimWv == null) {
        break missingId;
      }

      id = R.id.recording_time_tv;
      TextView recordingTimeTv = rootView.findViewById(id);
      if (recordingTimeTv == null) {
        break missingId;
      }

      id = R.id.v;
      View vView = rootView.findViewById(id);
      if (vView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout, as
      // when it comes from a different layout.
      return new SignAudioLayoutBinding((RelativeLayout) rootView, audioRecordLl, recordAnimLl,
          recordRestartIv, recordRestartLl, recordRestartTitleTv, recordStartIv, recordStartLl,
          recordTimeTv, recordUploadIv, recordUploadLl, recordUploadTitleTv, recordingAnimWv,
          recordingTimeTv, vView);
    }
    // Reached only through a break, with id still holding the lookup that failed. The resource
    // name, for instance one ending in id/record_time_tv, makes the message point at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
