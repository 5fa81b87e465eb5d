/*
 * Holds typed references to the views of the wallet_activity_pending_settlement layout, so screen
 * code can reach them without repeated id lookups. A caller gets an instance from one of the
 * inflate methods, which build the view tree and hand it to bind, or calls bind directly on a tree
 * that already exists. bind resolves each required id under the root and passes the results to the
 * private constructor only when all of them are found. The first missing id ends the lookup with
 * an exception naming it. Every field is final and set once, so an instance keeps pointing at the
 * tree it was bound to.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.wallet.R;
import com.google.android.material.appbar.AppBarLayout;
import com.galvenia.common.ui.widget.StlSmartRefreshLayout;

public final class WalletActivityPendingSettlementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Same object as rootView. bind takes it from the root itself instead of searching for an id, so
   * both references change the one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StlSmartRefreshLayout ssrRoot;

  @NonNull
  public final GoogleTextView tvBalance;

  @NonNull
  public final GoogleTextView tvPendingSettlementContent;

  @NonNull
  public final GoogleTextView tvPendingSettlementTitle;

  @NonNull
  public final GoogleTextView tvPendingSettlementValue;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final View vBottom;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It only stores the references and does no work of its own.
   */
  private WalletActivityPendingSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTop,
      @NonNull MirrorImageView ivBack, @NonNull AppCompatImageView ivHelp,
      @NonNull AppCompatImageView ivTop, @NonNull RecyclerView rvList,
      @NonNull StlSmartRefreshLayout ssrRoot, @NonNull GoogleTextView tvBalance,
      @NonNull GoogleTextView tvPendingSettlementContent,
      @NonNull GoogleTextView tvPendingSettlementTitle,
      @NonNull GoogleTextView tvPendingSettlementValue, @NonNull GoogleTextView tvTitle,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clHead = clHead;
    this.clRoot = clRoot;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivTop = ivTop;
    this.rvList = rvList;
    this.ssrRoot = ssrRoot;
    this.tvBalance = tvBalance;
    this.tvPendingSettlementContent = tvPendingSettlementContent;
    this.tvPendingSettlementTitle = tvPendingSettlementTitle;
    this.tvPendingSettlementValue = tvPendingSettlementValue;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletActivityPendingSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletActivityPendingSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params and does not attach the
    // view. Attaching is done by addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.wallet_activity_pending_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletActivityPendingSettlementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the error.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding exactly the view that
    // was not found. The constructor call is reached only if every lookup succeeds. Lookups run in
    // this fixed order, so when several views are absent only the earliest is reported. For
    // example, with both cl_head and tv_title missing, the error names cl_head.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      // This is the root view itself, not a lookup, so it cannot break the block. A root that is
      // not a ConstraintLayout fails here with ClassCastException rather than the missing-view
      // error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.ssr_root;
      StlSmartRefreshLayout ssrRoot = ViewBindings.findChildViewById(rootView, id);
      if (ssrRoot == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      GoogleTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_pending_settlement_content;
      GoogleTextView tvPendingSettlementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingSettlementContent == null) {
        break missingId;
      }

      id = R.id.tv_pending_settlement_title;
      GoogleTextView tvPendingSettlementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingSettlementTitle == null) {
        break missingId;
      }

      id = R.id.tv_pending_settlement_value;
      GoogleTextView tvPendingSettlementValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingSettlementValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new WalletActivityPendingSettlementBinding((ConstraintLayout) rootView, appBarLayout,
          clHead, clRoot, clTop, ivBack, ivHelp, ivTop, rvList, ssrRoot, tvBalance,
          tvPendingSettlementContent, tvPendingSettlementTitle, tvPendingSettlementValue, tvTitle,
          vBottom);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
