/*
 * Inflates or binds the home news layout: a LinearLayout root with a TabLayout and a
 * NoScrollViewPager. The root is exposed both through getRoot and as the field llContain. bind
 * looks up the tab layout and then the pager by id, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class NewsFragmentHomeNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, not a separate child, so llContain and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPage;

  private NewsFragmentHomeNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContain, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.llContain = llContain;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters. When attachToParent is
    // true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.news_fragment_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentHomeNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Taken from the root by cast rather than by id lookup, so it can only fail with
      // ClassCastException, raised before any id check when the root is not a LinearLayout. It
      // never reaches the missing-id path.
      LinearLayout llContain = (LinearLayout) rootView;

      // From here on id records the current lookup. If tabLayout is found and view_page is not, id
      // is R.id.view_page after the break.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_page;
      NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // llContain is passed for both rootView and llContain because both are the same root object.
      return new NewsFragmentHomeNewsBinding(llContain, llContain, tabLayout, viewPage);
    }
    // Converts the id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
