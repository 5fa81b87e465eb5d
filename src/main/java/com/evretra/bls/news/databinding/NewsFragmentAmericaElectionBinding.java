/*
 * Wraps the news_fragment_america_election layout, whose root is a WebNestedScrollableHost, so
 * callers get that root typed without looking it up. Both inflate overloads funnel into bind,
 * which casts the view and builds the binding.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.WebNestedScrollableHost;

public final class NewsFragmentAmericaElectionBinding implements ViewBinding {
  @NonNull
  private final WebNestedScrollableHost rootView;

  @NonNull
  public final WebNestedScrollableHost root;

  private NewsFragmentAmericaElectionBinding(@NonNull WebNestedScrollableHost rootView,
      @NonNull WebNestedScrollableHost root) {
    this.rootView = rootView;
    // Both fields end up holding the same view instance, because bind passes the cast root for
    // each.
    this.root = root;
  }

  @Override
  @NonNull
  public WebNestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentAmericaElectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentAmericaElectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, because attaching here would
    // return the parent rather than the layout's own root.
    View root = inflater.inflate(R.layout.news_fragment_america_election, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentAmericaElectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a WebNestedScrollableHost throws ClassCastException.
    WebNestedScrollableHost root = (WebNestedScrollableHost) rootView;

    return new NewsFragmentAmericaElectionBinding((WebNestedScrollableHost) rootView, root);
  }
}
