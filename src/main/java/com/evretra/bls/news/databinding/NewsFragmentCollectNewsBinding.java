/*
 * Inflates or binds the collected-news layout: a RelativeLayout root with one BlsDataListView,
 * exposed as blvNewsList. The inflate overloads hand the new view to bind. bind finds the list by
 * id and throws a NullPointerException naming that id when it is absent.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class NewsFragmentCollectNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found through R.id.blv_news_list during bind, so a constructed binding always holds a non-null
   * list.
   */
  @NonNull
  public final BlsDataListView blvNewsList;

  private NewsFragmentCollectNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull BlsDataListView blvNewsList) {
    this.rootView = rootView;
    this.blvNewsList = blvNewsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCollectNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCollectNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent below only on request. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.news_fragment_collect_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCollectNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only one id is checked, so a break here always means blv_news_list was not found.
    missingId: {
      id = R.id.blv_news_list;
      BlsDataListView blvNewsList = ViewBindings.findChildViewById(rootView, id);
      if (blvNewsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new NewsFragmentCollectNewsBinding((RelativeLayout) rootView, blvNewsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
