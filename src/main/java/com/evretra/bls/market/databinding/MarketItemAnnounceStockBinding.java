/*
 * Binds market_item_announce_stock, a ConstraintLayout with two Barrier helpers and six
 * GoogleTextViews. bind looks up all eight ids in a fixed order and constructs the binding only
 * when each one resolves; otherwise it throws with the first absent id. The barriers are held as
 * fields too, so the layout must keep both of them under these ids even though they show no text.
 * Both inflate overloads end in bind, and getRoot returns the ConstraintLayout.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemAnnounceStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper and a View subclass, so findChildViewById can return it
   * like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final GoogleTextView tvChgRate;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPre;

  @NonNull
  public final GoogleTextView tvPreChgRate;

  @NonNull
  public final GoogleTextView tvPrePrice;

  @NonNull
  public final GoogleTextView tvPrice;

  private MarketItemAnnounceStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1, @NonNull GoogleTextView tvChgRate,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvPre,
      @NonNull GoogleTextView tvPreChgRate, @NonNull GoogleTextView tvPrePrice,
      @NonNull GoogleTextView tvPrice) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.tvChgRate = tvChgRate;
    this.tvName = tvName;
    this.tvPre = tvPre;
    this.tvPreChgRate = tvPreChgRate;
    this.tvPrePrice = tvPrePrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemAnnounceStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemAnnounceStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent to inflate only supplies its layout params. Attachment happens through
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.market_item_announce_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemAnnounceStockBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run barrier, barrier1, then the text views. For example, with tv_pre and
    // tv_price both missing, id stops at R.id.tv_pre, and tv_pre_chg_rate and the lookups after it
    // are never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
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

      id = R.id.tv_pre;
      GoogleTextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_pre_chg_rate;
      GoogleTextView tvPreChgRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreChgRate == null) {
        break missingId;
      }

      id = R.id.tv_pre_price;
      GoogleTextView tvPrePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      GoogleTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new MarketItemAnnounceStockBinding((ConstraintLayout) rootView, barrier, barrier1,
          tvChgRate, tvName, tvPre, tvPreChgRate, tvPrePrice, tvPrice);
    }
    // Reachable only by break, so id always holds the lookup that returned null, and its resource
    // name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
