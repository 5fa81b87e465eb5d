/*
 * Binds the compact no-network state layout to typed view fields. inflate builds the tree from the
 * layout resource and passes its root to bind, which looks up each required child in a fixed order
 * and hands them all to the private constructor. Fields are final, so a binding keeps the views it
 * was built with. A layout lacking any looked-up ID makes bind throw instead of returning a
 * partial binding.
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
import com.evretra.bls.uilib.widget.SuperTextView;

public final class UilibLayoutStateNoNetworkMiniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as SuperTextView, while the small variant binds the same bt_retry ID as
   * GoogleTextView, so each layout must declare the class its binding expects.
   */
  @NonNull
  public final SuperTextView btRetry;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final LinearLayout llAbnormal;

  @NonNull
  public final LinearLayout llEmptyRoot;

  @NonNull
  public final GoogleTextView tvAbnormal;

  private UilibLayoutStateNoNetworkMiniBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView btRetry, @NonNull ImageView ivAbnormal,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibLayoutStateNoNetworkMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibLayoutStateNoNetworkMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_layout_state_no_network_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibLayoutStateNoNetworkMiniBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view. If bt_retry
    // exists but iv_abnormal does not, the exception names iv_abnormal and the later views go
    // unchecked.
    missingId: {
      id = R.id.bt_retry;
      SuperTextView btRetry = ViewBindings.findChildViewById(rootView, id);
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

      // The root itself is this container, so it is cast rather than searched for among the
      // children. The same object ends up in both rootView and llEmptyRoot.
      LinearLayout llEmptyRoot = (LinearLayout) rootView;

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      return new UilibLayoutStateNoNetworkMiniBinding((LinearLayout) rootView, btRetry, ivAbnormal,
          llAbnormal, llEmptyRoot, tvAbnormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
