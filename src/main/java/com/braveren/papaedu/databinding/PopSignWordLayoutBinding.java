/*
 * Gives typed access to the pop_sign_word_layout layout: a LinearLayout root holding one required
 * view, word_wv, of the WebView class imported above. Both inflate overloads end in bind, which
 * throws a NullPointerException naming word_wv when it is absent.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braveren.papaedu.R;
import com.tencent.smtt.sdk.WebView;

public final class PopSignWordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wordWv;

  private PopSignWordLayoutBinding(@NonNull LinearLayout rootView, @NonNull WebView wordWv) {
    this.rootView = rootView;
    this.wordWv = wordWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSignWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSignWordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.pop_sign_word_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSignWordLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.word_wv;
      // A non-null view under word_wv that is not of the imported WebView type throws
      // ClassCastException before the null check.
      WebView wordWv = (WebView) rootView.findViewById(id);
      if (wordWv == null) {
        break missingId;
      }

      return new PopSignWordLayoutBinding((LinearLayout) rootView, wordWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
