/*
 * Binds the two-column table row layout, a constraint layout with two value text views. inflate
 * creates the row, attaches it to a parent only on request, and passes it to bind. bind resolves
 * both text views and throws with the resource name of the first one it cannot find.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewF10Column2TableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvValue1;

  @NonNull
  public final GoogleTextView tvValue2;

  private MarketViewF10Column2TableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvValue1, @NonNull GoogleTextView tvValue2) {
    this.rootView = rootView;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewF10Column2TableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation cannot take layout params from one; the three-argument form with
    // attachToParent false keeps those params while leaving attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewF10Column2TableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_view_f10_column_2_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewF10Column2TableItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing one.
    int id;
    // Breaking out skips the constructor call, and the throw reports id; if both views are absent,
    // tv_value1 is the one named.
    missingId: {
      id = R.id.tv_value1;
      GoogleTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      GoogleTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails this cast with
      // ClassCastException before any binding exists.
      return new MarketViewF10Column2TableItemBinding((ConstraintLayout) rootView, tvValue1,
          tvValue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
