/*
 * Binds the views of the market_activity_position_data layout to typed fields: a header row with
 * back, coin and refresh images, name and symbol text, an indicator and a ViewPager2 pager.
 * inflate builds the tree and passes its root to bind, which resolves each required child id in
 * turn and wraps the results in a holder with final fields. Unlike the other views, clContain is
 * the root itself rather than a looked-up child, so the root must be a ConstraintLayout.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every public field is final and set once by the private constructor, which bind calls only after
 * all lookups succeed.
 */
public final class MarketActivityPositionDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final STLRoundImageView ivCoin;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llActionbar;

  @NonNull
  public final LinearLayout llDataTitle;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvSymbol;

  @NonNull
  public final ViewPager2 vp;

  private MarketActivityPositionDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull MagicIndicator indicator, @NonNull ImageView iv1,
      @NonNull MirrorImageView ivBack, @NonNull STLRoundImageView ivCoin,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llActionbar,
      @NonNull LinearLayout llDataTitle, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvSymbol, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.indicator = indicator;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivRefresh = ivRefresh;
    this.llActionbar = llActionbar;
    this.llDataTitle = llDataTitle;
    this.tvName = tvName;
    this.tvSymbol = tvSymbol;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as clContain, since bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static MarketActivityPositionDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityPositionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects, not the parent.
    // The parent, if given, only supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.market_activity_position_data, parent, false);
    // A true attachToParent needs a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityPositionDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Every failed lookup breaks out of this block with id set to the missing view, while success
    // returns from inside it.
    missingId: {
      // The root doubles as clContain, so no id is checked for it. The cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, from indicator through vp, and the first missing id ends the
      // search.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      STLRoundImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_actionbar;
      LinearLayout llActionbar = ViewBindings.findChildViewById(rootView, id);
      if (llActionbar == null) {
        break missingId;
      }

      id = R.id.ll_data_title;
      LinearLayout llDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      GoogleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new MarketActivityPositionDataBinding((ConstraintLayout) rootView, clContain,
          indicator, iv1, ivBack, ivCoin, ivRefresh, llActionbar, llDataTitle, tvName, tvSymbol,
          vp);
    }
    // Reached only after a break, so id names the missing view. getResourceName renders it as
    // package:id/name; for example, a layout without vp reports a name ending in :id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
