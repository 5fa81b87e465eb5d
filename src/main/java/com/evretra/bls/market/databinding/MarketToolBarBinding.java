/*
 * Binds the market_tool_bar layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own, so that parent becomes this binding's root.
 * inflate therefore needs a non-null parent and returns a binding over it. bind then finds four
 * image views, a LinearLayout container and three text views among the root's descendants,
 * throwing on the first id not found.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketToolBarBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the toolbar's views were added to, not
   * a view taken from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MirrorImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final MirrorImageView ivShare;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final GoogleTextView tvChange;

  @NonNull
  public final GoogleTextView tvChgRate;

  @NonNull
  public final GoogleTextView tvName;

  private MarketToolBarBinding(@NonNull View rootView, @NonNull MirrorImageView ivLeft,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSelect,
      @NonNull MirrorImageView ivShare, @NonNull LinearLayout llInfo,
      @NonNull GoogleTextView tvChange, @NonNull GoogleTextView tvChgRate,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivSearch = ivSearch;
    this.ivSelect = ivSelect;
    this.ivShare = ivShare;
    this.llInfo = llInfo;
    this.tvChange = tvChange;
    this.tvChgRate = tvChgRate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required: the layout's views are added directly into it, so there is nothing to
   * bind without one.
   */
  @NonNull
  public static MarketToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail here with a message naming it, before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become parent's children
    // and the returned view is not needed.
    inflater.inflate(R.layout.market_tool_bar, parent);
    // Binds the parent, not an inflated root, so every lookup below searches all of parent's
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static MarketToolBarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_left;
      MirrorImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MirrorImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_change;
      GoogleTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_chg_rate;
      GoogleTextView tvChgRate = ViewBindings.findChildViewById(rootView, id);
      if (tvChgRate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is stored without a cast, unlike bindings whose layout has its own root, since
      // any View may act as the container.
      return new MarketToolBarBinding(rootView, ivLeft, ivSearch, ivSelect, ivShare, llInfo,
          tvChange, tvChgRate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
