/*
 * Binds the no-network state layout, a scrolling root with an image, a label, two containers and a
 * retry view, to typed final fields. inflate creates the views and hands the root to bind. bind
 * resolves five IDs in a fixed order and throws on the first that is missing. The last four IDs
 * and field names match the empty-state binding, so code handling those views can treat both
 * layouts alike.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibLayoutStateNoNetworkBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GoogleTextView btRetry;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final LinearLayout llAbnormal;

  @NonNull
  public final LinearLayout llEmptyRoot;

  @NonNull
  public final GoogleTextView tvAbnormal;

  private UilibLayoutStateNoNetworkBinding(@NonNull NestedScrollView rootView,
      @NonNull GoogleTextView btRetry, @NonNull ImageView ivAbnormal,
      @NonNull LinearLayout llAbnormal, @NonNull LinearLayout llEmptyRoot,
      @NonNull GoogleTextView tvAbnormal) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.ivAbnormal = ivAbnormal;
    this.llAbnormal = llAbnormal;
    this.llEmptyRoot = llEmptyRoot;
    this.tvAbnormal = tvAbnormal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibLayoutStateNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibLayoutStateNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToRoot false gives parent-based layout params yet returns the
    // inflated root. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.uilib_layout_state_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibLayoutStateNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is bt_retry, iv_abnormal, ll_abnormal, ll_empty_root, tv_abnormal. id is set
      // before each search so that the error path knows which one failed.
      id = R.id.bt_retry;
      GoogleTextView btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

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

      id = R.id.ll_empty_root;
      LinearLayout llEmptyRoot = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyRoot == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a NestedScrollView raises
      // ClassCastException only after all five children resolve.
      return new UilibLayoutStateNoNetworkBinding((NestedScrollView) rootView, btRetry, ivAbnormal,
          llAbnormal, llEmptyRoot, tvAbnormal);
    }
    // For example, if bt_retry is missing, the block is left at the first check and the message
    // names bt_retry, even when every other view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
