/*
 * Binds the market_item_major_currency_list layout to public final fields: a LinearLayout root
 * holding a MirrorImageView, a MajorCurrencyListView, a BLStateLayout and a title GoogleTextView.
 * Construction runs inflate, then bind, then the private constructor. bind rejects the view at the
 * first child it cannot find, so callers get either all four fields set or an exception.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.cryptocurrency.view.MajorCurrencyListView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

public final class MarketItemMajorCurrencyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MirrorImageView ivNext;

  @NonNull
  public final MajorCurrencyListView rvList;

  /**
   * Looked up under the resource ID stateLayout, unlike the snake_case IDs of its siblings, so the
   * layout must keep that exact ID.
   */
  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView title;

  private MarketItemMajorCurrencyListBinding(@NonNull LinearLayout rootView,
      @NonNull MirrorImageView ivNext, @NonNull MajorCurrencyListView rvList,
      @NonNull BLStateLayout stateLayout, @NonNull GoogleTextView title) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.rvList = rvList;
    this.stateLayout = stateLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemMajorCurrencyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemMajorCurrencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root itself. The optional attach below
    // then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.market_item_major_currency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemMajorCurrencyListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.iv_next;
      MirrorImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MajorCurrencyListView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MarketItemMajorCurrencyListBinding((LinearLayout) rootView, ivNext, rvList,
          stateLayout, title);
    }
    // With rv_list absent, for instance, id is R.id.rv_list here, and getResourceName gives a name
    // of the form package:id/rv_list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
