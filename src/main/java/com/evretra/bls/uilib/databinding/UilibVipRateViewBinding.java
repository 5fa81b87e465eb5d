/*
 * Binds a small layout with a ConstraintLayout root and three text views: tvM and tvP of one text
 * view class, and tvValue of FontTextView. Either inflate overload ends in bind, which returns a
 * binding only after finding every child.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.FontTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibVipRateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvM;

  @NonNull
  public final GoogleTextView tvP;

  /**
   * Declared as FontTextView, unlike the other two fields, so the element with id tv_value must be
   * of that class.
   */
  @NonNull
  public final FontTextView tvValue;

  private UilibVipRateViewBinding(@NonNull ConstraintLayout rootView, @NonNull GoogleTextView tvM,
      @NonNull GoogleTextView tvP, @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.tvM = tvM;
    this.tvP = tvP;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibVipRateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibVipRateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the root only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.uilib_vip_rate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibVipRateViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With tv_m present and tv_p absent, the second lookup breaks with id set to tv_p, and
    // tv_value is not searched.
    missingId: {
      id = R.id.tv_m;
      GoogleTextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_p;
      GoogleTextView tvP = ViewBindings.findChildViewById(rootView, id);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a ConstraintLayout.
      return new UilibVipRateViewBinding((ConstraintLayout) rootView, tvM, tvP, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
