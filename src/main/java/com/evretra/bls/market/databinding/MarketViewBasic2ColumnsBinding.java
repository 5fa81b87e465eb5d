/*
 * Binds the market_view_basic_2_columns layout, whose views are added directly into a
 * caller-supplied container, and exposes its RecyclerView and two title text views. inflate places
 * the layout's children into the parent and binds that parent. bind looks up the recycler and then
 * both titles, and throws an exception naming the first missing id if any of them is absent.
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

/**
 * A view binding for {@link android.view.View} that uses the <i>merge</i> tag. Instances of this class provide direct access to the views within the layout that have IDs.
 */
public final class MarketViewBasic2ColumnsBinding implements ViewBinding {
  /**
   * The container passed to bind, not a view the layout creates; getRoot hands this same object
   * back.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView basic2ColumnsRecycler;

  @NonNull
  public final GoogleTextView basic2ColumnsTitle1;

  @NonNull
  public final GoogleTextView basic2ColumnsTitle2;

  private MarketViewBasic2ColumnsBinding(@NonNull View rootView,
      @NonNull RecyclerView basic2ColumnsRecycler, @NonNull GoogleTextView basic2ColumnsTitle1,
      @NonNull GoogleTextView basic2ColumnsTitle2) {
    this.rootView = rootView;
    this.basic2ColumnsRecycler = basic2ColumnsRecycler;
    this.basic2ColumnsTitle1 = basic2ColumnsTitle1;
    this.basic2ColumnsTitle2 = basic2ColumnsTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewBasic2ColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check is explicit because the annotation is not enforced at runtime, and this layout
    // can only be inflated into an existing parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, so parent itself becomes the root
    // handed to bind.
    inflater.inflate(R.layout.market_view_basic_2_columns, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewBasic2ColumnsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the message after a break names the view that was
    // missing; with the recycler and title1 present but title2 absent, it reports
    // basic_2_columns_title2.
    missingId: {
      id = R.id.basic_2_columns_recycler;
      RecyclerView basic2ColumnsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (basic2ColumnsRecycler == null) {
        break missingId;
      }

      id = R.id.basic_2_columns_title1;
      GoogleTextView basic2ColumnsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (basic2ColumnsTitle1 == null) {
        break missingId;
      }

      id = R.id.basic_2_columns_title2;
      GoogleTextView basic2ColumnsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (basic2ColumnsTitle2 == null) {
        break missingId;
      }

      return new MarketViewBasic2ColumnsBinding(rootView, basic2ColumnsRecycler,
          basic2ColumnsTitle1, basic2ColumnsTitle2);
    }
    // Builds the exception text from the resource name rather than the raw number, so the failing
    // id can be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
