/*
 * Binds market_item_announce_detail, whose root is an MNestedScrollerView holding a
 * MarketAnnounceDetailView, collect and share containers, and a collect icon. bind resolves
 * iv_collect, ll_collect, ll_share and v_detail in that order and creates the binding only once
 * all four are found. inflate supplies the view tree, and getRoot hands back the scroller with its
 * own type, so callers need no cast.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.detail.main.tab.information.announce.detail.MarketAnnounceDetailView;
import com.evretra.bls.market.news.common.MNestedScrollerView;

public final class MarketItemAnnounceDetailBinding implements ViewBinding {
  @NonNull
  private final MNestedScrollerView rootView;

  @NonNull
  public final AppCompatImageView ivCollect;

  /**
   * llCollect and llShare are both LinearLayouts, so only the layout ids keep the two containers
   * apart.
   */
  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final MarketAnnounceDetailView vDetail;

  private MarketItemAnnounceDetailBinding(@NonNull MNestedScrollerView rootView,
      @NonNull AppCompatImageView ivCollect, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llShare, @NonNull MarketAnnounceDetailView vDetail) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.llCollect = llCollect;
    this.llShare = llShare;
    this.vDetail = vDetail;
  }

  @Override
  @NonNull
  public MNestedScrollerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_announce_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemAnnounceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.v_detail;
      MarketAnnounceDetailView vDetail = ViewBindings.findChildViewById(rootView, id);
      if (vDetail == null) {
        break missingId;
      }

      // The root cast to MNestedScrollerView runs last, after all four lookups, so a missing child
      // is reported before a wrong root class would be.
      return new MarketItemAnnounceDetailBinding((MNestedScrollerView) rootView, ivCollect,
          llCollect, llShare, vDetail);
    }
    // getResourceName turns the failing id into a full resource name, for example one ending in
    // id/ll_share, so the message names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
