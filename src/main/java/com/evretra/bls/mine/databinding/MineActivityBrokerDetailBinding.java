/*
 * Binds the mine_activity_broker_detail layout, a LinearLayout root holding an action bar, a logo,
 * a title and email text, a state layout, two plain dividers and eleven ConstraintLayout rows, to
 * public final fields. The inflate overloads produce a root view and delegate to bind. bind
 * resolves every child by id in the same order as the fields and builds the instance only after
 * all eighteen lookups succeed. No instance ever exists with a null field, and the root is only
 * reachable through getRoot.
 */
package com.evretra.bls.mine.databinding;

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

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * 券商详情
 */
public final class MineActivityBrokerDetailBinding implements ViewBinding {
  /**
   * Private so the only typed access is getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout action;

  @NonNull
  public final ConstraintLayout clAboutCompany;

  @NonNull
  public final ConstraintLayout clBuy;

  @NonNull
  public final ConstraintLayout clContract;

  @NonNull
  public final ConstraintLayout clDeposit;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clGet;

  @NonNull
  public final ConstraintLayout clHelpCenter;

  @NonNull
  public final ConstraintLayout clOpenAccount;

  @NonNull
  public final ConstraintLayout clOpenTrueAccount;

  @NonNull
  public final ConstraintLayout clRelink;

  @NonNull
  public final ConstraintLayout clUnbind;

  /**
   * Typed as plain View because only presence is required; the lookup does not cast it to a more
   * specific widget.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final STLRoundImageView ivLogo;

  /**
   * Found like any other child by its id, which is written in camel case unlike the other ids; the
   * resource name in a failure message reflects that spelling.
   */
  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvEmail;

  @NonNull
  public final GoogleTextView tvTitle;

  private MineActivityBrokerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout action, @NonNull ConstraintLayout clAboutCompany,
      @NonNull ConstraintLayout clBuy, @NonNull ConstraintLayout clContract,
      @NonNull ConstraintLayout clDeposit, @NonNull ConstraintLayout clEmail,
      @NonNull ConstraintLayout clGet, @NonNull ConstraintLayout clHelpCenter,
      @NonNull ConstraintLayout clOpenAccount, @NonNull ConstraintLayout clOpenTrueAccount,
      @NonNull ConstraintLayout clRelink, @NonNull ConstraintLayout clUnbind,
      @NonNull View divider1, @NonNull View divider2, @NonNull STLRoundImageView ivLogo,
      @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView tvEmail,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.action = action;
    this.clAboutCompany = clAboutCompany;
    this.clBuy = clBuy;
    this.clContract = clContract;
    this.clDeposit = clDeposit;
    this.clEmail = clEmail;
    this.clGet = clGet;
    this.clHelpCenter = clHelpCenter;
    this.clOpenAccount = clOpenAccount;
    this.clOpenTrueAccount = clOpenTrueAccount;
    this.clRelink = clRelink;
    this.clUnbind = clUnbind;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivLogo = ivLogo;
    this.stateLayout = stateLayout;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityBrokerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params apply, and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityBrokerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false on this call, so the returned View is the layout root, never
    // the parent. Attaching happens separately below, and bind always receives the root.
    View root = inflater.inflate(R.layout.mine_activity_broker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityBrokerDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both cl_buy and
      // tv_title are absent, the exception names cl_buy, and tv_title is never checked.
      id = R.id.action;
      // findChildViewById searches below rootView for the id. The assignment to a typed local
      // relies on the layout declaring that view type, and a mismatch would surface as
      // ClassCastException rather than the missing-view exception.
      FrameLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cl_about_company;
      ConstraintLayout clAboutCompany = ViewBindings.findChildViewById(rootView, id);
      if (clAboutCompany == null) {
        break missingId;
      }

      id = R.id.cl_buy;
      ConstraintLayout clBuy = ViewBindings.findChildViewById(rootView, id);
      if (clBuy == null) {
        break missingId;
      }

      id = R.id.cl_contract;
      ConstraintLayout clContract = ViewBindings.findChildViewById(rootView, id);
      if (clContract == null) {
        break missingId;
      }

      id = R.id.cl_deposit;
      ConstraintLayout clDeposit = ViewBindings.findChildViewById(rootView, id);
      if (clDeposit == null) {
        break missingId;
      }

      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.cl_get;
      ConstraintLayout clGet = ViewBindings.findChildViewById(rootView, id);
      if (clGet == null) {
        break missingId;
      }

      id = R.id.cl_help_center;
      ConstraintLayout clHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (clHelpCenter == null) {
        break missingId;
      }

      id = R.id.cl_open_account;
      ConstraintLayout clOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (clOpenAccount == null) {
        break missingId;
      }

      id = R.id.cl_open_true_account;
      ConstraintLayout clOpenTrueAccount = ViewBindings.findChildViewById(rootView, id);
      if (clOpenTrueAccount == null) {
        break missingId;
      }

      id = R.id.cl_relink;
      ConstraintLayout clRelink = ViewBindings.findChildViewById(rootView, id);
      if (clRelink == null) {
        break missingId;
      }

      id = R.id.cl_unbind;
      ConstraintLayout clUnbind = ViewBindings.findChildViewById(rootView, id);
      if (clUnbind == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // STLRoundImageView comes from a separate common UI package, so that class must be on the
      // classpath for this lookup.
      STLRoundImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_email;
      GoogleTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups are non-null. The cast requires the root passed to
      // bind to be a LinearLayout, as the inflated layout's root is.
      return new MineActivityBrokerDetailBinding((LinearLayout) rootView, action, clAboutCompany,
          clBuy, clContract, clDeposit, clEmail, clGet, clHelpCenter, clOpenAccount,
          clOpenTrueAccount, clRelink, clUnbind, divider1, divider2, ivLogo, stateLayout, tvEmail,
          tvTitle);
    }
    // id still holds the value set just before the failing lookup, so the resource name identifies
    // exactly which view is missing. NullPointerException is thrown to signal the required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
