/*
 * Attaches the market_view_statistical_data layout to a caller-supplied parent and binds five of
 * its views to typed fields, including a RecyclerView and two UpDownDirectionView instances.
 * inflate hands parent to bind, so getRoot returns the caller's container.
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
import com.evretra.bls.market.detail.main.v2.view.UpDownDirectionView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewStatisticalDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MirrorImageView ivNext;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final UpDownDirectionView todayUpDown;

  /**
   * Bound from R.id.week_52_up_down; the field name drops the underscores, so searching for the
   * field name will not find the layout ID.
   */
  @NonNull
  public final UpDownDirectionView week52UpDown;

  private MarketViewStatisticalDataBinding(@NonNull View rootView,
      @NonNull MirrorImageView ivNext, @NonNull RecyclerView recycle, @NonNull GoogleTextView title,
      @NonNull UpDownDirectionView todayUpDown, @NonNull UpDownDirectionView week52UpDown) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.recycle = recycle;
    this.title = title;
    this.todayUpDown = todayUpDown;
    this.week52UpDown = week52UpDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewStatisticalDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views from the layout are added to parent here, and bind then searches all of parent's
    // descendants, not only those just inflated.
    inflater.inflate(R.layout.market_view_statistical_data, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewStatisticalDataBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup ends the chain; a layout without today_up_down throws with that ID
    // even if week_52_up_down is also missing, because later lookups never run.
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

      id = R.id.today_up_down;
      UpDownDirectionView todayUpDown = ViewBindings.findChildViewById(rootView, id);
      if (todayUpDown == null) {
        break missingId;
      }

      id = R.id.week_52_up_down;
      UpDownDirectionView week52UpDown = ViewBindings.findChildViewById(rootView, id);
      if (week52UpDown == null) {
        break missingId;
      }

      // The two UpDownDirectionView fields are filled from separate IDs, so swapping today_up_down
      // and week_52_up_down in the layout would swap which view each field refers to without any
      // error.
      return new MarketViewStatisticalDataBinding(rootView, ivNext, recycle, title, todayUpDown,
          week52UpDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
