/*
 * Binds the chart title layout, whose root is a ConstraintLayout, to typed fields for its seven
 * child views. Both inflate overloads build the layout and pass the new root to bind. bind looks
 * up each child by id in a fixed order and either constructs the binding or throws naming the
 * first absent id.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipViewTableChartTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTitleType;

  @NonNull
  public final GoogleTextView tvLeftSign;

  @NonNull
  public final GoogleTextView tvRightSign;

  @NonNull
  public final GoogleTextView tvTableChartMore;

  @NonNull
  public final GoogleTextView tvTableChartTitle;

  @NonNull
  public final GoogleTextView tvTitleType;

  @NonNull
  public final LinearLayout vTitleType;

  private VipViewTableChartTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTitleType, @NonNull GoogleTextView tvLeftSign,
      @NonNull GoogleTextView tvRightSign, @NonNull GoogleTextView tvTableChartMore,
      @NonNull GoogleTextView tvTableChartTitle, @NonNull GoogleTextView tvTitleType,
      @NonNull LinearLayout vTitleType) {
    this.rootView = rootView;
    this.ivTitleType = ivTitleType;
    this.tvLeftSign = tvLeftSign;
    this.tvRightSign = tvRightSign;
    this.tvTableChartMore = tvTableChartMore;
    this.tvTableChartTitle = tvTableChartTitle;
    this.tvTitleType = tvTitleType;
    this.vTitleType = vTitleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached root with no parent, so no parent-generated layout params are applied.
   */
  @NonNull
  public static VipViewTableChartTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added through
   * parent.addView.
   */
  @NonNull
  public static VipViewTableChartTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than parent; a
    // given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.vip_view_table_chart_title, parent, false);
    if (attachToParent) {
      // Adding here instead of through the inflater keeps root as the view handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewTableChartTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block with id naming the absent view; e.g. if
    // tv_right_sign is missing, id is R.id.tv_right_sign and the four later lookups are skipped.
    missingId: {
      id = R.id.iv_title_type;
      AppCompatImageView ivTitleType = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleType == null) {
        break missingId;
      }

      id = R.id.tv_left_sign;
      GoogleTextView tvLeftSign = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSign == null) {
        break missingId;
      }

      id = R.id.tv_right_sign;
      GoogleTextView tvRightSign = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSign == null) {
        break missingId;
      }

      id = R.id.tv_table_chart_more;
      GoogleTextView tvTableChartMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTableChartMore == null) {
        break missingId;
      }

      id = R.id.tv_table_chart_title;
      GoogleTextView tvTableChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      GoogleTextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.v_title_type;
      LinearLayout vTitleType = ViewBindings.findChildViewById(rootView, id);
      if (vTitleType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; it runs only after all seven
      // children were found, so a different root type throws ClassCastException rather than the
      // missing-view error.
      return new VipViewTableChartTitleBinding((ConstraintLayout) rootView, ivTitleType,
          tvLeftSign, tvRightSign, tvTableChartMore, tvTableChartTitle, tvTitleType, vTitleType);
    }
    // getResourceName gives the id's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
