/*
 * Gives typed access to the views of the search fragment layout, whose root is a BLStateLayout.
 * Inflation uses R.layout.maincontainer_fragment_search and always ends in bind. bind resolves a
 * refresh layout, a scroll view and a run of FrameLayout sections under the root, then calls the
 * private constructor. If any of them is absent, bind throws instead of returning a partial
 * binding. Code that holds an instance can therefore read every field without a null check.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.StickyScrollView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MaincontainerFragmentSearchBinding implements ViewBinding {
  @NonNull
  private final BLStateLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Refers to the root view, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final StickyScrollView sv;

  @NonNull
  public final FrameLayout vAnalyst;

  @NonNull
  public final FrameLayout vCalendar;

  @NonNull
  public final FrameLayout vData;

  @NonNull
  public final FrameLayout vHomeColumn;

  @NonNull
  public final FrameLayout vHomeNews;

  @NonNull
  public final FrameLayout vMarket;

  @NonNull
  public final FrameLayout vNews;

  @NonNull
  public final FrameLayout vUser;

  @NonNull
  public final FrameLayout vVideo;

  /**
   * Private, so bind is the only way to get an instance, and it reaches this only after every
   * lookup succeeded.
   */
  private MaincontainerFragmentSearchBinding(@NonNull BLStateLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull BLStateLayout stateLayout,
      @NonNull StickyScrollView sv, @NonNull FrameLayout vAnalyst, @NonNull FrameLayout vCalendar,
      @NonNull FrameLayout vData, @NonNull FrameLayout vHomeColumn, @NonNull FrameLayout vHomeNews,
      @NonNull FrameLayout vMarket, @NonNull FrameLayout vNews, @NonNull FrameLayout vUser,
      @NonNull FrameLayout vVideo) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
    this.sv = sv;
    this.vAnalyst = vAnalyst;
    this.vCalendar = vCalendar;
    this.vData = vData;
    this.vHomeColumn = vHomeColumn;
    this.vHomeNews = vHomeNews;
    this.vMarket = vMarket;
    this.vNews = vNews;
    this.vUser = vUser;
    this.vVideo = vVideo;
  }

  @Override
  @NonNull
  public BLStateLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout parameters, and the view is
   * returned unattached.
   */
  @NonNull
  public static MaincontainerFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; attaching is a separate
   * addView step. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static MaincontainerFragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maincontainer_fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerFragmentSearchBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast runs only after smart_refresh_layout was found. With a missing refresh layout,
      // the NullPointerException naming it comes first, before any ClassCastException a root of
      // the wrong type would cause.
      BLStateLayout stateLayout = (BLStateLayout) rootView;

      id = R.id.sv;
      StickyScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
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

      id = R.id.v_news;
      FrameLayout vNews = ViewBindings.findChildViewById(rootView, id);
      if (vNews == null) {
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

      // rootView is cast again and passed both as the private root and as stateLayout, so those
      // two refer to one object.
      return new MaincontainerFragmentSearchBinding((BLStateLayout) rootView, smartRefreshLayout,
          stateLayout, sv, vAnalyst, vCalendar, vData, vHomeColumn, vHomeNews, vMarket, vNews,
          vUser, vVideo);
    }
    // Only a break from the block gets here; id then names the first lookup that returned null,
    // and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
