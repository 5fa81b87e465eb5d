/*
 * Binds the overview layout: a ConstraintLayout root with a title text, a content text, a
 * RecyclerView and a ScrollView. inflate builds the tree and passes its root to bind. bind
 * resolves each of the four children by id in a fixed order. It either returns a binding whose
 * fields are all non-null or throws naming the first id it could not find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketFragmentOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView overviewContent;

  @NonNull
  public final RecyclerView overviewRecycler;

  @NonNull
  public final GoogleTextView overviewTitle;

  @NonNull
  public final ScrollView scrollView;

  private MarketFragmentOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView overviewContent, @NonNull RecyclerView overviewRecycler,
      @NonNull GoogleTextView overviewTitle, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.overviewContent = overviewContent;
    this.overviewRecycler = overviewRecycler;
    this.overviewTitle = overviewTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root, then attached by hand when
    // requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.market_fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the first missing one: with both
      // overview_title and scroll_view absent, the message names overview_title.
      id = R.id.overview_content;
      GoogleTextView overviewContent = ViewBindings.findChildViewById(rootView, id);
      if (overviewContent == null) {
        break missingId;
      }

      id = R.id.overview_recycler;
      RecyclerView overviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (overviewRecycler == null) {
        break missingId;
      }

      id = R.id.overview_title;
      GoogleTextView overviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (overviewTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new MarketFragmentOverviewBinding((ConstraintLayout) rootView, overviewContent,
          overviewRecycler, overviewTitle, scrollView);
    }
    // getResourceName turns the numeric id back into its qualified resource name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
