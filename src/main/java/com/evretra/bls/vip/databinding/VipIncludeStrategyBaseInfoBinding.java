/*
 * Holds typed references to the views of the vip_include_strategy_base_info layout, which is
 * inflated straight into a parent the caller supplies rather than under a root of its own. inflate
 * adds the layout's views to that parent and then passes the same parent to bind, so the parent
 * becomes the binding's root. bind looks up each required child by id in a fixed order and stops
 * at the first one it cannot find, reporting that id in a NullPointerException. Once a binding is
 * built, every field is final and non-null, so callers can use the views without further checks.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipIncludeStrategyBaseInfoBinding implements ViewBinding {
  /**
   * This is the container the views were found in. After inflate it is the caller's parent, not a
   * view owned by the layout, so getRoot hands back that parent.
   */
  @NonNull
  private final View rootView;

  /**
   * The two Barrier fields are ConstraintLayout helpers with no content of their own, but they are
   * still required: bind throws if either bottom_barr or top_barr is absent from the layout.
   */
  @NonNull
  public final Barrier bottomBarr;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final Barrier topBarr;

  @NonNull
  public final GoogleTextView tvFocus;

  @NonNull
  public final GoogleTextView tvIntroduction;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvProfitAndLossRatioText;

  @NonNull
  public final GoogleTextView tvRanking;

  @NonNull
  public final GoogleTextView tvRankingText;

  @NonNull
  public final GoogleTextView tvSignalCount;

  @NonNull
  public final GoogleTextView tvSignalText;

  @NonNull
  public final GoogleTextView tvSubscribeData;

  @NonNull
  public final GoogleTextView tvSubscribeText;

  @NonNull
  public final GoogleTextView tvTotalPl;

  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vRanking;

  @NonNull
  public final AdView viewAd;

  /**
   * The constructor is private, so instances come only from bind, and bind has already checked
   * every argument for null.
   */
  private VipIncludeStrategyBaseInfoBinding(@NonNull View rootView, @NonNull Barrier bottomBarr,
      @NonNull View divider, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivHead, @NonNull LinearLayout llB, @NonNull Barrier topBarr,
      @NonNull GoogleTextView tvFocus, @NonNull GoogleTextView tvIntroduction,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvProfitAndLossRatioText,
      @NonNull GoogleTextView tvRanking, @NonNull GoogleTextView tvRankingText,
      @NonNull GoogleTextView tvSignalCount, @NonNull GoogleTextView tvSignalText,
      @NonNull GoogleTextView tvSubscribeData, @NonNull GoogleTextView tvSubscribeText,
      @NonNull GoogleTextView tvTotalPl, @NonNull View vLine, @NonNull ConstraintLayout vRanking,
      @NonNull AdView viewAd) {
    this.rootView = rootView;
    this.bottomBarr = bottomBarr;
    this.divider = divider;
    this.ivBackground = ivBackground;
    this.ivHead = ivHead;
    this.llB = llB;
    this.topBarr = topBarr;
    this.tvFocus = tvFocus;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvProfitAndLossRatioText = tvProfitAndLossRatioText;
    this.tvRanking = tvRanking;
    this.tvRankingText = tvRankingText;
    this.tvSignalCount = tvSignalCount;
    this.tvSignalText = tvSignalText;
    this.tvSubscribeData = tvSubscribeData;
    this.tvSubscribeText = tvSubscribeText;
    this.tvTotalPl = tvTotalPl;
    this.vLine = vLine;
    this.vRanking = vRanking;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIncludeStrategyBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind needs the parent as its search root, so a null parent is rejected here with the message
    // "parent" before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views as children of parent because parent is
    // non-null. Its return value is ignored because the lookups run against parent anyway.
    inflater.inflate(R.layout.vip_include_strategy_base_info, parent);
    // The same parent becomes the binding's root, so getRoot on the result returns the caller's
    // own container. There is no overload without a parent.
    return bind(parent);
  }

  @NonNull
  public static VipIncludeStrategyBaseInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. When a lookup returns null and breaks out of
    // this labeled block, id still names the missing view, and the code after the block can report
    // it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if tv_focus is
      // absent, the six lookups before it succeed, the ones after it are never attempted, and the
      // exception names tv_focus even if later views are missing too.
      id = R.id.bottom_barr;
      Barrier bottomBarr = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarr == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_background;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_b;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.top_barr;
      Barrier topBarr = ViewBindings.findChildViewById(rootView, id);
      if (topBarr == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      GoogleTextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      GoogleTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profit_and_loss_ratio_text;
      GoogleTextView tvProfitAndLossRatioText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitAndLossRatioText == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      GoogleTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_ranking_text;
      GoogleTextView tvRankingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingText == null) {
        break missingId;
      }

      id = R.id.tv_signal_count;
      GoogleTextView tvSignalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalCount == null) {
        break missingId;
      }

      id = R.id.tv_signal_text;
      GoogleTextView tvSignalText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalText == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_data;
      GoogleTextView tvSubscribeData = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeData == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_text;
      GoogleTextView tvSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeText == null) {
        break missingId;
      }

      id = R.id.tv_total_pl;
      GoogleTextView tvTotalPl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPl == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_ranking;
      ConstraintLayout vRanking = ViewBindings.findChildViewById(rootView, id);
      if (vRanking == null) {
        break missingId;
      }

      id = R.id.view_ad;
      AdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // This line is reached only when every lookup found a view, so each argument passed to the
      // constructor is non-null.
      return new VipIncludeStrategyBaseInfoBinding(rootView, bottomBarr, divider, ivBackground,
          ivHead, llB, topBarr, tvFocus, tvIntroduction, tvName, tvProfitAndLossRatioText, tvRanking,
          tvRankingText, tvSignalCount, tvSignalText, tvSubscribeData, tvSubscribeText, tvTotalPl,
          vLine, vRanking, viewAd);
    }
    // getResourceName turns the stored int id into its full resource name, which makes the message
    // readable instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
