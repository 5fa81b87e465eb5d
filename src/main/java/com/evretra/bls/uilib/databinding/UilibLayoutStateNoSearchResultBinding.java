/*
 * Binds the no-search-result state layout, whose root LinearLayout carries an ImageView and a
 * GoogleTextView, to typed fields. inflate loads the layout and passes its root to bind. bind
 * looks up the two children, reuses the root as llEmptyRoot and constructs the binding. A missing
 * child ends in an exception naming its resource.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibLayoutStateNoSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final LinearLayout llEmptyRoot;

  @NonNull
  public final GoogleTextView tvNotice;

  private UilibLayoutStateNoSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAbnormal, @NonNull LinearLayout llEmptyRoot,
      @NonNull GoogleTextView tvNotice) {
    this.rootView = rootView;
    this.ivAbnormal = ivAbnormal;
    this.llEmptyRoot = llEmptyRoot;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibLayoutStateNoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibLayoutStateNoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout parameters. The view is added
    // afterwards when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_layout_state_no_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibLayoutStateNoSearchResultBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    // If iv_abnormal is missing, the break happens before tv_notice is tried, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.iv_abnormal;
      ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself is the container, so this is the same object as
      // rootView.
      LinearLayout llEmptyRoot = (LinearLayout) rootView;

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new UilibLayoutStateNoSearchResultBinding((LinearLayout) rootView, ivAbnormal,
          llEmptyRoot, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
