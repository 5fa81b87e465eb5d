/*
 * Binds the macrodata_fragment_organization_etf layout: a ConstraintLayout root holding a
 * BlsDataListView, three GoogleTextViews and a LinearLayout, each exposed as a public final field.
 * Inflation routes into bind, which checks the five ids in order. It either builds the holder or
 * throws a NullPointerException naming the first missing id.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataFragmentOrganizationEtfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView dataListView;

  @NonNull
  public final GoogleTextView tvMax;

  @NonNull
  public final GoogleTextView tvType;

  @NonNull
  public final GoogleTextView tvWarehouse;

  @NonNull
  public final LinearLayout vTitle;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private MacrodataFragmentOrganizationEtfBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView dataListView, @NonNull GoogleTextView tvMax,
      @NonNull GoogleTextView tvType, @NonNull GoogleTextView tvWarehouse,
      @NonNull LinearLayout vTitle) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.tvMax = tvMax;
    this.tvType = tvType;
    this.tvWarehouse = tvWarehouse;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentOrganizationEtfBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentOrganizationEtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the layout root that bind casts. Attaching with
    // inflate's own flag would return the parent instead.
    View root = inflater.inflate(R.layout.macrodata_fragment_organization_etf, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentOrganizationEtfBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.data_list_view;
      BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.tv_max;
      GoogleTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      // The same tv_type id is also looked up in the organization layout. Each lookup searches
      // only under its own root's children, so the shared id does not clash.
      id = R.id.tv_type;
      GoogleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      GoogleTextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.v_title;
      LinearLayout vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MacrodataFragmentOrganizationEtfBinding((ConstraintLayout) rootView, dataListView,
          tvMax, tvType, tvWarehouse, vTitle);
    }
    // Example: if tv_warehouse is the first absent view, id still equals R.id.tv_warehouse and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
