/*
 * Binds the views of the renewal layout to typed fields, so callers reach each view without doing
 * their own lookups. A caller either inflates the layout through inflate, which hands the new root
 * to bind, or passes an already inflated root straight to bind. bind finds thirteen child views by
 * resource id in a fixed order. It builds the binding only when every lookup succeeds; otherwise
 * it throws, naming the first id it could not find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;

/**
 * Instances do not change: every field is final and is set once in the private constructor.
 */
public final class VipActivityRenewalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final AppCompatImageView ivPayWay;

  @NonNull
  public final SuperTextView tvClose;

  @NonNull
  public final GoogleTextView tvEffectiveDate;

  @NonNull
  public final GoogleTextView tvPayWay;

  @NonNull
  public final GoogleTextView tvRenewalAmount;

  @NonNull
  public final GoogleTextView tvRenewalDate;

  @NonNull
  public final GoogleTextView tvRenewalTip;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitleState;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * already found.
   */
  private VipActivityRenewalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flActionbar,
      @NonNull FrameLayout flState, @NonNull AppCompatImageView ivPayWay,
      @NonNull SuperTextView tvClose, @NonNull GoogleTextView tvEffectiveDate,
      @NonNull GoogleTextView tvPayWay, @NonNull GoogleTextView tvRenewalAmount,
      @NonNull GoogleTextView tvRenewalDate, @NonNull GoogleTextView tvRenewalTip,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTitleState, @NonNull View vLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flActionbar = flActionbar;
    this.flState = flState;
    this.ivPayWay = ivPayWay;
    this.tvClose = tvClose;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvPayWay = tvPayWay;
    this.tvRenewalAmount = tvRenewalAmount;
    this.tvRenewalDate = tvRenewalDate;
    this.tvRenewalTip = tvRenewalTip;
    this.tvTitle = tvTitle;
    this.tvTitleState = tvTitleState;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent; a given parent still lets the inflater build layout params suited to it, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.vip_activity_renewal, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityRenewalBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block and falls through to the throw below;
    // reaching the return means all views were found. Example: if the layout lacks tv_close, the
    // first four lookups succeed, id becomes R.id.tv_close, that lookup returns null, and control
    // leaves the block with id still set to it.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.fl_state;
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.iv_pay_way;
      AppCompatImageView ivPayWay = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWay == null) {
        break missingId;
      }

      id = R.id.tv_close;
      SuperTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      GoogleTextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      GoogleTextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_renewal_amount;
      GoogleTextView tvRenewalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalAmount == null) {
        break missingId;
      }

      id = R.id.tv_renewal_date;
      GoogleTextView tvRenewalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalDate == null) {
        break missingId;
      }

      id = R.id.tv_renewal_tip;
      GoogleTextView tvRenewalTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_state;
      GoogleTextView tvTitleState = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleState == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other type fails here with
      // a ClassCastException, even after all lookups have passed.
      return new VipActivityRenewalBinding((ConstraintLayout) rootView, clContent, flActionbar,
          flState, ivPayWay, tvClose, tvEffectiveDate, tvPayWay, tvRenewalAmount, tvRenewalDate,
          tvRenewalTip, tvTitle, tvTitleState, vLine);
    }
    // getResourceName turns the numeric id into its resource name for the message; only the first
    // missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
