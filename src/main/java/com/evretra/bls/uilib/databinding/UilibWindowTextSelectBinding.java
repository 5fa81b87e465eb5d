/*
 * Binds a layout with a CardView root holding three required text views. inflate builds the root,
 * optionally attaches it, and passes it to bind. bind finds tv_copy, tv_search and tv_select_all
 * in that order and fails on the first one missing.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibWindowTextSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as CardView, which the cast in bind enforces.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final GoogleTextView tvCopy;

  @NonNull
  public final GoogleTextView tvSearch;

  @NonNull
  public final GoogleTextView tvSelectAll;

  /**
   * Only bind constructs a binding, after all three lookups succeed.
   */
  private UilibWindowTextSelectBinding(@NonNull CardView rootView, @NonNull GoogleTextView tvCopy,
      @NonNull GoogleTextView tvSearch, @NonNull GoogleTextView tvSelectAll) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvSearch = tvSearch;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibWindowTextSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibWindowTextSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView does so when requested, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_window_text_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibWindowTextSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if only tv_select_all is absent, the first two lookups succeed, the third breaks,
    // and id is tv_select_all when the message is built.
    missingId: {
      id = R.id.tv_copy;
      GoogleTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_search;
      GoogleTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      GoogleTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new UilibWindowTextSelectBinding((CardView) rootView, tvCopy, tvSearch, tvSelectAll);
    }
    // The thrown exception is a NullPointerException whose message ends with the missing view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
