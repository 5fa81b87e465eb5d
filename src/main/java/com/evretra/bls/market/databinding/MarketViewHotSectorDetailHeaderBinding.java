/*
 * Gives typed access to the six text views of the market_view_hot_sector_detail_header layout.
 * inflate places the layout's views inside the given parent and then binds against that parent.
 * bind finds each child by id in turn and either builds the binding with all six or throws a
 * NullPointerException naming the first id it could not find. Fields are final and set once by the
 * private constructor.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds market_view_hot_sector_detail_header, a &lt;merge&gt; layout: its views are added straight to the parent passed to inflate,
 * and that parent is the root returned by getRoot().
 */
public final class MarketViewHotSectorDetailHeaderBinding implements ViewBinding {
  /**
   * Whatever view bind was given; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GoogleTextView tvBrief;

  @NonNull
  public final GoogleTextView tvChgRate;

  @NonNull
  public final GoogleTextView tvDecline;

  @NonNull
  public final GoogleTextView tvRising;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTotal;

  /**
   * Only bind calls this, and only once all six views were found.
   */
  private MarketViewHotSectorDetailHeaderBinding(@NonNull View rootView,
      @NonNull GoogleTextView tvBrief, @NonNull GoogleTextView tvChgRate,
      @NonNull GoogleTextView tvDecline, @NonNull GoogleTextView tvRising,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTotal) {
    this.rootView = rootView;
    this.tvBrief = tvBrief;
    this.tvChgRate = tvChgRate;
    this.tvDecline = tvDecline;
    this.tvRising = tvRising;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewHotSectorDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since the layout's views can only be inflated into an
    // existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent; bind then searches that parent, not the inflater's return
    // value.
    inflater.inflate(R.layout.market_view_hot_sector_detail_header, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewHotSectorDetailHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      // findChildViewById is generic, so a view with this id but a different class would fail with
      // a ClassCastException at this assignment rather than come back as null.
      id = R.id.tv_brief;
      GoogleTextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_chg_rate;
      GoogleTextView tvChgRate = ViewBindings.findChildViewById(rootView, id);
      if (tvChgRate == null) {
        break missingId;
      }

      id = R.id.tv_decline;
      GoogleTextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tv_rising;
      GoogleTextView tvRising = ViewBindings.findChildViewById(rootView, id);
      if (tvRising == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      GoogleTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new MarketViewHotSectorDetailHeaderBinding(rootView, tvBrief, tvChgRate, tvDecline,
          tvRising, tvTitle, tvTotal);
    }
    // id still holds the value set just before the failed lookup, so the name matches the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
