/*
 * Wraps the root of the uilib_actionbar layout, a ConstraintLayout, and keeps typed references to
 * its named child views so callers need no id lookups of their own. Both inflate methods build the
 * view tree and hand its root to bind. bind finds each required child by id in a fixed order, then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. Every field is final and points into the single tree returned by getRoot.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class UilibActionbarBinding implements ViewBinding {
  /**
   * Same object as commonactionbar; bind casts the view it receives to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field holds the descendant that bind found under the matching R.id. A binding
   * is never built with a lookup missing, so none of these is null.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Not a child: bind assigns the root view itself here, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout commonactionbar;

  @NonNull
  public final MirrorImageView ivLeft;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRightCheckBox;

  @NonNull
  public final ImageView ivRightExplain;

  @NonNull
  public final ImageView ivTitleTypeRight;

  @NonNull
  public final LinearLayout llRightCheckBox;

  @NonNull
  public final GoogleTextView tvLeft;

  @NonNull
  public final SuperTextView tvNoticeRedDot;

  @NonNull
  public final GoogleTextView tvRight;

  @NonNull
  public final GoogleTextView tvRightCheckBox;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitleTypeRight;

  @NonNull
  public final View vLineTitle;

  @NonNull
  public final FrameLayout vTitle;

  @NonNull
  public final LinearLayout vTitleTypeRight;

  /**
   * Private so that bind is the only caller, which means every argument has already passed a null
   * check. It only stores references and changes no view.
   */
  private UilibActionbarBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout commonactionbar, @NonNull MirrorImageView ivLeft,
      @NonNull ImageView ivRight1, @NonNull ImageView ivRight2, @NonNull ImageView ivRightCheckBox,
      @NonNull ImageView ivRightExplain, @NonNull ImageView ivTitleTypeRight,
      @NonNull LinearLayout llRightCheckBox, @NonNull GoogleTextView tvLeft,
      @NonNull SuperTextView tvNoticeRedDot, @NonNull GoogleTextView tvRight,
      @NonNull GoogleTextView tvRightCheckBox, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvTitleTypeRight, @NonNull View vLineTitle,
      @NonNull FrameLayout vTitle, @NonNull LinearLayout vTitleTypeRight) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.commonactionbar = commonactionbar;
    this.ivLeft = ivLeft;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.ivRightCheckBox = ivRightCheckBox;
    this.ivRightExplain = ivRightExplain;
    this.ivTitleTypeRight = ivTitleTypeRight;
    this.llRightCheckBox = llRightCheckBox;
    this.tvLeft = tvLeft;
    this.tvNoticeRedDot = tvNoticeRedDot;
    this.tvRight = tvRight;
    this.tvRightCheckBox = tvRightCheckBox;
    this.tvTitle = tvTitle;
    this.tvTitleTypeRight = tvTitleTypeRight;
    this.vLineTitle = vLineTitle;
    this.vTitle = vTitle;
    this.vTitleTypeRight = vTitleTypeRight;
  }

  /**
   * Returns the layout's top view, the one inflate created or bind was given; add this view to a
   * hierarchy rather than any child field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no container layout params
   * until the caller attaches it.
   */
  @NonNull
  public static UilibActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the inflater uses parent only to
   * generate the root's layout params, and attaching happens through the explicit addView. Passing
   * attachToParent true requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static UilibActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if bind throws for a missing child, the root is already
    // in parent.
    return bind(root);
  }

  /**
   * Works on any root of this layout, including one inflated elsewhere. The root must be a
   * ConstraintLayout, or the cast throws ClassCastException once the barrier lookup succeeds.
   */
  @NonNull
  public static UilibActionbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block is the single failure exit: each step sets id before searching, so any
    // break leaves id on the absent view. For example, if the views through tv_left exist but
    // tvNoticeRedDot does not, id holds R.id.tvNoticeRedDot at the break and the message names it.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root doubles as commonactionbar. Because this cast follows the barrier lookup, a
      // missing barrier is reported ahead of a wrong root type.
      ConstraintLayout commonactionbar = (ConstraintLayout) rootView;

      id = R.id.iv_left;
      MirrorImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.iv_right_check_box;
      ImageView ivRightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_right_explain;
      ImageView ivRightExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivRightExplain == null) {
        break missingId;
      }

      id = R.id.iv_title_type_right;
      ImageView ivTitleTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleTypeRight == null) {
        break missingId;
      }

      id = R.id.ll_right_check_box;
      LinearLayout llRightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llRightCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_left;
      GoogleTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvNoticeRedDot;
      SuperTextView tvNoticeRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeRedDot == null) {
        break missingId;
      }

      id = R.id.tv_right;
      GoogleTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right_check_box;
      GoogleTextView tvRightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_type_right;
      GoogleTextView tvTitleTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTypeRight == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitle == null) {
        break missingId;
      }

      id = R.id.v_title;
      FrameLayout vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.v_title_type_right;
      LinearLayout vTitleTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTypeRight == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is cast again for the private
      // root field, giving the same object as commonactionbar.
      return new UilibActionbarBinding((ConstraintLayout) rootView, barrier, commonactionbar,
          ivLeft, ivRight1, ivRight2, ivRightCheckBox, ivRightExplain, ivTitleTypeRight,
          llRightCheckBox, tvLeft, tvNoticeRedDot, tvRight, tvRightCheckBox, tvTitle,
          tvTitleTypeRight, vLineTitle, vTitle, vTitleTypeRight);
    }
    // getResourceName converts the numeric id to its package:type/name form for the message. The
    // failure surfaces as a NullPointerException, so that is the type callers handling a missing
    // view must catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
