/*
 * Binds the compact empty-state layout to typed fields for its image, label and inner container,
 * with the LinearLayout root also exposed as llEmptyRoot. inflate creates the tree and bind
 * resolves the three child IDs in order. bind returns a binding only when each ID is found, and
 * otherwise throws naming the missing ID. The field names match the larger empty-state binding,
 * apart from the action view it lacks.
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

public final class UilibLayoutStateEmptySmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final LinearLayout llAbnormal;

  @NonNull
  public final LinearLayout llEmptyRoot;

  @NonNull
  public final GoogleTextView tvAbnormal;

  private UilibLayoutStateEmptySmallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAbnormal, @NonNull LinearLayout llAbnormal,
      @NonNull LinearLayout llEmptyRoot, @NonNull GoogleTextView tvAbnormal) {
    this.rootView = rootView;
    this.ivAbnormal = ivAbnormal;
    this.llAbnormal = llAbnormal;
    this.llEmptyRoot = llEmptyRoot;
    this.tvAbnormal = tvAbnormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibLayoutStateEmptySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibLayoutStateEmptySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the layout's own root for bind. addView
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_layout_state_empty_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibLayoutStateEmptySmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_abnormal;
      ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.ll_abnormal;
      LinearLayout llAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormal == null) {
        break missingId;
      }

      // llEmptyRoot is the root, cast between lookups. If iv_abnormal or ll_abnormal is missing,
      // the NullPointerException comes before any cast. If both are present and the root is not a
      // LinearLayout, ClassCastException comes before tv_abnormal is checked.
      LinearLayout llEmptyRoot = (LinearLayout) rootView;

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      return new UilibLayoutStateEmptySmallBinding((LinearLayout) rootView, ivAbnormal, llAbnormal,
          llEmptyRoot, tvAbnormal);
    }
    // id is still the ID that was just searched when the break happens, so the message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
