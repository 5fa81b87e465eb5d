/*
 * Binds the empty-state layout, a scrolling root around an image, a label, two containers and an
 * action view, to typed final fields. inflate produces the view tree and forwards it to bind. bind
 * looks up five IDs in a fixed order, stopping at the first that is missing and throwing with that
 * ID's name. Unlike the footer and header bindings, none of the fields here is the root itself.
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
import com.evretra.bls.uilib.widget.SuperTextView;

public final class UilibLayoutStateEmptyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SuperTextView btToSubscribe;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final LinearLayout llAbnormal;

  @NonNull
  public final LinearLayout llEmptyRoot;

  @NonNull
  public final GoogleTextView tvAbnormal;

  private UilibLayoutStateEmptyBinding(@NonNull NestedScrollView rootView,
      @NonNull SuperTextView btToSubscribe, @NonNull ImageView ivAbnormal,
      @NonNull LinearLayout llAbnormal, @NonNull LinearLayout llEmptyRoot,
      @NonNull GoogleTextView tvAbnormal) {
    this.rootView = rootView;
    this.btToSubscribe = btToSubscribe;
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
  public static UilibLayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibLayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching is done by addView, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.uilib_layout_state_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibLayoutStateEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: bt_to_subscribe, iv_abnormal, ll_abnormal, ll_empty_root,
      // tv_abnormal. Each assigns id before searching so that the error path can report it.
      id = R.id.bt_to_subscribe;
      SuperTextView btToSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btToSubscribe == null) {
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

      // The root is cast only here, after all five IDs resolve. A root that is not a
      // NestedScrollView therefore surfaces as ClassCastException only once every child is found,
      // while any missing ID throws first.
      return new UilibLayoutStateEmptyBinding((NestedScrollView) rootView, btToSubscribe, ivAbnormal,
          llAbnormal, llEmptyRoot, tvAbnormal);
    }
    // For example, if only ll_empty_root is missing, the three earlier lookups succeed and id
    // still holds ll_empty_root when the block is left. The message names that ID, and tv_abnormal
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
