/*
 * Binds the views of the chat_fragment_subscription_home layout to typed fields, so a fragment can
 * reach them without looking each one up. Either inflate overload builds the view tree and hands
 * its root to bind. bind resolves the container, tab strip and pager by id and wraps them, with
 * the root, in a new instance. If any of them is absent, it throws instead.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.chat.R;
import com.google.android.material.tabs.TabLayout;

public final class ChatFragmentSubscriptionHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp;

  private ChatFragmentSubscriptionHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flContainer, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentSubscriptionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentSubscriptionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type, while attaching is left to the next step. That step calls addView on parent,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_fragment_subscription_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentSubscriptionHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is cast rather than looked up, because
      // findChildViewById searches only the root's descendants. A root of any other type fails
      // here with ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ChatFragmentSubscriptionHomeBinding((NestedScrollView) rootView, flContainer,
          scrollView, tabLayout, vp);
    }
    // Only the first absent id in lookup order is named. For example, with both tab_layout and vp
    // missing, the message names tab_layout, because the search stops before vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
