/*
 * Binds the share bonus layout, a ConstraintLayout root holding one CompanyTableView. inflate
 * builds the tree and passes its root to bind. bind finds the table by id and returns a binding,
 * or throws NullPointerException naming share_bonus_table if it is absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.v2.view.table.CompanyTableView;

public final class MarketFragmentShareBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once bind returns, since bind throws before constructing the binding without it.
   */
  @NonNull
  public final CompanyTableView shareBonusTable;

  private MarketFragmentShareBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompanyTableView shareBonusTable) {
    this.rootView = rootView;
    this.shareBonusTable = shareBonusTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentShareBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentShareBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching keeps the returned view as this layout's root for bind.
    // addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.market_fragment_share_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentShareBonusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.share_bonus_table;
      CompanyTableView shareBonusTable = ViewBindings.findChildViewById(rootView, id);
      if (shareBonusTable == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a wrong root type throws ClassCastException only when
      // the table exists.
      return new MarketFragmentShareBonusBinding((ConstraintLayout) rootView, shareBonusTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
