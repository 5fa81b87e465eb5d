/*
 * Binds an organization list row: a ConstraintLayout root holding a RecyclerView and a type label.
 * Callers either inflate the layout through one of the two inflate methods or pass an existing
 * view to bind. On every path bind performs the id lookups and the private constructor only stores
 * the results, so the final fields stay fixed for the binding's lifetime.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemOrganizationCmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final GoogleTextView tvType;

  private MacrodataItemOrganizationCmeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull GoogleTextView tvType) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemOrganizationCmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemOrganizationCmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater compute layout parameters
    // for that parent without adding the view, so the caller still gets the row's own root back.
    View root = inflater.inflate(R.layout.macrodata_item_organization_cme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemOrganizationCmeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_list is checked before tv_type, so when both are absent the exception reports rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_type;
      GoogleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new MacrodataItemOrganizationCmeBinding((ConstraintLayout) rootView, rvList, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
