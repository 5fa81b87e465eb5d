/*
 * Binds the four views of the market_view_quote_info_list layout to typed final fields: a
 * LinearLayout, an AppCompatImageView, a RecyclerView and a GoogleTextView. inflate adds the
 * layout's views to a required parent and binds that parent, so the parent becomes the root. bind
 * looks each child up by ID and either builds the holder or throws with the name of the first
 * missing ID.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewQuoteInfoListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout flRv;

  @NonNull
  public final AppCompatImageView ivExpColl;

  /**
   * Only the reference is held here. This class sets neither an adapter nor a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final GoogleTextView tvCurrencyUnit;

  private MarketViewQuoteInfoListBinding(@NonNull View rootView, @NonNull LinearLayout flRv,
      @NonNull AppCompatImageView ivExpColl, @NonNull RecyclerView rvInfo,
      @NonNull GoogleTextView tvCurrencyUnit) {
    this.rootView = rootView;
    this.flRv = flRv;
    this.ivExpColl = ivExpColl;
    this.rvInfo = rvInfo;
    this.tvCurrencyUnit = tvCurrencyUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewQuoteInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, which is why the explicit test is needed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.market_view_quote_info_list, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewQuoteInfoListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_rv, iv_exp_coll, rv_info, tv_currencyUnit. If rv_info is
    // missing, id equals R.id.rv_info at the break and tv_currencyUnit is not searched.
    missingId: {
      id = R.id.fl_rv;
      LinearLayout flRv = ViewBindings.findChildViewById(rootView, id);
      if (flRv == null) {
        break missingId;
      }

      id = R.id.iv_exp_coll;
      AppCompatImageView ivExpColl = ViewBindings.findChildViewById(rootView, id);
      if (ivExpColl == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_currencyUnit;
      GoogleTextView tvCurrencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyUnit == null) {
        break missingId;
      }

      return new MarketViewQuoteInfoListBinding(rootView, flRv, ivExpColl, rvInfo, tvCurrencyUnit);
    }
    // This is reached only after a break, with id set to the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
