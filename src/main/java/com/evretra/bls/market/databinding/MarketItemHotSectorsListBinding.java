/*
 * Binds the market_item_hot_sectors_list layout and keeps three children: a MirrorImageView, a
 * HotSectorsListView and a BLStateLayout, under a LinearLayout root. inflate produces the root
 * view and passes it to bind. bind checks the three ids in a fixed order and returns an instance
 * only when all are present. A missing child ends in a NullPointerException naming its id.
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
import com.evretra.bls.market.cryptocurrency.view.HotSectorsListView;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

public final class MarketItemHotSectorsListBinding implements ViewBinding {
  /**
   * Set once by the constructor and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MirrorImageView ivNext;

  @NonNull
  public final HotSectorsListView rvList;

  @NonNull
  public final BLStateLayout stateLayout;

  /**
   * Private, so callers go through bind and always get all three views non-null.
   */
  private MarketItemHotSectorsListBinding(@NonNull LinearLayout rootView,
      @NonNull MirrorImageView ivNext, @NonNull HotSectorsListView rvList,
      @NonNull BLStateLayout stateLayout) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.rvList = rvList;
    this.stateLayout = stateLayout;
  }

  /**
   * Returns the root typed as LinearLayout rather than the interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemHotSectorsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation; adding the root to it is a
   * separate addView step, taken only when attachToParent is true.
   */
  @NonNull
  public static MarketItemHotSectorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_hot_sectors_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemHotSectorsListBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup so a missing view can be named in the error.
    int id;
    // A miss at any of the three lookups breaks out with id still holding that child's id, which
    // the code after the block reports.
    missingId: {
      id = R.id.iv_next;
      MirrorImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rv_list;
      HotSectorsListView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // This id uses a camel-case resource name, so a failure here reports it as stateLayout
      // rather than in underscore form.
      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new MarketItemHotSectorsListBinding((LinearLayout) rootView, ivNext, rvList,
          stateLayout);
    }
    // For example, if only rv_list is missing, iv_next is found, id stays at R.id.rv_list, and the
    // message ends in its full name in the form package:id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
