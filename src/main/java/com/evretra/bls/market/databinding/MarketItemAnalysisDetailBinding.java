/*
 * Holds typed references to the nine required children of market_item_analysis_detail, a layout
 * rooted in a FrameLayout that mixes custom analysis and stock widgets with plain text, image and
 * container views. inflate creates the view tree and passes it to bind. bind resolves every child
 * in a fixed order and constructs the binding only when none is missing; otherwise it throws,
 * naming the first absent id. The fields are final and set once, so a binding stays tied to the
 * view tree it was built from.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.news.analysis.AnalysisAuthorInfoView;
import com.evretra.bls.market.news.analysis.TopicsListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.signal.StockInfoView;

public final class MarketItemAnalysisDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnalysisAuthorInfoView authorInfoView;

  @NonNull
  public final GoogleTextView btnViewOriginal;

  @NonNull
  public final LinearLayout flb;

  @NonNull
  public final AppCompatImageView ivSummary;

  @NonNull
  public final TopicsListView rvTopics;

  @NonNull
  public final StockInfoView stockInfoView;

  @NonNull
  public final GoogleTextView tvSummary;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as FrameLayout, so the layout must declare a FrameLayout with id webView_parent. A
   * different class there fails in bind when the lookup result is assigned.
   */
  @NonNull
  public final FrameLayout webViewParent;

  private MarketItemAnalysisDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AnalysisAuthorInfoView authorInfoView,
      @NonNull GoogleTextView btnViewOriginal, @NonNull LinearLayout flb,
      @NonNull AppCompatImageView ivSummary, @NonNull TopicsListView rvTopics,
      @NonNull StockInfoView stockInfoView, @NonNull GoogleTextView tvSummary,
      @NonNull AppCompatTextView tvTitle, @NonNull FrameLayout webViewParent) {
    this.rootView = rootView;
    this.authorInfoView = authorInfoView;
    this.btnViewOriginal = btnViewOriginal;
    this.flb = flb;
    this.ivSummary = ivSummary;
    this.rvTopics = rvTopics;
    this.stockInfoView = stockInfoView;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.webViewParent = webViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_analysis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemAnalysisDetailBinding bind(@NonNull View rootView) {
    // The lookups run in declaration order, authorInfoView first and webView_parent last. For
    // example, if ivSummary and tvTitle were both absent, the break at ivSummary fires first, so
    // id holds R.id.ivSummary and only that name appears in the exception.
    int id;
    missingId: {
      id = R.id.authorInfoView;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the variable's type, so a view of another class with this id throws ClassCastException
      // here rather than breaking out.
      AnalysisAuthorInfoView authorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (authorInfoView == null) {
        break missingId;
      }

      id = R.id.btn_view_original;
      GoogleTextView btnViewOriginal = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOriginal == null) {
        break missingId;
      }

      id = R.id.flb;
      LinearLayout flb = ViewBindings.findChildViewById(rootView, id);
      if (flb == null) {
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
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView_parent;
      FrameLayout webViewParent = ViewBindings.findChildViewById(rootView, id);
      if (webViewParent == null) {
        break missingId;
      }

      return new MarketItemAnalysisDetailBinding((FrameLayout) rootView, authorInfoView,
          btnViewOriginal, flb, ivSummary, rvTopics, stockInfoView, tvSummary, tvTitle,
          webViewParent);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name string, so the error names the view, for example with a name ending in
    // id/tvSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
