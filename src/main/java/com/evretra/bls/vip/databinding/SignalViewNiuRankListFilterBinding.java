/*
 * Binds a LinearLayout-rooted filter bar with three LinearLayout containers and two GoogleTextView
 * labels, one each for time and type. bind looks up all five children by ID in a fixed order and
 * builds the binding only when every one is found; the first missing one ends the search and is
 * reported by name in a NullPointerException.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class SignalViewNiuRankListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilterAll;

  @NonNull
  public final LinearLayout llFilterTime;

  @NonNull
  public final LinearLayout llFilterType;

  @NonNull
  public final GoogleTextView tvFilterTime;

  @NonNull
  public final GoogleTextView tvFilterType;

  private SignalViewNiuRankListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilterAll, @NonNull LinearLayout llFilterTime,
      @NonNull LinearLayout llFilterType, @NonNull GoogleTextView tvFilterTime,
      @NonNull GoogleTextView tvFilterType) {
    this.rootView = rootView;
    this.llFilterAll = llFilterAll;
    this.llFilterTime = llFilterTime;
    this.llFilterType = llFilterType;
    this.tvFilterTime = tvFilterTime;
    this.tvFilterType = tvFilterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalViewNiuRankListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalViewNiuRankListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signal_view_niu_rank_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalViewNiuRankListFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below overwrites id before searching, so after a break id holds exactly the ID
    // that was not found; for example, if ll_filter_time is absent, the type and text lookups are
    // never run and the message names ll_filter_time.
    missingId: {
      id = R.id.ll_filter_all;
      // findChildViewById returns the found view already typed; a view with this ID but another
      // class would fail at the assignment with ClassCastException.
      LinearLayout llFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (llFilterAll == null) {
        break missingId;
      }

      id = R.id.ll_filter_time;
      LinearLayout llFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (llFilterTime == null) {
        break missingId;
      }

      id = R.id.ll_filter_type;
      LinearLayout llFilterType = ViewBindings.findChildViewById(rootView, id);
      if (llFilterType == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      GoogleTextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      id = R.id.tv_filter_type;
      GoogleTextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      // rootView is cast unchecked, so the layout's root must really be a LinearLayout.
      return new SignalViewNiuRankListFilterBinding((LinearLayout) rootView, llFilterAll,
          llFilterTime, llFilterType, tvFilterTime, tvFilterType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
