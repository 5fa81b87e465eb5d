/*
 * Binds the vip_fragment_subscribed layout, rooted at a SmartRefreshLayout, to a holder with typed
 * references to its RecyclerView and one text view. Callers either inflate through an overload or
 * pass an existing root to bind. bind looks up both children, throws if either is absent, and only
 * then builds the holder, whose getRoot returns the refresh layout.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipFragmentSubscribedBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView subscribedRv;

  @NonNull
  public final GoogleTextView tvPopular;

  private VipFragmentSubscribedBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView subscribedRv, @NonNull GoogleTextView tvPopular) {
    this.rootView = rootView;
    this.subscribedRv = subscribedRv;
    this.tvPopular = tvPopular;
  }

  @NonNull
  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind needs; attaching
    // happens by hand below and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.vip_fragment_subscribed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentSubscribedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // subscribed_rv is checked first, so if both children are absent the exception names
    // subscribed_rv, not tv_popular.
    missingId: {
      id = R.id.subscribed_rv;
      RecyclerView subscribedRv = ViewBindings.findChildViewById(rootView, id);
      if (subscribedRv == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      GoogleTextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      // Both children were found; the cast requires the bound root to be a SmartRefreshLayout,
      // else a ClassCastException is thrown here.
      return new VipFragmentSubscribedBinding((SmartRefreshLayout) rootView, subscribedRv,
          tvPopular);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
