/*
 * Gives typed access to the six child views of the market_analysis_news_header layout and to its
 * LinearLayoutCompat root. Both inflate overloads build the view tree and then call bind. bind can
 * also be called on a tree that already exists. bind looks up each child by id in a fixed order,
 * throws on the first one that is absent, and otherwise passes all views to the private
 * constructor. All fields are final and set once, so a binding always points at the tree it was
 * built from.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.news.analysis.AnalysisAuthorInfoView;
import com.evretra.bls.market.news.analysis.TopicsListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.signal.StockInfoView;

public final class MarketAnalysisNewsHeaderBinding implements ViewBinding {
  /**
   * This is the same object that bind was given, cast to LinearLayoutCompat, and it is what
   * getRoot returns.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AnalysisAuthorInfoView authorInfoView;

  @NonNull
  public final AppCompatImageView ivSummary;

  /**
   * This field is bound from the id rv_topics, while the other five fields use ids that match
   * their field names.
   */
  @NonNull
  public final TopicsListView rvTopics;

  @NonNull
  public final StockInfoView stockInfoView;

  @NonNull
  public final GoogleTextView tvSummary;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketAnalysisNewsHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AnalysisAuthorInfoView authorInfoView, @NonNull AppCompatImageView ivSummary,
      @NonNull TopicsListView rvTopics, @NonNull StockInfoView stockInfoView,
      @NonNull GoogleTextView tvSummary, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.authorInfoView = authorInfoView;
    this.ivSummary = ivSummary;
    this.rvTopics = rvTopics;
    this.stockInfoView = stockInfoView;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketAnalysisNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters of the root are not worked out against any container
    // until the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketAnalysisNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that layout parameters are created for it, but attachment is always
    // false here; attaching separately lets bind receive the layout's own root instead of parent.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.market_analysis_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketAnalysisNewsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.authorInfoView;
      AnalysisAuthorInfoView authorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (authorInfoView == null) {
        break missingId;
      }

      id = R.id.ivSummary;
      AppCompatImageView ivSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivSummary == null) {
        break missingId;
      }

      id = R.id.rv_topics;
      TopicsListView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      id = R.id.stockInfoView;
      StockInfoView stockInfoView = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoView == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      GoogleTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root and runs only after all six lookups succeed.
      // Any other root type throws ClassCastException here.
      return new MarketAnalysisNewsHeaderBinding((LinearLayoutCompat) rootView, authorInfoView,
          ivSummary, rvTopics, stockInfoView, tvSummary, tvTitle);
    }
    // Example: if authorInfoView and ivSummary are found but rv_topics is not, id was last set to
    // R.id.rv_topics, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
