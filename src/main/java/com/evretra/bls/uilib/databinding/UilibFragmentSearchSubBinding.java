/*
 * Binds the search-sub fragment layout, which has a LinearLayout root, to typed fields for its
 * five required child views. Both inflate overloads end in bind, the sole caller of the private
 * constructor, so every instance has non-null rv, tvMore, tvTitle, vGroup and vMoreArrow. An
 * absent id fails at bind time with the resource name in the message.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibFragmentSearchSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final GoogleTextView tvMore;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final LinearLayout vGroup;

  @NonNull
  public final MirrorImageView vMoreArrow;

  private UilibFragmentSearchSubBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull GoogleTextView tvMore, @NonNull GoogleTextView tvTitle,
      @NonNull LinearLayout vGroup, @NonNull MirrorImageView vMoreArrow) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.vGroup = vGroup;
    this.vMoreArrow = vMoreArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibFragmentSearchSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibFragmentSearchSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a given parent only provides layout params. The
    // addView below attaches on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.uilib_fragment_search_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibFragmentSearchSubBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in this order and stop at the first absent view. With tv_more and v_group both
    // missing, id ends as R.id.tv_more and only that name is reported.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_more;
      GoogleTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_group;
      LinearLayout vGroup = ViewBindings.findChildViewById(rootView, id);
      if (vGroup == null) {
        break missingId;
      }

      id = R.id.v_more_arrow;
      MirrorImageView vMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (vMoreArrow == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; another type throws
      // ClassCastException.
      return new UilibFragmentSearchSubBinding((LinearLayout) rootView, rv, tvMore, tvTitle, vGroup,
          vMoreArrow);
    }
    // The error uses the resource name rather than the raw integer id, so the missing view can be
    // identified from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
