/*
 * Binds the market_detail_annpuncement_view layout. Its views are inflated straight into a parent
 * the caller supplies, not under a root of their own. The parent therefore becomes the binding's
 * root, typed only as View, and bind finds the expand/collapse icon, the announcement list and the
 * count label among its children. The only inflate method requires a parent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDetailAnnpuncementViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAnnExpColl;

  @NonNull
  public final RecyclerView rvAnnounce;

  @NonNull
  public final GoogleTextView tvAnnounceCount;

  private MarketDetailAnnpuncementViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivAnnExpColl, @NonNull RecyclerView rvAnnounce,
      @NonNull GoogleTextView tvAnnounceCount) {
    this.rootView = rootView;
    this.ivAnnExpColl = ivAnnExpColl;
    this.rvAnnounce = rvAnnounce;
    this.tvAnnounceCount = tvAnnounceCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDetailAnnpuncementViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, because this inflate needs a parent to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is not used.
    inflater.inflate(R.layout.market_detail_annpuncement_view, parent);
    // bind searches the whole subtree of parent, so the lookups cover views that parent already
    // held as well as the new ones.
    return bind(parent);
  }

  @NonNull
  public static MarketDetailAnnpuncementViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_ann_exp_coll, rv_announce, tv_announce_count, and id ends on the
    // first one that is missing.
    missingId: {
      id = R.id.iv_ann_exp_coll;
      AppCompatImageView ivAnnExpColl = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnExpColl == null) {
        break missingId;
      }

      id = R.id.rv_announce;
      RecyclerView rvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_announce_count;
      GoogleTextView tvAnnounceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceCount == null) {
        break missingId;
      }

      // rootView is passed uncast because the root field is a plain View.
      return new MarketDetailAnnpuncementViewBinding(rootView, ivAnnExpColl, rvAnnounce,
          tvAnnounceCount);
    }
    // Reached only through a break; the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
