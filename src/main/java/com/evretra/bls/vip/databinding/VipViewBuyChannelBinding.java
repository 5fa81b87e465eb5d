/*
 * Binds the vip_view_buy_channel layout into typed fields: a ConstraintLayout with a
 * channel-selection row, an arrow image, a RecyclerView and two RView markers. Inflation runs
 * through bind, which looks up seven children by id in a fixed order and builds the binding only
 * when all are present. The first absent child ends the lookup and is reported by resource name in
 * a NullPointerException, so no field is ever left null.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.ruffian.library.widget.RView;

public final class VipViewBuyChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChannelSelect;

  @NonNull
  public final AppCompatImageView ivCountryArrow;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvChannelPoint;

  @NonNull
  public final GoogleTextView tvChannelSelectName;

  @NonNull
  public final GoogleTextView tvChannelSelectTitle;

  @NonNull
  public final RView vChannelPoint;

  @NonNull
  public final RView vChannelPointSelect;

  private VipViewBuyChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChannelSelect, @NonNull AppCompatImageView ivCountryArrow,
      @NonNull RecyclerView rvChannelPoint, @NonNull GoogleTextView tvChannelSelectName,
      @NonNull GoogleTextView tvChannelSelectTitle, @NonNull RView vChannelPoint,
      @NonNull RView vChannelPointSelect) {
    this.rootView = rootView;
    this.clChannelSelect = clChannelSelect;
    this.ivCountryArrow = ivCountryArrow;
    this.rvChannelPoint = rvChannelPoint;
    this.tvChannelSelectName = tvChannelSelectName;
    this.tvChannelSelectTitle = tvChannelSelectTitle;
    this.vChannelPoint = vChannelPoint;
    this.vChannelPointSelect = vChannelPointSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewBuyChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no container, so it has no parent-generated layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewBuyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false keeps the parent's layout params on the root
    // and leaves attaching to the addView call below, which throws if parent is null.
    View root = inflater.inflate(R.layout.vip_view_buy_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewBuyChannelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cl_channel_select;
      // The lookup walks the root's children and their descendants, never the root itself, and
      // returns the first view found with this id.
      ConstraintLayout clChannelSelect = ViewBindings.findChildViewById(rootView, id);
      if (clChannelSelect == null) {
        break missingId;
      }

      id = R.id.iv_country_arrow;
      AppCompatImageView ivCountryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryArrow == null) {
        break missingId;
      }

      id = R.id.rv_channel_point;
      RecyclerView rvChannelPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelPoint == null) {
        break missingId;
      }

      id = R.id.tv_channel_select_name;
      GoogleTextView tvChannelSelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelSelectName == null) {
        break missingId;
      }

      id = R.id.tv_channel_select_title;
      GoogleTextView tvChannelSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelSelectTitle == null) {
        break missingId;
      }

      id = R.id.v_channel_point;
      RView vChannelPoint = ViewBindings.findChildViewById(rootView, id);
      if (vChannelPoint == null) {
        break missingId;
      }

      id = R.id.v_channel_point_select;
      RView vChannelPointSelect = ViewBindings.findChildViewById(rootView, id);
      if (vChannelPointSelect == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new VipViewBuyChannelBinding((ConstraintLayout) rootView, clChannelSelect,
          ivCountryArrow, rvChannelPoint, tvChannelSelectName, tvChannelSelectTitle, vChannelPoint,
          vChannelPointSelect);
    }
    // id still holds the value set just before the failing lookup. If rv_channel_point is missing,
    // the first two lookups succeed and this names rv_channel_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
