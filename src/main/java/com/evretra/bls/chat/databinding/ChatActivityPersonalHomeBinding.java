/*
 * Binds the personal home layout, whose root is a FrameLayout, to 34 typed child view fields. Both
 * inflate overloads inflate the layout and pass the root to bind. Bind looks up every child id in
 * a fixed order and stops at the first miss. Only a full set of successful lookups reaches the
 * private constructor, so a built binding never holds a null field. A layout change that drops one
 * of these ids, or changes its view class, fails inside bind rather than later when the field is
 * used.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.TwoHorizontalTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.galvenia.common.ui.STLRoundImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ChatActivityPersonalHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field below, it is written once from a lookup in bind that has already been
   * checked for null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nine fields share the GoogleRTextView type, from btnSendMsg to tvTopFixName. These are the
   * arguments most easily swapped unnoticed in the constructor call.
   */
  @NonNull
  public final GoogleRTextView btnSendMsg;

  @NonNull
  public final GoogleRTextView btnTopFixSendMsg;

  @NonNull
  public final ConstraintLayout clAppBarContent;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * countViewCollect and countViewFollowed share one type, so only their argument positions in the
   * constructor call keep them apart.
   */
  @NonNull
  public final TwoHorizontalTextView countViewCollect;

  @NonNull
  public final TwoHorizontalTextView countViewFollowed;

  /**
   * Field names are the camel-case form of their ids, which mix snake and camel case:
   * R.id.fl_all_reply backs this field and R.id.fl_input backs flInput.
   */
  @NonNull
  public final FrameLayout flAllReply;

  /**
   * Typed as RFrameLayout, unlike the plain FrameLayout fields around it. The view in the layout
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RFrameLayout flBottomComment;

  @NonNull
  public final FrameLayout flBottomFollow;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final STLRoundImageView ivAvatar;

  /**
   * Four fields are plain ImageView, three AppCompatImageView and three MirrorImageView. Each
   * declared class must be the view's class in the layout or a superclass of it.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivHomeLoading;

  @NonNull
  public final MirrorImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivPriceCoin;

  @NonNull
  public final AppCompatImageView ivRight1;

  @NonNull
  public final MirrorImageView ivTopFixBack;

  @NonNull
  public final ImageView ivTopFixBg;

  @NonNull
  public final MirrorImageView ivTopFixMore;

  @NonNull
  public final LinearLayout layoutActionBar;

  @NonNull
  public final GoogleRTextView rtvFollow;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final GoogleRTextView tvDes;

  @NonNull
  public final GoogleRTextView tvId;

  @NonNull
  public final GoogleRTextView tvName;

  @NonNull
  public final GoogleRTextView tvPriceMonth;

  @NonNull
  public final GoogleRTextView tvPriceNum;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleRTextView tvTopFixName;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Arguments are positional and many share a type, so the call in bind must follow this exact
   * order. Swapping two GoogleRTextView arguments still compiles, but binds each field to the
   * other view.
   */
  private ChatActivityPersonalHomeBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull GoogleRTextView btnSendMsg,
      @NonNull GoogleRTextView btnTopFixSendMsg, @NonNull ConstraintLayout clAppBarContent,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TwoHorizontalTextView countViewCollect,
      @NonNull TwoHorizontalTextView countViewFollowed, @NonNull FrameLayout flAllReply,
      @NonNull RFrameLayout flBottomComment, @NonNull FrameLayout flBottomFollow,
      @NonNull FrameLayout flInput, @NonNull MagicIndicator indicator,
      @NonNull STLRoundImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivEdit,
      @NonNull ImageView ivFollow, @NonNull AppCompatImageView ivHomeLoading,
      @NonNull MirrorImageView ivLeft, @NonNull AppCompatImageView ivPriceCoin,
      @NonNull AppCompatImageView ivRight1, @NonNull MirrorImageView ivTopFixBack,
      @NonNull ImageView ivTopFixBg, @NonNull MirrorImageView ivTopFixMore,
      @NonNull LinearLayout layoutActionBar, @NonNull GoogleRTextView rtvFollow,
      @NonNull ConstraintLayout toolbar, @NonNull GoogleRTextView tvDes,
      @NonNull GoogleRTextView tvId, @NonNull GoogleRTextView tvName,
      @NonNull GoogleRTextView tvPriceMonth, @NonNull GoogleRTextView tvPriceNum,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleRTextView tvTopFixName,
      @NonNull ViewPager2 vpContent) {
    // Each field is final and written exactly once here, so the order of these assignments has no
    // effect.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSendMsg = btnSendMsg;
    this.btnTopFixSendMsg = btnTopFixSendMsg;
    this.clAppBarContent = clAppBarContent;
    this.coordinatorLayout = coordinatorLayout;
    this.countViewCollect = countViewCollect;
    this.countViewFollowed = countViewFollowed;
    this.flAllReply = flAllReply;
    this.flBottomComment = flBottomComment;
    this.flBottomFollow = flBottomFollow;
    this.flInput = flInput;
    this.indicator = indicator;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivEdit = ivEdit;
    this.ivFollow = ivFollow;
    this.ivHomeLoading = ivHomeLoading;
    this.ivLeft = ivLeft;
    this.ivPriceCoin = ivPriceCoin;
    this.ivRight1 = ivRight1;
    this.ivTopFixBack = ivTopFixBack;
    this.ivTopFixBg = ivTopFixBg;
    this.ivTopFixMore = ivTopFixMore;
    this.layoutActionBar = layoutActionBar;
    this.rtvFollow = rtvFollow;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceNum = tvPriceNum;
    this.tvTitle = tvTitle;
    this.tvTopFixName = tvTopFixName;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so inflate returns the layout root, which bind needs, rather than
    // the parent. Any attaching happens by hand just below.
    View root = inflater.inflate(R.layout.chat_activity_personal_home, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException. The root is added before bind checks its children, so a failed bind
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityPersonalHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // id is written before each lookup, so a break out of this block always leaves it naming the
    // lookup that returned null.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below the root and returns null when no view carries the id. A
      // view that has the id but a different class fails the implicit generic cast with
      // ClassCastException instead of reaching the missing-id report.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSendMsg;
      GoogleRTextView btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.btnTopFixSendMsg;
      GoogleRTextView btnTopFixSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnTopFixSendMsg == null) {
        break missingId;
      }

      id = R.id.clAppBarContent;
      ConstraintLayout clAppBarContent = ViewBindings.findChildViewById(rootView, id);
      if (clAppBarContent == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.countViewCollect;
      TwoHorizontalTextView countViewCollect = ViewBindings.findChildViewById(rootView, id);
      if (countViewCollect == null) {
        break missingId;
      }

      id = R.id.countViewFollowed;
      TwoHorizontalTextView countViewFollowed = ViewBindings.findChildViewById(rootView, id);
      if (countViewFollowed == null) {
        break missingId;
      }

      id = R.id.fl_all_reply;
      FrameLayout flAllReply = ViewBindings.findChildViewById(rootView, id);
      if (flAllReply == null) {
        break missingId;
      }

      id = R.id.flBottomComment;
      RFrameLayout flBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (flBottomComment == null) {
        break missingId;
      }

      id = R.id.flBottomFollow;
      FrameLayout flBottomFollow = ViewBindings.findChildViewById(rootView, id);
      if (flBottomFollow == null) {
        break missingId;
      }

      id = R.id.fl_input;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      STLRoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_home_loading;
      AppCompatImageView ivHomeLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLoading == null) {
        break missingId;
      }

      id = R.id.iv_left;
      MirrorImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_price_coin;
      AppCompatImageView ivPriceCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceCoin == null) {
        break missingId;
      }

      id = R.id.iv_right1;
      AppCompatImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.ivTopFixBack;
      MirrorImageView ivTopFixBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFixBack == null) {
        break missingId;
      }

      id = R.id.ivTopFixBg;
      ImageView ivTopFixBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFixBg == null) {
        break missingId;
      }

      id = R.id.ivTopFixMore;
      MirrorImageView ivTopFixMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFixMore == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      LinearLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.rtv_follow;
      GoogleRTextView rtvFollow = ViewBindings.findChildViewById(rootView, id);
      if (rtvFollow == null) {
        break missingId;
      }

      // Checks run in this fixed order. For example, if both toolbar and tvDes were absent, only
      // toolbar would appear in the exception, and tvDes would surface on the next bind once
      // toolbar exists.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDes;
      GoogleRTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvId;
      GoogleRTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      GoogleRTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_month;
      GoogleRTextView tvPriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonth == null) {
        break missingId;
      }

      id = R.id.tv_price_num;
      GoogleRTextView tvPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopFixName;
      GoogleRTextView tvTopFixName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFixName == null) {
        break missingId;
      }

      // Last in the order, so it is checked only after all 33 earlier ids were found.
      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root. A layout with another root class throws
      // ClassCastException here, after all 34 lookups have succeeded.
      return new ChatActivityPersonalHomeBinding((FrameLayout) rootView, appBarLayout, btnSendMsg,
          btnTopFixSendMsg, clAppBarContent, coordinatorLayout, countViewCollect,
          countViewFollowed, flAllReply, flBottomComment, flBottomFollow, flInput, indicator,
          ivAvatar, ivBg, ivEdit, ivFollow, ivHomeLoading, ivLeft, ivPriceCoin, ivRight1,
          ivTopFixBack, ivTopFixBg, ivTopFixMore, layoutActionBar, rtvFollow, toolbar, tvDes, tvId,
          tvName, tvPriceMonth, tvPriceNum, tvTitle, tvTopFixName, vpContent);
    }
    // Turns the numeric id into its resource name for the message, so a missing
    // R.id.iv_home_loading is reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return contract; nothing here
    // catches or recovers from a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
