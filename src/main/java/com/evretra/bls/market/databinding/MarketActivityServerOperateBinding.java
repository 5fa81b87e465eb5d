/*
 * Inflates or wraps the market_activity_server_operate layout and exposes each of its twenty
 * required child views as a final field, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind. bind looks up every view by id beneath the root and calls the
 * private constructor only after all lookups succeed. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id, so an instance never holds a null view. The
 * root must be a LinearLayout, which getRoot hands back to callers.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

/**
 * Holds no state beyond the view references fixed at construction; instances come only from bind,
 * because the constructor is private.
 */
public final class MarketActivityServerOperateBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field from here on is assigned once in the constructor and is non-null, because
   * bind refuses to construct the binding while any of them is missing.
   */
  @NonNull
  public final FrameLayout actionbar;

  @NonNull
  public final MirrorImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout clLinkAccount;

  @NonNull
  public final ConstraintLayout clLinkBroker;

  @NonNull
  public final ConstraintLayout clMockAccount;

  @NonNull
  public final ConstraintLayout clTrueAccount;

  @NonNull
  public final AppCompatImageView ivLinkAccount;

  @NonNull
  public final AppCompatImageView ivLinkBroker;

  @NonNull
  public final AppCompatImageView ivMockAccount;

  @NonNull
  public final AppCompatImageView ivTrueAccount;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvLinkAccount;

  @NonNull
  public final GoogleTextView tvLinkAccountDesc;

  @NonNull
  public final GoogleTextView tvLinkBroker;

  @NonNull
  public final GoogleTextView tvLinkBrokerDesc;

  @NonNull
  public final GoogleTextView tvMockAccount;

  @NonNull
  public final GoogleTextView tvMockAccountDesc;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTrueAccount;

  @NonNull
  public final GoogleTextView tvTrueAccountDesc;

  /**
   * Stores the views exactly as bind found them and performs no checks of its own, relying on bind
   * having already rejected every null argument.
   */
  private MarketActivityServerOperateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionbar, @NonNull MirrorImageView appCompatImageView,
      @NonNull ConstraintLayout clLinkAccount, @NonNull ConstraintLayout clLinkBroker,
      @NonNull ConstraintLayout clMockAccount, @NonNull ConstraintLayout clTrueAccount,
      @NonNull AppCompatImageView ivLinkAccount, @NonNull AppCompatImageView ivLinkBroker,
      @NonNull AppCompatImageView ivMockAccount, @NonNull AppCompatImageView ivTrueAccount,
      @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView tvLinkAccount,
      @NonNull GoogleTextView tvLinkAccountDesc, @NonNull GoogleTextView tvLinkBroker,
      @NonNull GoogleTextView tvLinkBrokerDesc, @NonNull GoogleTextView tvMockAccount,
      @NonNull GoogleTextView tvMockAccountDesc, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvTrueAccount, @NonNull GoogleTextView tvTrueAccountDesc) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.appCompatImageView = appCompatImageView;
    this.clLinkAccount = clLinkAccount;
    this.clLinkBroker = clLinkBroker;
    this.clMockAccount = clMockAccount;
    this.clTrueAccount = clTrueAccount;
    this.ivLinkAccount = ivLinkAccount;
    this.ivLinkBroker = ivLinkBroker;
    this.ivMockAccount = ivMockAccount;
    this.ivTrueAccount = ivTrueAccount;
    this.stateLayout = stateLayout;
    this.tvLinkAccount = tvLinkAccount;
    this.tvLinkAccountDesc = tvLinkAccountDesc;
    this.tvLinkBroker = tvLinkBroker;
    this.tvLinkBrokerDesc = tvLinkBrokerDesc;
    this.tvMockAccount = tvMockAccount;
    this.tvMockAccountDesc = tvMockAccountDesc;
    this.tvTitle = tvTitle;
    this.tvTrueAccount = tvTrueAccount;
    this.tvTrueAccountDesc = tvTrueAccountDesc;
  }

  /**
   * Returns the same LinearLayout object that bind received, not a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters declared on the layout's
   * root element are not resolved against any container; the caller must place the returned root
   * itself.
   */
  @NonNull
  public static MarketActivityServerOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached (third argument false) and adds the view afterwards when asked, so
   * bind receives the inflated root rather than the parent that LayoutInflater returns when it
   * attaches. A non-null parent still lets the inflater build layout params for the root. When
   * attachToParent is true, parent must not be null, or addView fails with a NullPointerException.
   */
  @NonNull
  public static MarketActivityServerOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_activity_server_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, from actionbar through tvTrueAccountDesc, and reports only
   * the first one missing. For example, a layout lacking both stateLayout and tvTitle fails naming
   * stateLayout, which is checked earlier.
   */
  @NonNull
  public static MarketActivityServerOperateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionbar;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; assigning id before each lookup is what lets the exit path name the right view.
      FrameLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      MirrorImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.cl_link_account;
      ConstraintLayout clLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (clLinkAccount == null) {
        break missingId;
      }

      id = R.id.cl_link_broker;
      ConstraintLayout clLinkBroker = ViewBindings.findChildViewById(rootView, id);
      if (clLinkBroker == null) {
        break missingId;
      }

      id = R.id.cl_mock_account;
      ConstraintLayout clMockAccount = ViewBindings.findChildViewById(rootView, id);
      if (clMockAccount == null) {
        break missingId;
      }

      id = R.id.cl_true_account;
      ConstraintLayout clTrueAccount = ViewBindings.findChildViewById(rootView, id);
      if (clTrueAccount == null) {
        break missingId;
      }

      id = R.id.iv_link_account;
      AppCompatImageView ivLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkAccount == null) {
        break missingId;
      }

      id = R.id.iv_link_broker;
      AppCompatImageView ivLinkBroker = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkBroker == null) {
        break missingId;
      }

      id = R.id.iv_mock_account;
      AppCompatImageView ivMockAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivMockAccount == null) {
        break missingId;
      }

      id = R.id.iv_true_account;
      AppCompatImageView ivTrueAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivTrueAccount == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_link_account;
      GoogleTextView tvLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAccount == null) {
        break missingId;
      }

      id = R.id.tv_link_account_desc;
      GoogleTextView tvLinkAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAccountDesc == null) {
        break missingId;
      }

      id = R.id.tv_link_broker;
      GoogleTextView tvLinkBroker = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkBroker == null) {
        break missingId;
      }

      id = R.id.tv_link_broker_desc;
      GoogleTextView tvLinkBrokerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkBrokerDesc == null) {
        break missingId;
      }

      id = R.id.tv_mock_account;
      GoogleTextView tvMockAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMockAccount == null) {
        break missingId;
      }

      id = R.id.tv_mock_account_desc;
      GoogleTextView tvMockAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMockAccountDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_true_account;
      GoogleTextView tvTrueAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueAccount == null) {
        break missingId;
      }

      id = R.id.tv_true_account_desc;
      GoogleTextView tvTrueAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrueAccountDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has already passed.
      return new MarketActivityServerOperateBinding((LinearLayout) rootView, actionbar,
          appCompatImageView, clLinkAccount, clLinkBroker, clMockAccount, clTrueAccount,
          ivLinkAccount, ivLinkBroker, ivMockAccount, ivTrueAccount, stateLayout, tvLinkAccount,
          tvLinkAccountDesc, tvLinkBroker, tvLinkBrokerDesc, tvMockAccount, tvMockAccountDesc,
          tvTitle, tvTrueAccount, tvTrueAccountDesc);
    }
    // Reached only through a break, with id still holding the id of the lookup that failed;
    // getResourceName turns it into the package:type/entry resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
