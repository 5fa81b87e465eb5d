/*
 * Binds a layout rooted in a ConstraintLayout to typed references for its header, app bar, refresh
 * layout, main and filter lists, filter buttons and texts, filter window, two views held only as
 * plain View, and two included sub-layouts. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the fifteen children in a fixed order and builds the binding only
 * when all of them are found. Included sub-layouts are exposed as their own binding objects rather
 * than raw views, so callers reach their contents through those nested bindings.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.databinding.UilibAccountAddCreateBinding;
import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 牛人榜
 */
public final class SignalFragmentNiuRankListBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind fills it by casting the supplied view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included account sub-layout, built by passing the found include root to that
   * binding's own bind.
   */
  @NonNull
  public final UilibAccountAddCreateBinding addAccountInclude;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout filterAllButton;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final LinearLayout filterTimeButton;

  @NonNull
  public final GoogleTextView filterTimeText;

  @NonNull
  public final LinearLayout filterTypeButton;

  @NonNull
  public final GoogleTextView filterTypeText;

  @NonNull
  public final ConstraintLayout filterWindow;

  /**
   * Binding for the included menu sub-layout, built the same way as addAccountInclude.
   */
  @NonNull
  public final SignalIncludeNiuRankListMenuBinding menuInclude;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final CommonPageHeader toolbar;

  /**
   * Typed as plain View, so only generic View operations are available through it without a cast.
   */
  @NonNull
  public final View toolbarMask;

  @NonNull
  public final View topLine;

  private SignalFragmentNiuRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UilibAccountAddCreateBinding addAccountInclude,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout filterAllButton,
      @NonNull RecyclerView filterRecycler, @NonNull LinearLayout filterTimeButton,
      @NonNull GoogleTextView filterTimeText, @NonNull LinearLayout filterTypeButton,
      @NonNull GoogleTextView filterTypeText, @NonNull ConstraintLayout filterWindow,
      @NonNull SignalIncludeNiuRankListMenuBinding menuInclude, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull CommonPageHeader toolbar,
      @NonNull View toolbarMask, @NonNull View topLine) {
    this.rootView = rootView;
    this.addAccountInclude = addAccountInclude;
    this.appbarLayout = appbarLayout;
    this.filterAllButton = filterAllButton;
    this.filterRecycler = filterRecycler;
    this.filterTimeButton = filterTimeButton;
    this.filterTimeText = filterTimeText;
    this.filterTypeButton = filterTypeButton;
    this.filterTypeText = filterTypeText;
    this.filterWindow = filterWindow;
    this.menuInclude = menuInclude;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.toolbarMask = toolbarMask;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalFragmentNiuRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root by hand only when attachToParent is true. parent may be
   * null only when attachToParent is false; otherwise addView fails.
   */
  @NonNull
  public static SignalFragmentNiuRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signal_fragment_niu_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalFragmentNiuRankListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is updated
    // before every search, so on that path it holds the ID of the child that was missing.
    missingId: {
      id = R.id.add_account_include;
      // findChildViewById searches below the root's direct children as well, so these views may
      // sit at any depth, but the root itself is not matched.
      View addAccountInclude = ViewBindings.findChildViewById(rootView, id);
      if (addAccountInclude == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include root is found, before the remaining lookups,
      // so any failure it raises surfaces first.
      UilibAccountAddCreateBinding binding_addAccountInclude = UilibAccountAddCreateBinding.bind(addAccountInclude);

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.filter_all_button;
      LinearLayout filterAllButton = ViewBindings.findChildViewById(rootView, id);
      if (filterAllButton == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.filter_time_button;
      LinearLayout filterTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeButton == null) {
        break missingId;
      }

      id = R.id.filter_time_text;
      GoogleTextView filterTimeText = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeText == null) {
        break missingId;
      }

      id = R.id.filter_type_button;
      LinearLayout filterTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeButton == null) {
        break missingId;
      }

      id = R.id.filter_type_text;
      GoogleTextView filterTypeText = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeText == null) {
        break missingId;
      }

      id = R.id.filter_window;
      ConstraintLayout filterWindow = ViewBindings.findChildViewById(rootView, id);
      if (filterWindow == null) {
        break missingId;
      }

      id = R.id.menu_include;
      View menuInclude = ViewBindings.findChildViewById(rootView, id);
      if (menuInclude == null) {
        break missingId;
      }
      SignalIncludeNiuRankListMenuBinding binding_menuInclude = SignalIncludeNiuRankListMenuBinding.bind(menuInclude);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonPageHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_mask;
      View toolbarMask = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMask == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the nested bindings in place of
      // the raw include views. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new SignalFragmentNiuRankListBinding((ConstraintLayout) rootView,
          binding_addAccountInclude, appbarLayout, filterAllButton, filterRecycler,
          filterTimeButton, filterTimeText, filterTypeButton, filterTypeText, filterWindow,
          binding_menuInclude, recycler, smartRefresh, toolbar, toolbarMask, topLine);
    }
    // Example: if filter_window is absent, every lookup before it succeeded and id still holds
    // R.id.filter_window. getResourceName then yields its full name ending in id/filter_window,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
