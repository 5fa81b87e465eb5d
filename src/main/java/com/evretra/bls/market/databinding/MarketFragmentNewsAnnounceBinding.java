/*
 * Binds market_fragment_news_announce, whose root view is itself the BlsDataListView, so no child
 * lookup is needed and bind cannot fail on a missing id.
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

public final class MarketFragmentNewsAnnounceBinding implements ViewBinding {
  @NonNull
  private final BlsDataListView rootView;

  @NonNull
  public final BlsDataListView recycleView;

  private MarketFragmentNewsAnnounceBinding(@NonNull BlsDataListView rootView,
      @NonNull BlsDataListView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public BlsDataListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentNewsAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentNewsAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_fragment_news_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentNewsAnnounceBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would be stored in both
    // fields; the annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recycleView and rootView are the same object; the cast throws ClassCastException if the
    // layout's root is another view type.
    BlsDataListView recycleView = (BlsDataListView) rootView;

    return new MarketFragmentNewsAnnounceBinding((BlsDataListView) rootView, recycleView);
  }
}
