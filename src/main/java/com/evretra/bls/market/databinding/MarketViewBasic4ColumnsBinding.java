/*
 * Binds the market_view_basic_4_columns layout, which adds its children straight into a caller's
 * container, and exposes a RecyclerView plus four title text views. inflate puts the children into
 * the given parent and binds that parent, so the parent becomes the binding's root. bind resolves
 * the recycler first and then titles one to four in order. The first lookup that returns null ends
 * the search, and the method throws an exception carrying that id's resource name, so a returned
 * binding always has every field set.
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
public final class MarketViewBasic4ColumnsBinding implements ViewBinding {
  /**
   * The container given to bind; the layout creates no view of its own to serve as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView basic4ColumnsRecycler;

  @NonNull
  public final GoogleTextView basic4ColumnsTitle1;

  @NonNull
  public final GoogleTextView basic4ColumnsTitle2;

  @NonNull
  public final GoogleTextView basic4ColumnsTitle3;

  @NonNull
  public final GoogleTextView basic4ColumnsTitle4;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private MarketViewBasic4ColumnsBinding(@NonNull View rootView,
      @NonNull RecyclerView basic4ColumnsRecycler, @NonNull GoogleTextView basic4ColumnsTitle1,
      @NonNull GoogleTextView basic4ColumnsTitle2, @NonNull GoogleTextView basic4ColumnsTitle3,
      @NonNull GoogleTextView basic4ColumnsTitle4) {
    this.rootView = rootView;
    this.basic4ColumnsRecycler = basic4ColumnsRecycler;
    this.basic4ColumnsTitle1 = basic4ColumnsTitle1;
    this.basic4ColumnsTitle2 = basic4ColumnsTitle2;
    this.basic4ColumnsTitle3 = basic4ColumnsTitle3;
    this.basic4ColumnsTitle4 = basic4ColumnsTitle4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewBasic4ColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because the annotation is not checked at runtime, this rejects a null parent, since the
    // merged children must be added to an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call adds the children to parent and its return value is dropped, because parent itself
    // is passed to bind.
    inflater.inflate(R.layout.market_view_basic_4_columns, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewBasic4ColumnsBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in a fixed order and each sets id first; if only basic_4_columns_title4 is
    // missing, the first four lookups succeed and the break leaves id on title4, which is then
    // reported.
    missingId: {
      id = R.id.basic_4_columns_recycler;
      // findChildViewById searches below rootView; a match of the wrong class throws
      // ClassCastException on assignment instead of returning null.
      RecyclerView basic4ColumnsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (basic4ColumnsRecycler == null) {
        break missingId;
      }

      id = R.id.basic_4_columns_title1;
      GoogleTextView basic4ColumnsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (basic4ColumnsTitle1 == null) {
        break missingId;
      }

      id = R.id.basic_4_columns_title2;
      GoogleTextView basic4ColumnsTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (basic4ColumnsTitle2 == null) {
        break missingId;
      }

      id = R.id.basic_4_columns_title3;
      GoogleTextView basic4ColumnsTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (basic4ColumnsTitle3 == null) {
        break missingId;
      }

      id = R.id.basic_4_columns_title4;
      GoogleTextView basic4ColumnsTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (basic4ColumnsTitle4 == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null.
      return new MarketViewBasic4ColumnsBinding(rootView, basic4ColumnsRecycler,
          basic4ColumnsTitle1, basic4ColumnsTitle2, basic4ColumnsTitle3, basic4ColumnsTitle4);
    }
    // Turns the stored id into a resource name so the NullPointerException message states which
    // view was required but absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
