/*
 * Binds an organization-type option row: a ConstraintLayout root with a check image and an item
 * text, plus a second reference to the root itself. The inflate methods produce the view tree and
 * delegate to bind. bind looks up the two children, throws if either is absent, and otherwise
 * builds the binding.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemOrganizationTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivYes;

  @NonNull
  public final GoogleTextView tvItem;

  /**
   * Refers to the same object that getRoot returns, since bind fills it from rootView rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private MacrodataItemOrganizationTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivYes, @NonNull GoogleTextView tvItem,
      @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivYes = ivYes;
    this.tvItem = tvItem;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemOrganizationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemOrganizationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.macrodata_item_organization_type, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemOrganizationTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_yes;
      ImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.tv_item;
      GoogleTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is taken by casting rather than searched for, because the child lookup only
      // examines views below rootView and would not return rootView itself.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      return new MacrodataItemOrganizationTypeBinding((ConstraintLayout) rootView, ivYes, tvItem,
          vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
