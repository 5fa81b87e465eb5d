/*
 * Wraps the market_item_symbol_info layout so callers reach its two text views, tvName and
 * tvContent, as fields instead of doing repeated lookups. Both inflate overloads build the view
 * tree and pass its top view to bind. bind finds both children, builds the holder, and throws
 * naming the missing id if either one is absent. bind also works on a view that was inflated
 * elsewhere.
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

public final class MarketItemSymbolInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvName;

  private MarketItemSymbolInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvContent, @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemSymbolInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the layout's own top view rather than
   * parent, and bind needs that view. parent still supplies layout params. Attaching happens
   * afterwards, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static MarketItemSymbolInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_symbol_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemSymbolInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first missing child.
    // tv_content is checked before tv_name.
    missingId: {
      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new MarketItemSymbolInfoBinding((ConstraintLayout) rootView, tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
