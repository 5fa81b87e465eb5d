/*
 * Binds the news_activity_calendar_detail layout, whose top view must be a ConstraintLayout, to
 * typed references for 13 descendant views. inflate builds the hierarchy and passes its root to
 * bind. bind looks up each id in order, stops at the first one that is absent, and throws naming
 * it. Otherwise it calls the private constructor, so every field of a returned instance is
 * non-null. The instance holds nothing but these references into one hierarchy.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsActivityCalendarDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final ImageView ivBar;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivDatalist;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayoutCompat shareImgContainer;

  @NonNull
  public final GoogleTextView tvDateEnd;

  @NonNull
  public final GoogleTextView tvDateStart;

  @NonNull
  public final GoogleTextView tvDateTo;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final FrameLayout vMarketChart;

  /**
   * vRoot is a descendant found by the id v_root, not the object getRoot returns; the two are
   * different views.
   */
  @NonNull
  public final FrameLayout vRoot;

  /**
   * Called only from bind after all 13 lookups succeed. It stores the references without checks.
   */
  private NewsActivityCalendarDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull ImageView ivBar, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivDatalist, @NonNull ImageView ivLine,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayoutCompat shareImgContainer, @NonNull GoogleTextView tvDateEnd,
      @NonNull GoogleTextView tvDateStart, @NonNull GoogleTextView tvDateTo,
      @NonNull LinearLayout vContent, @NonNull FrameLayout vMarketChart,
      @NonNull FrameLayout vRoot) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.ivBar = ivBar;
    this.ivCalendar = ivCalendar;
    this.ivDatalist = ivDatalist;
    this.ivLine = ivLine;
    this.nestedScrollView = nestedScrollView;
    this.shareImgContainer = shareImgContainer;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateTo = tvDateTo;
    this.vContent = vContent;
    this.vMarketChart = vMarketChart;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static NewsActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the layout's top view rather than
    // the parent. Attaching, when requested, happens on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.news_activity_calendar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a hierarchy inflated elsewhere. Only descendants of rootView are searched, so an
   * id placed on the top element itself counts as missing.
   */
  @NonNull
  public static NewsActivityCalendarDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_bar;
      ImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_datalist;
      ImageView ivDatalist = ViewBindings.findChildViewById(rootView, id);
      if (ivDatalist == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.shareImgContainer;
      // The lookup uses the id as it is named in R.id. A view with this id that is not a
      // LinearLayoutCompat throws ClassCastException at this assignment instead of being reported
      // missing.
      LinearLayoutCompat shareImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareImgContainer == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      GoogleTextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      GoogleTextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_date_to;
      GoogleTextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_market_chart;
      FrameLayout vMarketChart = ViewBindings.findChildViewById(rootView, id);
      if (vMarketChart == null) {
        break missingId;
      }

      id = R.id.v_root;
      FrameLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // Reached only when no lookup hit break, so every argument is non-null. The cast of rootView
      // is the last step that can still fail.
      return new NewsActivityCalendarDetailBinding((ConstraintLayout) rootView, flActionbar, ivBar,
          ivCalendar, ivDatalist, ivLine, nestedScrollView, shareImgContainer, tvDateEnd,
          tvDateStart, tvDateTo, vContent, vMarketChart, vRoot);
    }
    // id holds the value set just before the failed lookup, for example R.id.nested_scroll_view if
    // every earlier id was found. getResourceName throws Resources.NotFoundException for an id
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
