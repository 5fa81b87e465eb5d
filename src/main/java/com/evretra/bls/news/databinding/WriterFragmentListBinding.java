/*
 * Binds a ConstraintLayout-rooted layout to an ImageView and a BinderDataListView, both required.
 * inflate inflates the layout, attaches it to parent only when asked, and hands the root to bind.
 * bind finds iv_pre and then rv_data, and throws naming the first absent one.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.BinderDataListView;

public final class WriterFragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final BinderDataListView rvData;

  private WriterFragmentListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPre,
      @NonNull BinderDataListView rvData) {
    this.rootView = rootView;
    this.ivPre = ivPre;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriterFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriterFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.writer_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriterFragmentListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      // Searched only after iv_pre was found, so the message names iv_pre when both are missing.
      id = R.id.rv_data;
      BinderDataListView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new WriterFragmentListBinding((ConstraintLayout) rootView, ivPre, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
