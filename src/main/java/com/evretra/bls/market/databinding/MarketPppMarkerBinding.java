/*
 * Gives typed access to a marker layout whose root is an RConstraintLayout holding a date, a title
 * and a value text view. inflate creates the layout and passes the root to bind. bind uses the
 * root itself as clRoot, then looks up tv_date, tv_title1 and tv_value1 in that order. A binding
 * is returned only when all three exist; otherwise a NullPointerException names the first absent
 * id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketPppMarkerBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clRoot;

  @NonNull
  public final GoogleTextView tvDate;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvValue1;

  private MarketPppMarkerBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull GoogleTextView tvDate,
      @NonNull GoogleTextView tvTitle1, @NonNull GoogleTextView tvValue1) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvDate = tvDate;
    this.tvTitle1 = tvTitle1;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPppMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPppMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below rather than inside the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.market_ppp_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPppMarkerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    RConstraintLayout clRoot = (RConstraintLayout) rootView;

    // clRoot is cast before the lookups, so a root that is not an RConstraintLayout fails with a
    // ClassCastException before any missing child is reported.
    int id;
    missingId: {
      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      GoogleTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      return new MarketPppMarkerBinding((RConstraintLayout) rootView, clRoot, tvDate, tvTitle1,
          tvValue1);
    }
    // Example: a layout with tv_date and tv_title1 but no tv_value1 breaks on the third lookup and
    // reports tv_value1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
