/*
 * Holds typed references to the views of the uilib_dialog_profile_add_group layout. Each inflate
 * overload builds the view tree and passes its root to bind. bind finds six descendants by id in a
 * fixed order and hands them, with the root, to the private constructor. All references are final
 * and set once, and a layout lacking any of the six ids makes bind throw instead of returning a
 * partial binding.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class UilibDialogProfileAddGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroups;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  private UilibDialogProfileAddGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroups, @NonNull RecyclerView rvIcons,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTip,
      @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.clGroups = clGroups;
    this.rvIcons = rvIcons;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibDialogProfileAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibDialogProfileAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, but it returns the
    // layout's own root rather than the parent, which is what bind expects. The addView below then
    // does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.uilib_dialog_profile_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibDialogProfileAddGroupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // id is set just before each lookup, so a break leaves it holding the failing id. If cl_groups
    // and rv_icons are found but tv_confirm is not, id ends as R.id.tv_confirm and the last three
    // lookups never run.
    missingId: {
      id = R.id.cl_groups;
      ConstraintLayout clGroups = ViewBindings.findChildViewById(rootView, id);
      if (clGroups == null) {
        break missingId;
      }

      id = R.id.rv_icons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      return new UilibDialogProfileAddGroupBinding((ConstraintLayout) rootView, clGroups, rvIcons,
          tvConfirm, tvContent, tvTip, tvTip1);
    }
    // getResourceName turns the int into a name of the form package:id/tv_confirm, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
