/*
 * Binds the vip_fragment_strategy_ranking layout, whose root is a SmartRefreshLayout, to a holder
 * exposing its single RecyclerView. The inflate overloads create the tree and hand its root to
 * bind, which checks for the ranking list before building the object; getRoot returns the refresh
 * layout itself.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.vip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VipFragmentStrategyRankingBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rankingRv;

  private VipFragmentStrategyRankingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rankingRv) {
    this.rootView = rootView;
    this.rankingRv = rankingRv;
  }

  @NonNull
  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentStrategyRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentStrategyRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root rather than parent; a
    // true flag is honoured by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_fragment_strategy_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentStrategyRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ranking_rv;
      RecyclerView rankingRv = ViewBindings.findChildViewById(rootView, id);
      if (rankingRv == null) {
        break missingId;
      }

      // Only one child is required, so the only missing-id message bind can produce names
      // ranking_rv; the cast requires the root to be a SmartRefreshLayout.
      return new VipFragmentStrategyRankingBinding((SmartRefreshLayout) rootView, rankingRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
