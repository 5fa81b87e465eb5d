/*
 * Binds the vip_view_item_calendar layout, whose root is itself a GoogleTextView, so no child
 * lookups happen and getRoot is the only view exposed.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipViewItemCalendarBinding implements ViewBinding {
  @NonNull
  private final GoogleTextView rootView;

  private VipViewItemCalendarBinding(@NonNull GoogleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GoogleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, not parent, which is what
    // bind expects. attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.vip_view_item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewItemCalendarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class makes this cast throw ClassCastException.
    return new VipViewItemCalendarBinding((GoogleTextView) rootView);
  }
}
