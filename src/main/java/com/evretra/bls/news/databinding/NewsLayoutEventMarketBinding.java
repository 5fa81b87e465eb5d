/*
 * Binds the children of the news_layout_event_market layout to typed public fields, either by
 * inflating that layout or by wrapping a view tree already inflated from it. Both inflate
 * overloads end in bind, which looks up ten required children by id in a fixed order and passes
 * them to the private constructor. Because bind is the only caller of that constructor, an
 * instance exists only when every field holds a view. If a child is absent, bind throws a
 * NullPointerException naming its resource id instead of returning a partial binding.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class NewsLayoutEventMarketBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView marketDateRecycler;

  @NonNull
  public final FrameLayout marketDateMore;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RLinearLayout filter;

  @NonNull
  public final GoogleTextView impactAnalysisTitle;

  @NonNull
  public final FrameLayout marketChart;

  @NonNull
  public final GoogleTextView oneHourImpact;

  @NonNull
  public final GoogleTextView tvFilter;

  @NonNull
  public final AppCompatImageView tvFilterArrow;

  /**
   * Stores the references exactly as passed, with no checks of its own; bind has already rejected
   * every null before calling it.
   */
  private NewsLayoutEventMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView marketDateRecycler, @NonNull FrameLayout marketDateMore, @NonNull View divider1,
      @NonNull View divider2, @NonNull RLinearLayout filter,
      @NonNull GoogleTextView impactAnalysisTitle, @NonNull FrameLayout marketChart,
      @NonNull GoogleTextView oneHourImpact, @NonNull GoogleTextView tvFilter,
      @NonNull AppCompatImageView tvFilterArrow) {
    this.rootView = rootView;
    this.marketDateRecycler = marketDateRecycler;
    this.marketDateMore = marketDateMore;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.filter = filter;
    this.impactAnalysisTitle = impactAnalysisTitle;
    this.marketChart = marketChart;
    this.oneHourImpact = oneHourImpact;
    this.tvFilter = tvFilter;
    this.tvFilterArrow = tvFilterArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static NewsLayoutEventMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutEventMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from the parent's
    // type without attaching it, and the attach is then done once, explicitly. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.news_layout_event_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutEventMarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the error names the
      // earliest one: with marketDateRecycler found but marketDateMore absent, id still holds
      // R.id.marketDateMore at the break.
      id = R.id.marketDateRecycler;
      // findChildViewById is generic, so the cast to RecyclerView happens at this assignment; a
      // view of another type carrying this id throws ClassCastException rather than being reported
      // as missing.
      RecyclerView marketDateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (marketDateRecycler == null) {
        break missingId;
      }

      id = R.id.marketDateMore;
      FrameLayout marketDateMore = ViewBindings.findChildViewById(rootView, id);
      if (marketDateMore == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.filter;
      RLinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.impactAnalysisTitle;
      GoogleTextView impactAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (impactAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.marketChart;
      FrameLayout marketChart = ViewBindings.findChildViewById(rootView, id);
      if (marketChart == null) {
        break missingId;
      }

      id = R.id.oneHourImpact;
      GoogleTextView oneHourImpact = ViewBindings.findChildViewById(rootView, id);
      if (oneHourImpact == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      GoogleTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterArrow;
      AppCompatImageView tvFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterArrow == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and it is reached only after all
      // ten lookups succeed.
      return new NewsLayoutEventMarketBinding((ConstraintLayout) rootView, marketDateRecycler,
          marketDateMore, divider1, divider2, filter, impactAnalysisTitle, marketChart, oneHourImpact,
          tvFilter, tvFilterArrow);
    }
    // Reached only through a break, so id is the id that failed; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
