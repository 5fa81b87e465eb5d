/*
 * Binds the market_item_hot_sectors layout, holding its LinearLayout root, one RLinearLayout and
 * four text views as final fields. Both inflate overloads produce a root view and pass it to bind.
 * bind finds the five children by id in field order. It returns a new instance only if all five
 * exist; otherwise it throws a NullPointerException that names the id of the first missing child.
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
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketItemHotSectorsBinding implements ViewBinding {
  /**
   * Private and set once; getRoot is the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RLinearLayout llB;

  @NonNull
  public final GoogleTextView tvChg;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvSymbol;

  @NonNull
  public final GoogleTextView tvTotalChg;

  /**
   * Only bind constructs instances, so every field here is already known to be non-null.
   */
  private MarketItemHotSectorsBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout llB, @NonNull GoogleTextView tvChg, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvSymbol, @NonNull GoogleTextView tvTotalChg) {
    this.rootView = rootView;
    this.llB = llB;
    this.tvChg = tvChg;
    this.tvName = tvName;
    this.tvSymbol = tvSymbol;
    this.tvTotalChg = tvTotalChg;
  }

  /**
   * Narrows the interface's View to LinearLayout, so callers can use LinearLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attach false, leaving the root detached and without parent layout
   * params.
   */
  @NonNull
  public static MarketItemHotSectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false. When attachToParent is true the root is added
   * afterwards with addView, and bind sees the same root in both cases.
   */
  @NonNull
  public static MarketItemHotSectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_hot_sectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemHotSectorsBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup so a missing view can be named in the error.
    int id;
    // Every failed lookup leaves id at that child's value and breaks here, skipping the remaining
    // lookups and the return.
    missingId: {
      id = R.id.ll_b;
      RLinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.tv_chg;
      GoogleTextView tvChg = ViewBindings.findChildViewById(rootView, id);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If this lookup fails after ll_b, tv_chg and tv_name were found, id holds R.id.tv_symbol
      // and the exception names tv_symbol.
      id = R.id.tv_symbol;
      GoogleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_total_chg;
      GoogleTextView tvTotalChg = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new MarketItemHotSectorsBinding((LinearLayout) rootView, llB, tvChg, tvName, tvSymbol,
          tvTotalChg);
    }
    // Turns the integer id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
