/*
 * Gives typed access to the ten required views of the vip_fragment_forex_volatility_detail layout.
 * Either inflate overload builds the layout and hands its root to bind; bind can also be called on
 * a root inflated elsewhere. bind looks up each id in a fixed order, stops at the first one it
 * cannot find, and reports that view's resource name in a NullPointerException. A layout that
 * drops or renames any of these ids therefore fails when it is bound, not later when a field is
 * used.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.view.FroexVolatilityView;

/**
 * All fields are final and set once by the private constructor, so bind is the only way to get an
 * instance, and every public view field is non-null once it returns.
 */
public final class VipFragmentForexVolatilityDetailBinding implements ViewBinding {
  /**
   * Holds the layout root that bind cast to FrameLayout; it is kept private and read through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FilterArrowView filterView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final GoogleTextView tvFenXian;

  @NonNull
  public final GoogleTextView tvPercent30;

  @NonNull
  public final GoogleTextView tvPercent70;

  @NonNull
  public final GoogleTextView tvShiJi;

  @NonNull
  public final GoogleTextView tvYinHan;

  @NonNull
  public final FroexVolatilityView volView;

  private VipFragmentForexVolatilityDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FilterArrowView filterView, @NonNull View line,
      @NonNull LinearLayout llTitle, @NonNull GoogleTextView tvFenXian,
      @NonNull GoogleTextView tvPercent30, @NonNull GoogleTextView tvPercent70,
      @NonNull GoogleTextView tvShiJi, @NonNull GoogleTextView tvYinHan,
      @NonNull FroexVolatilityView volView) {
    this.rootView = rootView;
    this.content = content;
    this.filterView = filterView;
    this.line = line;
    this.llTitle = llTitle;
    this.tvFenXian = tvFenXian;
    this.tvPercent30 = tvPercent30;
    this.tvPercent70 = tvPercent70;
    this.tvShiJi = tvShiJi;
    this.tvYinHan = tvYinHan;
    this.volView = volView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object bind received; it is not re-inflated or copied.
    return rootView;
  }

  @NonNull
  public static VipFragmentForexVolatilityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives the root no parent layout params and leaves it
    // detached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentForexVolatilityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs; passing parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.vip_fragment_forex_volatility_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentForexVolatilityDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break id names the view that was
      // missing. For example, if content is found but filter_view is not, id holds
      // R.id.filter_view when the throw runs.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.filter_view;
      FilterArrowView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_fen_xian;
      GoogleTextView tvFenXian = ViewBindings.findChildViewById(rootView, id);
      if (tvFenXian == null) {
        break missingId;
      }

      id = R.id.tv_percent_30;
      GoogleTextView tvPercent30 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent30 == null) {
        break missingId;
      }

      id = R.id.tv_percent_70;
      GoogleTextView tvPercent70 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent70 == null) {
        break missingId;
      }

      id = R.id.tv_shi_ji;
      GoogleTextView tvShiJi = ViewBindings.findChildViewById(rootView, id);
      if (tvShiJi == null) {
        break missingId;
      }

      id = R.id.tv_yin_han;
      GoogleTextView tvYinHan = ViewBindings.findChildViewById(rootView, id);
      if (tvYinHan == null) {
        break missingId;
      }

      id = R.id.vol_view;
      FroexVolatilityView volView = ViewBindings.findChildViewById(rootView, id);
      if (volView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new VipFragmentForexVolatilityDetailBinding((FrameLayout) rootView, content,
          filterView, line, llTitle, tvFenXian, tvPercent30, tvPercent70, tvShiJi, tvYinHan,
          volView);
    }
    // Converts the numeric id back into its full resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
