/*
 * Wraps the inflated macrodata_fragment_organization_type layout in one object with typed, final
 * references to its three RecyclerViews, two plain Views, a LinearLayout and its root
 * ConstraintLayout. inflate builds the view tree and hands it to bind, and callers that already
 * hold a tree call bind directly. bind resolves every required view before the private constructor
 * runs, so an instance exists only when all of them were found.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;

public final class MacrodataFragmentOrganizationTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final View vBottom;

  @NonNull
  public final LinearLayout vContent;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final View viewLine;

  private MacrodataFragmentOrganizationTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull RecyclerView rv3,
      @NonNull View vBottom, @NonNull LinearLayout vContent, @NonNull ConstraintLayout vRoot,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.vBottom = vBottom;
    this.vContent = vContent;
    this.vRoot = vRoot;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentOrganizationTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated unattached, so parent only supplies layout parameters, and it is
   * added by hand afterwards; parent must be non-null whenever attachToParent is true, or addView
   * fails.
   */
  @NonNull
  public static MacrodataFragmentOrganizationTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.macrodata_fragment_organization_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentOrganizationTypeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labeled block to the error path, and id is set before
    // each lookup so it still holds the first missing one. For example, if rv1 and rv2 exist but
    // rv3 does not, the message names rv3 and v_bottom is never searched.
    missingId: {
      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MacrodataFragmentOrganizationTypeBinding((ConstraintLayout) rootView, rv1, rv2,
          rv3, vBottom, vContent, vRoot, viewLine);
    }
    // Turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
