/*
 * Binds the common_layout_state_empty layout, a LinearLayout root holding an AppCompatImageView
 * and a GoogleTextView that bind looks up by id after inflate has built the tree. The root itself
 * is also exposed as llEmptyRoot, so that field and getRoot return the same object.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class CommonLayoutStateEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAbnormal;

  @NonNull
  public final LinearLayout llEmptyRoot;

  @NonNull
  public final GoogleTextView tvAbnormal;

  private CommonLayoutStateEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAbnormal, @NonNull LinearLayout llEmptyRoot,
      @NonNull GoogleTextView tvAbnormal) {
    this.rootView = rootView;
    this.ivAbnormal = ivAbnormal;
    this.llEmptyRoot = llEmptyRoot;
    this.tvAbnormal = tvAbnormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_state_empty, parent, false);
    // Inflation used false above so the view is added here exactly once; a null parent with
    // attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutStateEmptyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.iv_abnormal;
      AppCompatImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      // No lookup is made for llEmptyRoot because it is the root view cast to LinearLayout, so it
      // cannot be missing, and id stays at R.id.iv_abnormal until the next lookup.
      LinearLayout llEmptyRoot = (LinearLayout) rootView;

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      return new CommonLayoutStateEmptyBinding((LinearLayout) rootView, ivAbnormal, llEmptyRoot,
          tvAbnormal);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // tv_abnormal is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
