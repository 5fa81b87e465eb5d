/*
 * Binds the market_view_basic_3_columns layout, whose children are merged into a caller's
 * container, and exposes a RecyclerView and three title text views. inflate adds those children to
 * the given parent and binds the parent. bind checks the recycler first and then titles one to
 * three, and stops at the first lookup that returns null. It then throws an exception built from
 * that id's resource name, so a binding is either complete or never created.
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
public final class MarketViewBasic3ColumnsBinding implements ViewBinding {
  /**
   * Holds the container bind was called with; for inflate this is the parent, since the layout
   * adds no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView basic3ColumnsRecycler;

  @NonNull
  public final GoogleTextView basic3ColumnsTitle1;

  @NonNull
  public final GoogleTextView basic3ColumnsTitle2;

  @NonNull
  public final GoogleTextView basic3ColumnsTitle3;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private MarketViewBasic3ColumnsBinding(@NonNull View rootView,
      @NonNull RecyclerView basic3ColumnsRecycler, @NonNull GoogleTextView basic3ColumnsTitle1,
      @NonNull GoogleTextView basic3ColumnsTitle2, @NonNull GoogleTextView basic3ColumnsTitle3) {
    this.rootView = rootView;
    this.basic3ColumnsRecycler = basic3ColumnsRecycler;
    this.basic3ColumnsTitle1 = basic3ColumnsTitle1;
    this.basic3ColumnsTitle2 = basic3ColumnsTitle2;
    this.basic3ColumnsTitle3 = basic3ColumnsTitle3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewBasic3ColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime, because the annotation alone does not stop it and the
    // merged children need a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to parent by this call, and the view it returns is not needed
    // because parent is bound next.
    inflater.inflate(R.layout.market_view_basic_3_columns, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewBasic3ColumnsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order recycler, title1, title2, title3; if title1 and title3 are both
    // missing, id still holds basic_3_columns_title1 when the break happens, so that is the id
    // reported.
    missingId: {
      id = R.id.basic_3_columns_recycler;
      // A view found under this id but of another class fails the implicit cast with
      // ClassCastException, not the null check.
      RecyclerView basic3ColumnsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (basic3ColumnsRecycler == null) {
        break missingId;
      }

      id = R.id.basic_3_columns_title1;
      GoogleTextView basic3ColumnsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (basic3ColumnsTitle1 == null) {
        break missingId;
      }

      id = R.id.basic_3_columns_title2;
      GoogleTextView basic3ColumnsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (basic3ColumnsTitle2 == null) {
        break missingId;
      }

      id = R.id.basic_3_columns_title3;
      GoogleTextView basic3ColumnsTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (basic3ColumnsTitle3 == null) {
        break missingId;
      }

      return new MarketViewBasic3ColumnsBinding(rootView, basic3ColumnsRecycler,
          basic3ColumnsTitle1, basic3ColumnsTitle2, basic3ColumnsTitle3);
    }
    // getResourceName converts the stored id into a readable name, and the failure is signalled as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
