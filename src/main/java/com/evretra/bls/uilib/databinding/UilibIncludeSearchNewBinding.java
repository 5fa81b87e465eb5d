/*
 * Wraps the uilib_include_search_new layout, whose root is a LinearLayout, in typed references.
 * inflate builds the tree and hands its root to bind. bind finds three descendants by id, exposes
 * the root again as vSearch, and throws naming the first id it cannot find.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.ClearEditTextView;

public final class UilibIncludeSearchNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchBorder;

  @NonNull
  public final ClearEditTextView searchEt;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id search.
   */
  @NonNull
  public final LinearLayout vSearch;

  private UilibIncludeSearchNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchBorder,
      @NonNull ClearEditTextView searchEt, @NonNull LinearLayout vSearch) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.llSearchBorder = llSearchBorder;
    this.searchEt = searchEt;
    this.vSearch = vSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibIncludeSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibIncludeSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_include_search_new, parent, false);
    // Setting attachToParent to true needs a non-null parent; with the one-argument overload it is
    // always false, so no add happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibIncludeSearchNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // A break leaves id holding the one lookup that returned null, and the code after the block
    // reports that id.
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_border;
      LinearLayout llSearchBorder = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBorder == null) {
        break missingId;
      }

      id = R.id.searchEt;
      ClearEditTextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // Cast only after all three lookups pass, so a missing child is reported before a wrong root
      // type raises ClassCastException.
      LinearLayout vSearch = (LinearLayout) rootView;

      return new UilibIncludeSearchNewBinding((LinearLayout) rootView, llSearch, llSearchBorder,
          searchEt, vSearch);
    }
    // The readable name of the missing id is taken from the root's resources, and it goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
