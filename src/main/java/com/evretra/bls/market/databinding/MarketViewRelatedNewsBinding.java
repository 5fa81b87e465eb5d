/*
 * Binds the market_view_related_news layout's image, list and title views as typed fields. bind
 * looks them up in order under the given root and throws a NullPointerException naming the first
 * id it cannot find. inflate attaches the layout to the parent and then binds against that parent,
 * so getRoot returns the parent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewRelatedNewsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MirrorImageView ivNext;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final GoogleTextView title;

  private MarketViewRelatedNewsBinding(@NonNull View rootView, @NonNull MirrorImageView ivNext,
      @NonNull RecyclerView recycle, @NonNull GoogleTextView title) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.recycle = recycle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewRelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind then finds them from there.
    inflater.inflate(R.layout.market_view_related_news, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewRelatedNewsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw below; only the return inside completes normally.
    missingId: {
      id = R.id.iv_next;
      MirrorImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MarketViewRelatedNewsBinding(rootView, ivNext, recycle, title);
    }
    // If only recycle is absent, the iv_next lookup succeeds, id becomes R.id.recycle, and that
    // name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
