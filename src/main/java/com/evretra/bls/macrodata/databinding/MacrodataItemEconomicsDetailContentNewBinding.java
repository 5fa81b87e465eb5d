/*
 * Wraps the macrodata_item_economics_detail_content_new layout, binding a description text view
 * and a title text view under a ConstraintLayout root. Both inflate overloads funnel into bind,
 * which looks the two views up in a fixed order. bind either returns a complete binding or throws,
 * naming the first view it could not find.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemEconomicsDetailContentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvDes;

  @NonNull
  public final GoogleTextView tvTitle;

  private MacrodataItemEconomicsDetailContentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvDes, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemEconomicsDetailContentNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not part of any
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemEconomicsDetailContentNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.macrodata_item_economics_detail_content_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemEconomicsDetailContentNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_des is checked before tv_title, so if both are absent the error names tv_des.
      id = R.id.tv_des;
      GoogleTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after both lookups have succeeded, so the root must be a
      // ConstraintLayout.
      return new MacrodataItemEconomicsDetailContentNewBinding((ConstraintLayout) rootView, tvDes,
          tvTitle);
    }
    // id still holds whichever lookup broke out, and getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
