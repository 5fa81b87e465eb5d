/*
 * Binds the views of the news_fragment_list_item_analyst_data layout, a container and three text
 * views under a ConstraintLayout root, to typed final fields. Either inflate method builds the
 * tree and hands it to bind, which resolves each child by id in a fixed order. The private
 * constructor runs only once all four children are found; otherwise bind throws a
 * NullPointerException naming the id that failed.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsFragmentListItemAnalystDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final GoogleTextView tvDataRanking;

  @NonNull
  public final GoogleTextView tvDataTime;

  @NonNull
  public final GoogleTextView tvDataWinRate;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been checked
   * to be non-null.
   */
  private NewsFragmentListItemAnalystDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llData, @NonNull GoogleTextView tvDataRanking,
      @NonNull GoogleTextView tvDataTime, @NonNull GoogleTextView tvDataWinRate) {
    this.rootView = rootView;
    this.llData = llData;
    this.tvDataRanking = tvDataRanking;
    this.tvDataTime = tvDataTime;
    this.tvDataWinRate = tvDataWinRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentListItemAnalystDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentListItemAnalystDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asks to attach, so a non-null parent
    // only supplies layout parameters and the add is done below; a true flag with a null parent
    // fails at parent.addView.
    View root = inflater.inflate(R.layout.news_fragment_list_item_analyst_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentListItemAnalystDataBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and left as it is on break, so after the block it holds
    // the first id not found; if tv_data_time and tv_data_winRate are both absent, only
    // tv_data_time is reported because the lookups stop there.
    int id;
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.tv_data_ranking;
      GoogleTextView tvDataRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvDataRanking == null) {
        break missingId;
      }

      id = R.id.tv_data_time;
      GoogleTextView tvDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTime == null) {
        break missingId;
      }

      id = R.id.tv_data_winRate;
      GoogleTextView tvDataWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDataWinRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NewsFragmentListItemAnalystDataBinding((ConstraintLayout) rootView, llData,
          tvDataRanking, tvDataTime, tvDataWinRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
