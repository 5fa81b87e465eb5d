/*
 * Holds typed references to the views of the news_fragment_calendar_home layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up seven children by id in a fixed order and throws a NullPointerException naming the
 * first missing id. It takes vRoot directly from the root instead of looking it up. A returned
 * binding therefore has all eight fields non-null, and vRoot is the same object getRoot() returns.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.NestedScrollableHost;

/**
 * Instances come only from bind via the private constructor, and all fields are final.
 */
public final class NewsFragmentCalendarHomeBinding implements ViewBinding {
  /**
   * The layout root cast to CoordinatorLayout. It is the same object as vRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clScroll;

  @NonNull
  public final FragmentContainerView flContainer;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final NestedScrollableHost nshDays;

  @NonNull
  public final RecyclerView rvCalendarDays;

  /**
   * Refers to the root itself rather than a child, so it can never be missing, and it always
   * equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout vRoot;

  @NonNull
  public final View vShadow;

  private NewsFragmentCalendarHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clScroll, @NonNull FragmentContainerView flContainer,
      @NonNull AppCompatImageView ivCalendar, @NonNull AppCompatImageView ivSetting,
      @NonNull NestedScrollableHost nshDays, @NonNull RecyclerView rvCalendarDays,
      @NonNull CoordinatorLayout vRoot, @NonNull View vShadow) {
    this.rootView = rootView;
    this.clScroll = clScroll;
    this.flContainer = flContainer;
    this.ivCalendar = ivCalendar;
    this.ivSetting = ivSetting;
    this.nshDays = nshDays;
    this.rvCalendarDays = rvCalendarDays;
    this.vRoot = vRoot;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCalendarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the tree stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCalendarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's root for bind, not the
    // parent. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.news_fragment_calendar_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCalendarHomeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // A view of another class under one of these ids fails with ClassCastException on assignment.
    // A missing one breaks out with id set to that view's id.
    missingId: {
      id = R.id.cl_scroll;
      ConstraintLayout clScroll = ViewBindings.findChildViewById(rootView, id);
      if (clScroll == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FragmentContainerView flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // Example: if cl_scroll through iv_setting are found but nsh_days is not, id equals
      // R.id.nsh_days at the break. rv_calendar_days and v_shadow are never checked.
      id = R.id.nsh_days;
      NestedScrollableHost nshDays = ViewBindings.findChildViewById(rootView, id);
      if (nshDays == null) {
        break missingId;
      }

      id = R.id.rv_calendar_days;
      RecyclerView rvCalendarDays = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarDays == null) {
        break missingId;
      }

      // No lookup and no change to id here. If the root is not a CoordinatorLayout, this cast
      // throws ClassCastException before v_shadow is checked.
      CoordinatorLayout vRoot = (CoordinatorLayout) rootView;

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as vRoot. The constructor stores it in both
      // fields.
      return new NewsFragmentCalendarHomeBinding((CoordinatorLayout) rootView, clScroll,
          flContainer, ivCalendar, ivSetting, nshDays, rvCalendarDays, vRoot, vShadow);
    }
    // Reached only by a break, so id is the last id assigned before the failed lookup. vRoot never
    // sets id, so it can never be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
