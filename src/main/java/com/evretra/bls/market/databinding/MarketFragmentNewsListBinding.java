/*
 * Wraps the news list layout, whose root view is itself the list, so getRoot and vList return the
 * same BlsDataListView. inflate builds the view tree and hands its root to bind, which only checks
 * the root for null and casts it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.BlsDataListView;

public final class MarketFragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final BlsDataListView rootView;

  @NonNull
  public final BlsDataListView vList;

  private MarketFragmentNewsListBinding(@NonNull BlsDataListView rootView,
      @NonNull BlsDataListView vList) {
    this.rootView = rootView;
    this.vList = vList;
  }

  @Override
  @NonNull
  public BlsDataListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent supply layout params, and the call
    // still returns this layout's root rather than the parent. The attach below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.market_fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentNewsListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    BlsDataListView vList = (BlsDataListView) rootView;

    return new MarketFragmentNewsListBinding((BlsDataListView) rootView, vList);
  }
}
