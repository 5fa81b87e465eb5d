/*
 * Inflates or binds the home news list layout: a LinearLayout root with a BlsDataListView exposed
 * as recycle and an AdView exposed as viewAd. The inflate overloads forward to bind. bind looks up
 * recycle first and then view_ad, and throws a NullPointerException naming the first id that is
 * absent.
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
import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class NewsFragmentHomeNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.recycle. Despite the name, its type is BlsDataListView.
   */
  @NonNull
  public final BlsDataListView recycle;

  /**
   * Bound from R.id.view_ad during bind and never null in a constructed binding.
   */
  @NonNull
  public final AdView viewAd;

  private NewsFragmentHomeNewsListBinding(@NonNull LinearLayout rootView,
      @NonNull BlsDataListView recycle, @NonNull AdView viewAd) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentHomeNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentHomeNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The view is added to parent below only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.news_fragment_home_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentHomeNewsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup first stores its id so that after a break the failing id is known. Example: if
    // recycle is found but view_ad is missing, id is R.id.view_ad when the block exits.
    missingId: {
      id = R.id.recycle;
      BlsDataListView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.view_ad;
      AdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NewsFragmentHomeNewsListBinding((LinearLayout) rootView, recycle, viewAd);
    }
    // getResourceName gives the name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
