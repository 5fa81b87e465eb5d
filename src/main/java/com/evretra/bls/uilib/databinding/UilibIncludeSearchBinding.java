/*
 * Wraps the uilib_include_search layout, whose root is a LinearLayout, in typed references.
 * inflate builds the tree and passes its root to bind. bind finds five descendants by id, reuses
 * the root as vSearch, and throws with the first missing id's name if any lookup fails.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibIncludeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchBorder;

  @NonNull
  public final ClearEditTextView searchEt;

  @NonNull
  public final GoogleTextView tvCancel;

  /**
   * Same object as rootView: bind casts the root rather than looking up a child, so this field can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout vSearch;

  @NonNull
  public final View vSearchLine;

  private UilibIncludeSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSearchBorder, @NonNull ClearEditTextView searchEt,
      @NonNull GoogleTextView tvCancel, @NonNull LinearLayout vSearch, @NonNull View vSearchLine) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.llSearchBorder = llSearchBorder;
    this.searchEt = searchEt;
    this.tvCancel = tvCancel;
    this.vSearch = vSearch;
    this.vSearchLine = vSearchLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibIncludeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibIncludeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_include_search, parent, false);
    // Setting attachToParent to true needs a non-null parent, since addView is called on it
    // directly; the inflate call above only borrowed it for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibIncludeSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so on a break, id names the view that was absent.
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

      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast comes after the first four lookups. So a missing ll_search,
      // ll_search_border, searchEt or tv_cancel is reported before a root of the wrong type would
      // throw ClassCastException.
      LinearLayout vSearch = (LinearLayout) rootView;

      id = R.id.v_search_line;
      View vSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (vSearchLine == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once as the root and once as vSearch.
      return new UilibIncludeSearchBinding((LinearLayout) rootView, llSearch, llSearchBorder,
          searchEt, tvCancel, vSearch, vSearchLine);
    }
    // Converts the stored id into its full resource name for the message; an id those resources do
    // not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
