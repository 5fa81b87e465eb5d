/*
 * Binds the market_view_quote_list_header layout's PrioritySlidingRecycleView and GoogleTextView
 * to typed final fields. inflate adds the layout to a required parent and binds that parent, which
 * becomes the root. bind looks up both children by ID and throws, naming the first one that is
 * absent.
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
import com.evretra.bls.uilib.widget.listdataview.PrioritySlidingRecycleView;

public final class MarketViewQuoteListHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This field is typed as PrioritySlidingRecycleView. The layout entry with this ID must be that
   * class or a subclass, or binding fails with a ClassCastException.
   */
  @NonNull
  public final PrioritySlidingRecycleView quoteFieldRv;

  @NonNull
  public final GoogleTextView tv1;

  private MarketViewQuoteListHeaderBinding(@NonNull View rootView,
      @NonNull PrioritySlidingRecycleView quoteFieldRv, @NonNull GoogleTextView tv1) {
    this.rootView = rootView;
    this.quoteFieldRv = quoteFieldRv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewQuoteListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.market_view_quote_list_header, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewQuoteListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If quote_field_rv is missing, id still holds R.id.quote_field_rv at the break, and tv_1 is
    // never searched.
    missingId: {
      id = R.id.quote_field_rv;
      PrioritySlidingRecycleView quoteFieldRv = ViewBindings.findChildViewById(rootView, id);
      if (quoteFieldRv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      GoogleTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new MarketViewQuoteListHeaderBinding(rootView, quoteFieldRv, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
