/*
 * Binds an organization row whose root is a RelativeLayout, exposing a plain line view and a
 * LinearLayout table found under it. The inflate overloads create the view tree and hand it to
 * bind. bind resolves both children and throws if either is absent, so a returned binding never
 * holds a null field.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;

public final class MacrodataItemOrganizationCme2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout vTable;

  private MacrodataItemOrganizationCme2Binding(@NonNull RelativeLayout rootView,
      @NonNull View vLine, @NonNull LinearLayout vTable) {
    this.rootView = rootView;
    this.vLine = vLine;
    this.vTable = vTable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemOrganizationCme2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemOrganizationCme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.macrodata_item_organization_cme2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly. The
    // one-argument inflate passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemOrganizationCme2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_table;
      LinearLayout vTable = ViewBindings.findChildViewById(rootView, id);
      if (vTable == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Any other root type
      // fails here with a ClassCastException after both lookups have succeeded.
      return new MacrodataItemOrganizationCme2Binding((RelativeLayout) rootView, vLine, vTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
