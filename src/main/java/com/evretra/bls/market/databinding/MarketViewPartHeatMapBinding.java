/*
 * Binds the six views of the market_view_part_heat_map layout, including a RecyclerView and a
 * ConstraintLayout, to typed final fields. inflate attaches that layout's children to the given
 * parent and then binds the parent, so the parent is the root returned by getRoot. bind looks up
 * each required ID in turn and returns a binding with all fields non-null, or throws a
 * NullPointerException carrying the resource name of the first ID it could not find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewPartHeatMapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final AppCompatImageView ivAbnormal;

  @NonNull
  public final MirrorImageView ivNext;

  @NonNull
  public final RecyclerView rvHeatmap;

  @NonNull
  public final GoogleTextView tvAbnormal;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketViewPartHeatMapBinding(@NonNull View rootView, @NonNull ConstraintLayout clEmpty,
      @NonNull AppCompatImageView ivAbnormal, @NonNull MirrorImageView ivNext,
      @NonNull RecyclerView rvHeatmap, @NonNull GoogleTextView tvAbnormal,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ivAbnormal = ivAbnormal;
    this.ivNext = ivNext;
    this.rvHeatmap = rvHeatmap;
    this.tvAbnormal = tvAbnormal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewPartHeatMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException whose message is "parent", before the
    // inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root makes the inflater attach the new children to it; the returned
    // view is not used and bind runs on parent.
    inflater.inflate(R.layout.market_view_part_heat_map, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewPartHeatMapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_empty, iv_abnormal, iv_next, rv_heatmap, tv_abnormal, tv_title,
    // and id is set before each one, so a break leaves it naming the first view not found and
    // skips the rest.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv_abnormal;
      AppCompatImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.iv_next;
      MirrorImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rv_heatmap;
      RecyclerView rvHeatmap = ViewBindings.findChildViewById(rootView, id);
      if (rvHeatmap == null) {
        break missingId;
      }

      id = R.id.tv_abnormal;
      GoogleTextView tvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MarketViewPartHeatMapBinding(rootView, clEmpty, ivAbnormal, ivNext, rvHeatmap,
          tvAbnormal, tvTitle);
    }
    // The numeric ID is converted to its resource name, so a layout without rv_heatmap fails with
    // the fixed prefix followed by that ID's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
