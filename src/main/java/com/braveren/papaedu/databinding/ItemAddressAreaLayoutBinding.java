/*
 * Holds direct references to the views of an address-area picker layout: two text views, three
 * WheelView columns and the container around them. Both inflate overloads end in bind, which finds
 * each child under the root by ID. bind then either builds the holder through the private
 * constructor or throws, naming the first ID it could not find. The root must be a LinearLayout,
 * because bind casts it to that type.
 */
package com.braveren.papaedu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.braveren.papaedu.R;

/**
 * A view binding class for the layout {@code item_address_area_layout.xml}.
 *
 */
public final class ItemAddressAreaLayoutBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view {@code R.id.cancel_tv}.
   */
  @NonNull
  public final TextView cancelTv;

  /**
   * The view {@code R.id.ok_tv}.
   */
  @NonNull
  public final TextView okTv;

  /**
   * The view {@code R.id.options1}.
   */
  @NonNull
  public final WheelView options1;

  /**
   * The view {@code R.id.options2}.
   */
  @NonNull
  public final WheelView options2;

  /**
   * The view {@code R.id.options3}.
   */
  @NonNull
  public final WheelView options3;

  /**
   * The view {@code R.id.optionspicker}.
   */
  @NonNull
  public final LinearLayout optionsPicker;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field refers to
   * a view found under the same root.
   */
  private ItemAddressAreaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView okTv, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionsPicker) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.okTv = okTv;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionsPicker = optionsPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates the layout detached, without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater even when attaching, so the parent still supplies layout params
    // while addView does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressAreaLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Lookups run in the order below and stop at the first null. If options2 is absent, for
    // example, id stays R.id.options2, and options3 and optionsPicker are never searched.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionsPicker = rootView.findViewById(id);
      if (optionsPicker == null) {
        break missingId;
      }

      return new ItemAddressAreaLayoutBinding((LinearLayout) rootView, cancelTv, okTv, options1,
          options2, options3, optionsPicker);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
