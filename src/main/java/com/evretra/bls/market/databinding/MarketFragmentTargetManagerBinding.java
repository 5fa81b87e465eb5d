/*
 * Binds the market_fragment_target_manager layout to typed fields. inflate builds the tree and
 * hands its root to bind. bind finds seven required children by id, a Guideline, two RecyclerViews
 * and four GoogleTextViews, then stores them with the ConstraintLayout root. The select and
 * unselect sides are each a RecyclerView plus two text views, found the same way. Callers use
 * inflate for a new tree or bind for one already inflated from this layout; any missing id makes
 * bind throw instead of returning.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketFragmentTargetManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is looked up like any other view and is just as mandatory; bind fails if the
   * layout drops it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final RecyclerView rvUnselect;

  @NonNull
  public final GoogleTextView tvSelect;

  @NonNull
  public final GoogleTextView tvSelectInfo;

  @NonNull
  public final GoogleTextView tvUnselect;

  @NonNull
  public final GoogleTextView tvUnselectInfo;

  /**
   * Only reached from bind once all seven lookups have succeeded.
   */
  private MarketFragmentTargetManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RecyclerView rvSelect, @NonNull RecyclerView rvUnselect,
      @NonNull GoogleTextView tvSelect, @NonNull GoogleTextView tvSelectInfo,
      @NonNull GoogleTextView tvUnselect, @NonNull GoogleTextView tvUnselectInfo) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rvSelect = rvSelect;
    this.rvUnselect = rvUnselect;
    this.tvSelect = tvSelect;
    this.tvSelectInfo = tvSelectInfo;
    this.tvUnselect = tvUnselect;
    this.tvUnselectInfo = tvUnselectInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentTargetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the layout file are not applied
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentTargetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root, which bind expects; attaching,
    // if requested, happens by hand on the next lines, and then parent must be non-null.
    View root = inflater.inflate(R.layout.market_fragment_target_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentTargetManagerBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; after a break it names the first of the seven that was absent.
    int id;
    missingId: {
      // Lookups follow the field order, so when several ids are missing the earliest one in this
      // sequence is reported.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.rv_unselect;
      RecyclerView rvUnselect = ViewBindings.findChildViewById(rootView, id);
      if (rvUnselect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      GoogleTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_info;
      GoogleTextView tvSelectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectInfo == null) {
        break missingId;
      }

      id = R.id.tv_unselect;
      GoogleTextView tvUnselect = ViewBindings.findChildViewById(rootView, id);
      if (tvUnselect == null) {
        break missingId;
      }

      id = R.id.tv_unselect_info;
      GoogleTextView tvUnselectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnselectInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new MarketFragmentTargetManagerBinding((ConstraintLayout) rootView, guideline,
          rvSelect, rvUnselect, tvSelect, tvSelectInfo, tvUnselect, tvUnselectInfo);
    }
    // The message carries the resource name of the missing view, e.g. rv_unselect if that was the
    // first lookup to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
