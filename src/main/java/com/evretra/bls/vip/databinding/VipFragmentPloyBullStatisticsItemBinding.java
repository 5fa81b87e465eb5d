/*
 * Binds one row of the vip_fragment_ploy_bull_statistics_item layout: two text views and a divider
 * under a ConstraintLayout root. Each instance owns one inflated row, created by inflate or
 * wrapped around an existing row view by bind. bind fails with NullPointerException if any of the
 * three ids is absent below the root.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipFragmentPloyBullStatisticsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvContentType;

  @NonNull
  public final GoogleTextView tvContentTypeData;

  /**
   * Held as a plain View, so a view of any class with id v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private; bind is the only path that creates an instance.
   */
  private VipFragmentPloyBullStatisticsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvContentType, @NonNull GoogleTextView tvContentTypeData,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvContentType = tvContentType;
    this.tvContentTypeData = tvContentTypeData;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentPloyBullStatisticsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentPloyBullStatisticsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the row root itself; a non-null parent, such as a list container, still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.vip_fragment_ploy_bull_statistics_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentPloyBullStatisticsItemBinding bind(@NonNull View rootView) {
    int id;
    // The breaks exit this block with id set to the id just looked up, so the error names the
    // first missing view.
    missingId: {
      id = R.id.tv_content_type;
      GoogleTextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
        break missingId;
      }

      id = R.id.tv_content_type_data;
      GoogleTextView tvContentTypeData = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTypeData == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after the
      // three child checks pass.
      return new VipFragmentPloyBullStatisticsItemBinding((ConstraintLayout) rootView,
          tvContentType, tvContentTypeData, vDivider);
    }
    // Resolved to a full resource name such as one ending in id/v_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
