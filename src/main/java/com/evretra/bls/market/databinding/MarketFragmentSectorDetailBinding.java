/*
 * Binds the sector detail layout: a ConstraintLayout root with a name TextView, an up/down
 * GoogleTextView, a ConstraintLayout upDownSortGroup, two AppCompatImageView sort icons and a
 * heatmap RecyclerView. inflate builds the tree and passes its root to bind, which looks up six
 * children by id in a fixed order. The first one not found ends the search and is reported in a
 * NullPointerException, so a returned binding has no null fields.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketFragmentSectorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUpDownSortHigh2low;

  @NonNull
  public final AppCompatImageView ivUpDownSortLow2high;

  @NonNull
  public final RecyclerView rvHeatmap;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final GoogleTextView tvUpDown;

  @NonNull
  public final ConstraintLayout upDownSortGroup;

  /**
   * Only bind calls this, after every view has been found.
   */
  private MarketFragmentSectorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUpDownSortHigh2low,
      @NonNull AppCompatImageView ivUpDownSortLow2high, @NonNull RecyclerView rvHeatmap,
      @NonNull TextView tvName, @NonNull GoogleTextView tvUpDown,
      @NonNull ConstraintLayout upDownSortGroup) {
    this.rootView = rootView;
    this.ivUpDownSortHigh2low = ivUpDownSortHigh2low;
    this.ivUpDownSortLow2high = ivUpDownSortLow2high;
    this.rvHeatmap = rvHeatmap;
    this.tvName = tvName;
    this.tvUpDown = tvUpDown;
    this.upDownSortGroup = upDownSortGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentSectorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentSectorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind gets this layout's root and not the parent. Attaching
    // follows when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.market_fragment_sector_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentSectorDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The ids mix naming styles (iv_upDown_sort_high2low, tvUpDown, upDownSortGroup), so each
      // must match the layout exactly as written here. An id renamed in the layout leaves the R.id
      // reference unresolved and this class no longer compiles.
      id = R.id.iv_upDown_sort_high2low;
      AppCompatImageView ivUpDownSortHigh2low = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDownSortHigh2low == null) {
        break missingId;
      }

      id = R.id.iv_upDown_sort_low2high;
      AppCompatImageView ivUpDownSortLow2high = ViewBindings.findChildViewById(rootView, id);
      if (ivUpDownSortLow2high == null) {
        break missingId;
      }

      id = R.id.rv_heatmap;
      RecyclerView rvHeatmap = ViewBindings.findChildViewById(rootView, id);
      if (rvHeatmap == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUpDown;
      GoogleTextView tvUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDown == null) {
        break missingId;
      }

      id = R.id.upDownSortGroup;
      // The generic lookup result is cast at this assignment, so a view with this id but of
      // another type fails with ClassCastException rather than a missing-id error.
      ConstraintLayout upDownSortGroup = ViewBindings.findChildViewById(rootView, id);
      if (upDownSortGroup == null) {
        break missingId;
      }

      return new MarketFragmentSectorDetailBinding((ConstraintLayout) rootView,
          ivUpDownSortHigh2low, ivUpDownSortLow2high, rvHeatmap, tvName, tvUpDown, upDownSortGroup);
    }
    // For example, if tv_name is absent but every id before it was found, the message carries
    // tv_name's qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
