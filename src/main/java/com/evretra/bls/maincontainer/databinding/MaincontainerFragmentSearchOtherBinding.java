/*
 * Gives typed access to the views of the alternate search fragment layout, whose root is a
 * FrameLayout. Either inflate method loads R.layout.maincontainer_fragment_search_other and passes
 * the root to bind. bind resolves a refresh layout, a scroll view, title and "more" text views, an
 * arrow image, a LinearLayout group and a series of FrameLayout sections, each by ID beneath the
 * root. The root is cast only in the final constructor call. A missing child therefore always
 * fails with the named NullPointerException before the root's type is checked.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.StickyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MaincontainerFragmentSearchOtherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StickyScrollView sv;

  @NonNull
  public final GoogleTextView tvMore;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final FrameLayout vAnalyst;

  @NonNull
  public final FrameLayout vCalendar;

  @NonNull
  public final FrameLayout vData;

  @NonNull
  public final LinearLayout vGroup;

  @NonNull
  public final FrameLayout vHomeColumn;

  @NonNull
  public final FrameLayout vHomeNews;

  @NonNull
  public final FrameLayout vMarket;

  @NonNull
  public final MirrorImageView vMoreArrow;

  @NonNull
  public final FrameLayout vNews;

  /**
   * Looked up by ID among the root's children rather than taken from the root, so it is a separate
   * view from rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout vRoot;

  @NonNull
  public final FrameLayout vUser;

  @NonNull
  public final FrameLayout vVideo;

  /**
   * Private; reached only from bind once every lookup has produced a non-null view.
   */
  private MaincontainerFragmentSearchOtherBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StickyScrollView sv,
      @NonNull GoogleTextView tvMore, @NonNull GoogleTextView tvTitle,
      @NonNull FrameLayout vAnalyst, @NonNull FrameLayout vCalendar, @NonNull FrameLayout vData,
      @NonNull LinearLayout vGroup, @NonNull FrameLayout vHomeColumn,
      @NonNull FrameLayout vHomeNews, @NonNull FrameLayout vMarket,
      @NonNull MirrorImageView vMoreArrow, @NonNull FrameLayout vNews, @NonNull FrameLayout vRoot,
      @NonNull FrameLayout vUser, @NonNull FrameLayout vVideo) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sv = sv;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.vAnalyst = vAnalyst;
    this.vCalendar = vCalendar;
    this.vData = vData;
    this.vGroup = vGroup;
    this.vHomeColumn = vHomeColumn;
    this.vHomeNews = vHomeNews;
    this.vMarket = vMarket;
    this.vMoreArrow = vMoreArrow;
    this.vNews = vNews;
    this.vRoot = vRoot;
    this.vUser = vUser;
    this.vVideo = vVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerFragmentSearchOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerFragmentSearchOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maincontainer_fragment_search_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerFragmentSearchOtherBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first check runs on the refresh layout. If both it and later views are missing, only
      // smart_refresh_layout is reported, because the first break ends the search.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sv;
      StickyScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_more;
      GoogleTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_analyst;
      FrameLayout vAnalyst = ViewBindings.findChildViewById(rootView, id);
      if (vAnalyst == null) {
        break missingId;
      }

      id = R.id.v_calendar;
      FrameLayout vCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vCalendar == null) {
        break missingId;
      }

      id = R.id.v_data;
      FrameLayout vData = ViewBindings.findChildViewById(rootView, id);
      if (vData == null) {
        break missingId;
      }

      id = R.id.v_group;
      LinearLayout vGroup = ViewBindings.findChildViewById(rootView, id);
      if (vGroup == null) {
        break missingId;
      }

      id = R.id.v_home_column;
      FrameLayout vHomeColumn = ViewBindings.findChildViewById(rootView, id);
      if (vHomeColumn == null) {
        break missingId;
      }

      id = R.id.v_home_news;
      FrameLayout vHomeNews = ViewBindings.findChildViewById(rootView, id);
      if (vHomeNews == null) {
        break missingId;
      }

      id = R.id.v_market;
      FrameLayout vMarket = ViewBindings.findChildViewById(rootView, id);
      if (vMarket == null) {
        break missingId;
      }

      id = R.id.v_more_arrow;
      MirrorImageView vMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (vMoreArrow == null) {
        break missingId;
      }

      id = R.id.v_news;
      FrameLayout vNews = ViewBindings.findChildViewById(rootView, id);
      if (vNews == null) {
        break missingId;
      }

      // The root itself is never matched here: the lookup searches below the root, so this ID must
      // sit on a descendant.
      id = R.id.v_root;
      FrameLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      id = R.id.v_user;
      FrameLayout vUser = ViewBindings.findChildViewById(rootView, id);
      if (vUser == null) {
        break missingId;
      }

      id = R.id.v_video;
      FrameLayout vVideo = ViewBindings.findChildViewById(rootView, id);
      if (vVideo == null) {
        break missingId;
      }

      // The only cast of the root. If the root is not a FrameLayout, ClassCastException is thrown
      // here, after all child lookups have passed.
      return new MaincontainerFragmentSearchOtherBinding((FrameLayout) rootView, smartRefreshLayout,
          sv, tvMore, tvTitle, vAnalyst, vCalendar, vData, vGroup, vHomeColumn, vHomeNews, vMarket,
          vMoreArrow, vNews, vRoot, vUser, vVideo);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    // It is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
