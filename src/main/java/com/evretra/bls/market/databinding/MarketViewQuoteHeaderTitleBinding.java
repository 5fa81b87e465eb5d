/*
 * Binds the three views of the market_view_quote_header_title layout, two QuoteSortView instances
 * and a GoogleTextView, to typed final fields. inflate attaches the layout to a required parent
 * and binds that parent. bind finds each child by ID and throws, naming the first one that is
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
import com.evretra.bls.market.widget.QuoteSortView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewQuoteHeaderTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QuoteSortView sortChgRate;

  @NonNull
  public final QuoteSortView sortPrice;

  @NonNull
  public final GoogleTextView tvName;

  /**
   * The constructor is private, so instances exist only after bind has found all three views
   * non-null.
   */
  private MarketViewQuoteHeaderTitleBinding(@NonNull View rootView,
      @NonNull QuoteSortView sortChgRate, @NonNull QuoteSortView sortPrice,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.sortChgRate = sortChgRate;
    this.sortPrice = sortPrice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewQuoteHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit null check is needed because @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.market_view_quote_header_title, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewQuoteHeaderTitleBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a missing sort_price leaves id equal to
    // R.id.sort_price at the break, and tvName is never looked up.
    missingId: {
      id = R.id.sort_chgRate;
      QuoteSortView sortChgRate = ViewBindings.findChildViewById(rootView, id);
      if (sortChgRate == null) {
        break missingId;
      }

      id = R.id.sort_price;
      QuoteSortView sortPrice = ViewBindings.findChildViewById(rootView, id);
      if (sortPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MarketViewQuoteHeaderTitleBinding(rootView, sortChgRate, sortPrice, tvName);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
