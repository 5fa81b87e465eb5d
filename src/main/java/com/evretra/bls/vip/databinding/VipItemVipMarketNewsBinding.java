/*
 * Holds direct references to the views of the vip_item_vip_market_news layout so callers can reach
 * them without repeated lookups. A caller either uses one of the inflate methods, which inflate
 * the layout and pass the new root to bind, or calls bind on a root it already has. bind looks up
 * seventeen required child ids in a fixed order and builds an instance only if every one is found;
 * otherwise it throws, naming the first absent id. Every public field is final and set once in the
 * private constructor, so a built instance never holds a null view.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.ruffian.library.widget.RLinearLayout;

public final class VipItemVipMarketNewsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; it is the same object
   * that bind stores in clContain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierH;

  /**
   * Not a child lookup: bind fills this with the root view itself, so clContain and getRoot always
   * return one object.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  @NonNull
  public final RLinearLayout llProfitLoss;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final GoogleTextView point;

  @NonNull
  public final Group tradGroup;

  @NonNull
  public final GoogleTextView tradeDirection;

  @NonNull
  public final LottieAnimationView tranIngGif;

  @NonNull
  public final GoogleTextView tvProfitStatus;

  @NonNull
  public final GoogleTextView tvSource;

  @NonNull
  public final GoogleTextView tvStatus;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View viewLine;

  private VipItemVipMarketNewsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierH, @NonNull ConstraintLayout clContain,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivVipStatus,
      @NonNull RLinearLayout llProfitLoss, @NonNull LinearLayout llSource,
      @NonNull LinearLayout llStatus, @NonNull GoogleTextView point, @NonNull Group tradGroup,
      @NonNull GoogleTextView tradeDirection, @NonNull LottieAnimationView tranIngGif,
      @NonNull GoogleTextView tvProfitStatus, @NonNull GoogleTextView tvSource,
      @NonNull GoogleTextView tvStatus, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierH = barrierH;
    this.clContain = clContain;
    this.ivCover = ivCover;
    this.ivVipStatus = ivVipStatus;
    this.llProfitLoss = llProfitLoss;
    this.llSource = llSource;
    this.llStatus = llStatus;
    this.point = point;
    this.tradGroup = tradGroup;
    this.tradeDirection = tradeDirection;
    this.tranIngGif = tranIngGif;
    this.tvProfitStatus = tvProfitStatus;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout attributes meant for a parent are
   * not applied and the view stays detached until a caller adds it.
   */
  @NonNull
  public static VipItemVipMarketNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, so a given parent only supplies layout params and the
   * attach is done by addView. When attachToParent is true, parent must be non-null, because
   * addView is called on it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static VipItemVipMarketNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_item_vip_market_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemVipMarketNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the searched id,
    // so the code after the block knows which view was absent; a full pass returns from inside and
    // never reaches that code.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches rootView's descendants and returns null when no view carries
      // the id, which sends control to the throw below.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_h;
      Barrier barrierH = ViewBindings.findChildViewById(rootView, id);
      if (barrierH == null) {
        break missingId;
      }

      // The root is cast only after the two barrier lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException only once both barriers have been found.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.ll_profit_loss;
      RLinearLayout llProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (llProfitLoss == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.point;
      GoogleTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.trad_group;
      Group tradGroup = ViewBindings.findChildViewById(rootView, id);
      if (tradGroup == null) {
        break missingId;
      }

      id = R.id.tradeDirection;
      GoogleTextView tradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tradeDirection == null) {
        break missingId;
      }

      id = R.id.tran_ing_gif;
      LottieAnimationView tranIngGif = ViewBindings.findChildViewById(rootView, id);
      if (tranIngGif == null) {
        break missingId;
      }

      id = R.id.tvProfitStatus;
      GoogleTextView tvProfitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitStatus == null) {
        break missingId;
      }

      id = R.id.tv_source;
      GoogleTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      GoogleTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root is passed twice, once as
      // rootView and once as clContain.
      return new VipItemVipMarketNewsBinding((ConstraintLayout) rootView, barrier, barrierH,
          clContain, ivCover, ivVipStatus, llProfitLoss, llSource, llStatus, point, tradGroup,
          tradeDirection, tranIngGif, tvProfitStatus, tvSource, tvStatus, tvTime, tvTitle, viewLine
          );
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry; for
    // example, if every lookup passes except tvTitle, the message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so a caller that does not
    // catch it fails at bind time rather than later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
