/*
 * Binds the market_activity_expert_reply_message layout: a LinearLayout root holding an action bar
 * FrameLayout, a RecyclerView and a SmartRefreshLayout. Callers use inflate to build the tree, or
 * call bind on an existing one. bind looks up the three ids in the order fl_actionbar, reply_rv,
 * smartRefresh, and either returns a binding holding all three or throws a NullPointerException
 * for the first one missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * All three fields are final and set once, so they keep pointing at the views found by bind even
 * if the hierarchy changes later.
 */
public final class MarketActivityExpertReplyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final RecyclerView replyRv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private MarketActivityExpertReplyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull RecyclerView replyRv,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.replyRv = replyRv;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityExpertReplyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityExpertReplyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root, which is what bind
    // expects. Attaching is then done here with addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.market_activity_expert_reply_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityExpertReplyMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves the missing id in place. For example, if
    // reply_rv and smartRefresh are both absent, only reply_rv is reported because the first break
    // ends the search.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.reply_rv;
      RecyclerView replyRv = ViewBindings.findChildViewById(rootView, id);
      if (replyRv == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three children are found; a root of
      // another class fails with ClassCastException here.
      return new MarketActivityExpertReplyMessageBinding((LinearLayout) rootView, flActionbar,
          replyRv, smartRefresh);
    }
    // Converts the stored id into its package:type/entry name for the exception message, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
