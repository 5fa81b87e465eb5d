/*
 * Wraps a header whose views are merged into a caller's container. inflate adds the layout's
 * children to the given parent, then hands that parent to bind. bind finds two sort views and a
 * name label beneath it and keeps them in public final fields.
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

/**
 * Binds common_view_quote_list_header, a &lt;merge&gt; layout: its views are added straight to the parent passed to inflate,
 * and that parent is the root returned by getRoot().
 */
public final class CommonViewQuoteListHeaderBinding implements ViewBinding {
  /**
   * This is the caller's parent, not a view created here, so getRoot returns the container the
   * header was merged into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QuoteSortView quoteField1;

  @NonNull
  public final QuoteSortView quoteField2;

  @NonNull
  public final GoogleTextView tvName;

  private CommonViewQuoteListHeaderBinding(@NonNull View rootView,
      @NonNull QuoteSortView quoteField1, @NonNull QuoteSortView quoteField2,
      @NonNull GoogleTextView tvName) {
    this.rootView = rootView;
    this.quoteField1 = quoteField1;
    this.quoteField2 = quoteField2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewQuoteListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here, before inflation,
    // with a NullPointerException naming "parent". A merge layout cannot be inflated without a
    // parent to receive its children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated children to parent.
    // That is why bind gets parent rather than the return value.
    inflater.inflate(R.layout.common_view_quote_list_header, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonViewQuoteListHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.quote_field1;
      QuoteSortView quoteField1 = ViewBindings.findChildViewById(rootView, id);
      if (quoteField1 == null) {
        break missingId;
      }

      // Checks run in the order quote_field1, quote_field2, tv_name. If both quote_field2 and
      // tv_name are absent, id is R.id.quote_field2 at the break, and only that name appears in
      // the exception.
      id = R.id.quote_field2;
      QuoteSortView quoteField2 = ViewBindings.findChildViewById(rootView, id);
      if (quoteField2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CommonViewQuoteListHeaderBinding(rootView, quoteField1, quoteField2, tvName);
    }
    // getResourceName turns the int id into a readable name, so the message ends in something like
    // id/tv_name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
