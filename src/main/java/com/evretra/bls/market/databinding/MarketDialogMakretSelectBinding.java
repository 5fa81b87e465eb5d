/*
 * Wraps the child views of a dialog layout whose root is a ConstraintLayout, so callers get typed
 * references instead of repeated lookups. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. bind looks up the close icon, the list, the search bar,
 * the state layout and the title in a fixed order, and it builds an instance only when all five
 * are found. The search bar is wrapped in its own nested binding, so its inner views are reached
 * through that object.
 */
package com.evretra.bls.market.databinding;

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

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.databinding.UilibIncludeSearchNewBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.XStateLayout;

public final class MarketDialogMakretSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds a nested binding built over the included search-bar view, not the raw view itself.
   */
  @NonNull
  public final UilibIncludeSearchNewBinding searchBar;

  @NonNull
  public final XStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketDialogMakretSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvList,
      @NonNull UilibIncludeSearchNewBinding searchBar, @NonNull XStateLayout stateLayout,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.searchBar = searchBar;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogMakretSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogMakretSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root itself and not the
    // parent. The parent only supplies layout params; when attachToParent is true and the parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.market_dialog_makret_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogMakretSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      UilibIncludeSearchNewBinding binding_searchBar = UilibIncludeSearchNewBinding.bind(searchBar);

      id = R.id.stateLayout;
      XStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails here with a ClassCastException
      // even when every child was found.
      return new MarketDialogMakretSelectBinding((ConstraintLayout) rootView, ivClose, rvList,
          binding_searchBar, stateLayout, tvTitle);
    }
    // This is reached only through a break, so id holds the first ID in lookup order that was not
    // found. For example, if both rv_list and tv_title are absent, only rv_list is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
