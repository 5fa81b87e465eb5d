/*
 * Binds the views of the mine_activity_broker_link layout to typed, non-null fields so callers can
 * reach them without repeated lookups. Callers either use an inflate method, which creates the
 * layout and passes its root to bind, or call bind directly on a view that already holds this
 * layout. bind finds each required child by ID in a fixed order. It builds the object only when
 * all fifteen are found; otherwise it throws, naming the first missing ID. The root view must be a
 * ConstraintLayout, because bind casts it.
 */
package com.evretra.bls.mine.databinding;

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

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.galvenia.common.ui.STLRoundImageView;

public final class MineActivityBrokerLinkBinding implements ViewBinding {
  /**
   * Private layout root, reached only through getRoot; it is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout action;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final RConstraintLayout clLink;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final STLRoundImageView ivLogo;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvAddDemoAccount;

  @NonNull
  public final GoogleTextView tvDetail;

  @NonNull
  public final GoogleTextView tvLink;

  @NonNull
  public final GoogleTextView tvOr;

  @NonNull
  public final GoogleTextView tvPrivate;

  @NonNull
  public final GoogleRTextView tvProp;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private MineActivityBrokerLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout action, @NonNull ConstraintLayout clLayout,
      @NonNull RConstraintLayout clLink, @NonNull View divider1, @NonNull View divider2,
      @NonNull AppCompatImageView ivLoading, @NonNull STLRoundImageView ivLogo,
      @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView tvAddDemoAccount,
      @NonNull GoogleTextView tvDetail, @NonNull GoogleTextView tvLink,
      @NonNull GoogleTextView tvOr, @NonNull GoogleTextView tvPrivate,
      @NonNull GoogleRTextView tvProp, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.action = action;
    this.clLayout = clLayout;
    this.clLink = clLink;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.stateLayout = stateLayout;
    this.tvAddDemoAccount = tvAddDemoAccount;
    this.tvDetail = tvDetail;
    this.tvLink = tvLink;
    this.tvOr = tvOr;
    this.tvPrivate = tvPrivate;
    this.tvProp = tvProp;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view a host installs as its content or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and stays detached until the caller
   * adds getRoot somewhere.
   */
  @NonNull
  public static MineActivityBrokerLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityBrokerLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. Here the parent only supplies
    // layout params, and the explicit addView below does the attaching, so root remains the
    // layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.mine_activity_broker_link, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView, so rootView must be the root of this layout or an
   * ancestor that holds these IDs.
   */
  @NonNull
  public static MineActivityBrokerLinkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores its ID in id before searching, so on a break id names the first absent view
    // and later IDs are never looked up. For example, if action and cl_layout exist but cl_link
    // does not, the block exits with id equal to R.id.cl_link.
    missingId: {
      id = R.id.action;
      FrameLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.cl_link;
      RConstraintLayout clLink = ViewBindings.findChildViewById(rootView, id);
      if (clLink == null) {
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

      id = R.id.iv_loading;
      AppCompatImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      STLRoundImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_demo_account;
      GoogleTextView tvAddDemoAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDemoAccount == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      GoogleTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_link;
      GoogleTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_or;
      GoogleTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_private;
      GoogleTextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_prop;
      GoogleRTextView tvProp = ViewBindings.findChildViewById(rootView, id);
      if (tvProp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MineActivityBrokerLinkBinding((ConstraintLayout) rootView, action, clLayout,
          clLink, divider1, divider2, ivLoading, ivLogo, stateLayout, tvAddDemoAccount, tvDetail,
          tvLink, tvOr, tvPrivate, tvProp, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, giving a name that
    // ends in id/cl_link in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
