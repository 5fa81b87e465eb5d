/*
 * Gives typed access to the market_activity_list layout: a LinearLayout root holding a data list
 * view, an action bar frame, a sort title bar and a title divider line. Both inflate overloads end
 * in bind, which looks up each child by id. A binding is built only when all four children are
 * found; otherwise bind throws before any instance exists. The fields are final, so callers read
 * them after inflate or bind returns.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.QuoteHeaderTitleWidget;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class MarketActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlsDataListView dataListView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final QuoteHeaderTitleWidget sortTitleBar;

  @NonNull
  public final View vLineTitle;

  private MarketActivityListBinding(@NonNull LinearLayout rootView,
      @NonNull BlsDataListView dataListView, @NonNull FrameLayout flActionbar,
      @NonNull QuoteHeaderTitleWidget sortTitleBar, @NonNull View vLineTitle) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.flActionbar = flActionbar;
    this.sortTitleBar = sortTitleBar;
    this.vLineTitle = vLineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but the view is
    // attached by hand below. With attachToParent true, the parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.market_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Children are looked up in the order of the fields. When several are absent, only the first
    // one, starting with data_list_view, is named in the exception.
    missingId: {
      id = R.id.data_list_view;
      BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.sortTitleBar;
      QuoteHeaderTitleWidget sortTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleBar == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MarketActivityListBinding((LinearLayout) rootView, dataListView, flActionbar,
          sortTitleBar, vLineTitle);
    }
    // This is reached only through a break. getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
