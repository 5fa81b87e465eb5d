/*
 * Binds a two-column table header layout whose root comes from the caller rather than being
 * created here. inflate adds the layout's contents straight into the given parent and then binds
 * against that parent. The binding's root is therefore the parent view itself, and the recycler
 * and the two title views are looked up beneath it. If any of these children is absent, an
 * exception names its ID.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewF10Column2TableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvTitle2;

  private MarketViewF10Column2TableBinding(@NonNull View rootView,
      @NonNull RecyclerView recycler, @NonNull GoogleTextView tvTitle1,
      @NonNull GoogleTextView tvTitle2) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewF10Column2TableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it becomes the binding's root, so a null parent is rejected
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it, so the inflated views become the
    // parent's descendants and bind searches from the parent.
    inflater.inflate(R.layout.market_view_f10_column_2_table, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewF10Column2TableBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing one.
    int id;
    // Lookups run recycler, tv_title1, tv_title2; the first one absent is the one named in the
    // thrown message.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // rootView stays uncast because it can be any View, here the caller's parent.
      return new MarketViewF10Column2TableBinding(rootView, recycler, tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
