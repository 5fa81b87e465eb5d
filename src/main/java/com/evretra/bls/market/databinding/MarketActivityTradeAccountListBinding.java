/*
 * Gives typed access to the eleven child views of the market_activity_trade_account_list layout,
 * among them three RecyclerView lists, a SmartRefreshLayout and a NestedScrollView. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up each view by id in a fixed
 * order and builds the object only if every one is present. The first missing id ends the search
 * and is reported by resource name in a NullPointerException, so every public field of a built
 * instance is non-null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketActivityTradeAccountListBinding implements ViewBinding {
  /**
   * Root of the layout, handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final SuperTextView addButton;

  @NonNull
  public final SuperTextView createButton;

  @NonNull
  public final RecyclerView fbRecycler;

  @NonNull
  public final GoogleTextView fbText;

  @NonNull
  public final RecyclerView mt4Recycler;

  @NonNull
  public final GoogleTextView mt4Text;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvMt5;

  /**
   * Declared with the SmartRefreshLayout library type, so bind throws ClassCastException if the
   * view under R.id.smartRefresh belongs to another class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final GoogleTextView tvMt5;

  /**
   * Private, so only bind creates instances, and only after it has found every argument.
   */
  private MarketActivityTradeAccountListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull SuperTextView addButton,
      @NonNull SuperTextView createButton, @NonNull RecyclerView fbRecycler,
      @NonNull GoogleTextView fbText, @NonNull RecyclerView mt4Recycler,
      @NonNull GoogleTextView mt4Text, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvMt5, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull GoogleTextView tvMt5) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addButton = addButton;
    this.createButton = createButton;
    this.fbRecycler = fbRecycler;
    this.fbText = fbText;
    this.mt4Recycler = mt4Recycler;
    this.mt4Text = mt4Text;
    this.nestedScroll = nestedScroll;
    this.rvMt5 = rvMt5;
    this.smartRefresh = smartRefresh;
    this.tvMt5 = tvMt5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityTradeAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTradeAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so that bind receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.market_activity_trade_account_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityTradeAccountListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // Example: if mt4_text is missing, the block exits with id equal to R.id.mt4_text, and
    // nested_scroll, rv_mt5, smartRefresh and tv_mt5 are never looked up.
    missingId: {
      id = R.id.action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.add_button;
      SuperTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      SuperTextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.fb_recycler;
      RecyclerView fbRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fbRecycler == null) {
        break missingId;
      }

      id = R.id.fb_text;
      GoogleTextView fbText = ViewBindings.findChildViewById(rootView, id);
      if (fbText == null) {
        break missingId;
      }

      id = R.id.mt4_recycler;
      RecyclerView mt4Recycler = ViewBindings.findChildViewById(rootView, id);
      if (mt4Recycler == null) {
        break missingId;
      }

      id = R.id.mt4_text;
      GoogleTextView mt4Text = ViewBindings.findChildViewById(rootView, id);
      if (mt4Text == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rv_mt5;
      RecyclerView rvMt5 = ViewBindings.findChildViewById(rootView, id);
      if (rvMt5 == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the underscore ids around it, so the layout must
      // use exactly smartRefresh.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_mt5;
      GoogleTextView tvMt5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMt5 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MarketActivityTradeAccountListBinding((ConstraintLayout) rootView, actionBar,
          addButton, createButton, fbRecycler, fbText, mt4Recycler, mt4Text, nestedScroll, rvMt5,
          smartRefresh, tvMt5);
    }
    // getResourceName gives the package:type/entry form of the id for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
