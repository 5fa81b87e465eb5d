/*
 * Binds the bull-coin detail screen layout: a LinearLayout root holding two included title rows, a
 * RecyclerView and a StlSmartRefreshLayout. Either inflate overload inflates the layout and passes
 * the root to bind. bind finds each child by id in a fixed order, wraps both included rows in
 * their own WalletItemBullCoinTitleBinding, and takes the root itself as flRoot. Any missing id
 * stops the search and is reported by name through a NullPointerException.
 */
package com.evretra.bls.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.wallet.R;
import com.galvenia.common.ui.widget.StlSmartRefreshLayout;

public final class WalletFragmentBullCoinDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both title rows share the WalletItemBullCoinTitleBinding type, so their inner views are
   * reached through this nested binding rather than directly.
   */
  @NonNull
  public final WalletItemBullCoinTitleBinding clSelectTime;

  @NonNull
  public final WalletItemBullCoinTitleBinding clTop;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StlSmartRefreshLayout ssrRoot;

  private WalletFragmentBullCoinDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WalletItemBullCoinTitleBinding clSelectTime,
      @NonNull WalletItemBullCoinTitleBinding clTop, @NonNull LinearLayout flRoot,
      @NonNull RecyclerView rvList, @NonNull StlSmartRefreshLayout ssrRoot) {
    this.rootView = rootView;
    this.clSelectTime = clSelectTime;
    this.clTop = clTop;
    this.flRoot = flRoot;
    this.rvList = rvList;
    this.ssrRoot = ssrRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFragmentBullCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFragmentBullCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.wallet_fragment_bull_coin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFragmentBullCoinDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // If cl_top and rv_list were both absent, the search stops at cl_top and that name is
    // reported.
    missingId: {
      id = R.id.cl_select_time;
      View clSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (clSelectTime == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the later lookups, so it happens
      // even when a later id turns out missing.
      WalletItemBullCoinTitleBinding binding_clSelectTime = WalletItemBullCoinTitleBinding.bind(clSelectTime);

      id = R.id.cl_top;
      View clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }
      WalletItemBullCoinTitleBinding binding_clTop = WalletItemBullCoinTitleBinding.bind(clTop);

      // No lookup here: the root is used directly, so flRoot can never be the missing view, and it
      // sets no id to report.
      LinearLayout flRoot = (LinearLayout) rootView;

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

      // The root is cast to LinearLayout for both the root and flRoot; another root type fails at
      // the earlier cast.
      return new WalletFragmentBullCoinDetailBinding((LinearLayout) rootView, binding_clSelectTime,
          binding_clTop, flRoot, rvList, ssrRoot);
    }
    // Only reached by a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
