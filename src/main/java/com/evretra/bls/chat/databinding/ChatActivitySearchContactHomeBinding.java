/*
 * Inflates the contact search home screen and binds its action bar container, the included
 * initial-state layout, a refresh layout, a results list, a state layout, a tab layout and a
 * ViewPager2. The inflate methods create the tree and pass it to bind, which can also wrap a tree
 * inflated elsewhere. bind finds each id under the root in field order and returns a binding only
 * when all are found, throwing for the first missing one otherwise. The ids in this layout use
 * underscores, and each maps to a camel-case field, such as rv_search_result to rvSearchResult.
 */
package com.evretra.bls.chat.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ChatActivitySearchContactHomeBinding implements ViewBinding {
  /**
   * Root is a LinearLayout, returned by getRoot as that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  /**
   * Nested binding for the included initial-state layout, built in bind from the included root
   * view.
   */
  @NonNull
  public final ChatLayoutSearchContactInitBinding includeInit;

  /**
   * Refresh container from an outside library, held by type here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final TabLayout tabSearch;

  @NonNull
  public final ViewPager2 vpSearch;

  /**
   * Reached only from bind, which passes views that were each found.
   */
  private ChatActivitySearchContactHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull ChatLayoutSearchContactInitBinding includeInit,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvSearchResult,
      @NonNull BLStateLayout stateLayout, @NonNull TabLayout tabSearch,
      @NonNull ViewPager2 vpSearch) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.includeInit = includeInit;
    this.refreshLayout = refreshLayout;
    this.rvSearchResult = rvSearchResult;
    this.stateLayout = stateLayout;
    this.tabSearch = tabSearch;
    this.vpSearch = vpSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivitySearchContactHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivitySearchContactHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets a non-null parent set the root's layout params while leaving the
    // decision to attach to the caller's flag.
    View root = inflater.inflate(R.layout.chat_activity_search_contact_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same lookup checks apply to each.
    return bind(root);
  }

  @NonNull
  public static ChatActivitySearchContactHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // The first lookup that fails breaks out with id still set to it; if both refresh_layout and
    // vp_search were absent, only refresh_layout would be reported.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.include_init;
      // Kept as a plain View because the included layout is wrapped by its own binding class on
      // the next line.
      View includeInit = ViewBindings.findChildViewById(rootView, id);
      if (includeInit == null) {
        break missingId;
      }
      ChatLayoutSearchContactInitBinding binding_includeInit = ChatLayoutSearchContactInitBinding.bind(includeInit);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.state_layout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tab_search;
      TabLayout tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }

      id = R.id.vp_search;
      ViewPager2 vpSearch = ViewBindings.findChildViewById(rootView, id);
      if (vpSearch == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new ChatActivitySearchContactHomeBinding((LinearLayout) rootView, flActionbar,
          binding_includeInit, refreshLayout, rvSearchResult, stateLayout, tabSearch, vpSearch);
    }
    // id holds the lookup that failed, and it is turned into its resource name so the message
    // reads, for example, as the state_layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
