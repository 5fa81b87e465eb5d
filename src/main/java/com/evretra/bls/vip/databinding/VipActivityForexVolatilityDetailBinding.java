/*
 * Binds the children of the vip_activity_forex_volatility_detail layout to typed final fields, so
 * callers reach each view directly instead of repeating lookups. A caller either inflates the
 * layout, which hands the new root to bind, or calls bind on a root it already holds. bind looks
 * up all ten child ids in a fixed order and builds the instance only when every one is found;
 * otherwise it throws and names the first id that was absent. An instance holds no other state,
 * and its fields never change after construction.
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

public final class VipActivityForexVolatilityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FilterArrowView filterView;

  @NonNull
  public final FrameLayout flActionbar;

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

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private VipActivityForexVolatilityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FilterArrowView filterView,
      @NonNull FrameLayout flActionbar, @NonNull LinearLayout llTitle,
      @NonNull GoogleTextView tvFenXian, @NonNull GoogleTextView tvPercent30,
      @NonNull GoogleTextView tvPercent70, @NonNull GoogleTextView tvShiJi,
      @NonNull GoogleTextView tvYinHan, @NonNull FroexVolatilityView volView) {
    this.rootView = rootView;
    this.content = content;
    this.filterView = filterView;
    this.flActionbar = flActionbar;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityForexVolatilityDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root's layout attributes are applied only once some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityForexVolatilityDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root rather than the
    // parent; the parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.vip_activity_forex_volatility_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; adding
    // the root by hand keeps the root, not the parent, as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityForexVolatilityDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the error can name the missing view.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the first view that was not found; the views after it are never looked up.
    missingId: {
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

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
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

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new VipActivityForexVolatilityDetailBinding((ConstraintLayout) rootView, content,
          filterView, flActionbar, llTitle, tvFenXian, tvPercent30, tvPercent70, tvShiJi, tvYinHan,
          volView);
    }
    // getResourceName turns the integer id into its full package:id/entry name, so a missing
    // vol_view is reported by that entry name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent child is reported by throwing rather than by returning null, so no caller ever
    // holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
