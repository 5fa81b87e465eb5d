/*
 * Binds the market selection layout: an action bar, a search bar pulled in as a nested binding,
 * and hot, all, local and search-result sections. These sections are made of recycler views, title
 * text views, an image, a scroll view and a select bar. The inflate overloads create the tree from
 * market_activity_select and pass it to bind, which also works on trees inflated elsewhere. bind
 * resolves thirteen children in a fixed order and throws at the first one missing. For searchBar
 * it binds the found view as its own nested binding, so callers reach the search controls through
 * that object instead of through fields here.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.databinding.UilibIncludeSearchNewBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketActivitySelectBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the ConstraintLayout that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final RecyclerView allRecycler;

  @NonNull
  public final GoogleTextView allTitle;

  @NonNull
  public final RecyclerView hotRecycler;

  @NonNull
  public final GoogleTextView hotTitle;

  @NonNull
  public final GoogleTextView localTitle;

  @NonNull
  public final AppCompatImageView marketBarImage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the binding built from the included search view, not the view itself.
   */
  @NonNull
  public final UilibIncludeSearchNewBinding searchBar;

  @NonNull
  public final GoogleTextView searchNo1;

  @NonNull
  public final GoogleTextView searchNo2;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final LinearLayout selectBar;

  private MarketActivitySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull RecyclerView allRecycler,
      @NonNull GoogleTextView allTitle, @NonNull RecyclerView hotRecycler,
      @NonNull GoogleTextView hotTitle, @NonNull GoogleTextView localTitle,
      @NonNull AppCompatImageView marketBarImage, @NonNull NestedScrollView scrollView,
      @NonNull UilibIncludeSearchNewBinding searchBar, @NonNull GoogleTextView searchNo1,
      @NonNull GoogleTextView searchNo2, @NonNull RecyclerView searchRecycler,
      @NonNull LinearLayout selectBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.allRecycler = allRecycler;
    this.allTitle = allTitle;
    this.hotRecycler = hotRecycler;
    this.hotTitle = hotTitle;
    this.localTitle = localTitle;
    this.marketBarImage = marketBarImage;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.searchNo1 = searchNo1;
    this.searchNo2 = searchNo2;
    this.searchRecycler = searchRecycler;
    this.selectBar = selectBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so default layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives layout params suited to it, while false leaves attaching to the addView
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.market_activity_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivitySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirteen lookups in field order, each storing its id before searching, and the first null
    // breaks out. For example, if market_bar_image is absent, the six lookups before it succeed
    // and the exception names market_bar_image.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.all_recycler;
      RecyclerView allRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allRecycler == null) {
        break missingId;
      }

      id = R.id.all_title;
      GoogleTextView allTitle = ViewBindings.findChildViewById(rootView, id);
      if (allTitle == null) {
        break missingId;
      }

      id = R.id.hot_recycler;
      RecyclerView hotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRecycler == null) {
        break missingId;
      }

      id = R.id.hot_title;
      GoogleTextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.local_title;
      GoogleTextView localTitle = ViewBindings.findChildViewById(rootView, id);
      if (localTitle == null) {
        break missingId;
      }

      id = R.id.market_bar_image;
      AppCompatImageView marketBarImage = ViewBindings.findChildViewById(rootView, id);
      if (marketBarImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      // Looked up as a plain View because its children belong to the nested binding built next.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Runs only after searchBar was found; the result stands in for the view in the constructor
      // call, and the lookups that follow still search from rootView.
      UilibIncludeSearchNewBinding binding_searchBar = UilibIncludeSearchNewBinding.bind(searchBar);

      id = R.id.search_no1;
      GoogleTextView searchNo1 = ViewBindings.findChildViewById(rootView, id);
      if (searchNo1 == null) {
        break missingId;
      }

      id = R.id.search_no2;
      GoogleTextView searchNo2 = ViewBindings.findChildViewById(rootView, id);
      if (searchNo2 == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.selectBar;
      LinearLayout selectBar = ViewBindings.findChildViewById(rootView, id);
      if (selectBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MarketActivitySelectBinding((ConstraintLayout) rootView, actionBar, allRecycler,
          allTitle, hotRecycler, hotTitle, localTitle, marketBarImage, scrollView,
          binding_searchBar, searchNo1, searchNo2, searchRecycler, selectBar);
    }
    // Only a break leads here, so id still holds the lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
