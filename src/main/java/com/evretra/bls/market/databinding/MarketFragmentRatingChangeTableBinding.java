/*
 * Binds the rating change table layout: a ConstraintLayout root with a list view, a LinearLayout
 * title row, a time text and three title texts. inflate builds the tree and passes its root to
 * bind, which looks up all six children by id in field order. Any absent child stops the lookup
 * and throws NullPointerException with that id's resource name. Otherwise every field of the
 * returned binding is non-null.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * 评级变动
 */
public final class MarketFragmentRatingChangeTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlsDataListView listView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvTitle2;

  @NonNull
  public final GoogleTextView tvTitle3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MarketFragmentRatingChangeTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlsDataListView listView, @NonNull LinearLayout llTitle,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTitle1,
      @NonNull GoogleTextView tvTitle2, @NonNull GoogleTextView tvTitle3) {
    this.rootView = rootView;
    this.listView = listView;
    this.llTitle = llTitle;
    this.tvTime = tvTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentRatingChangeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentRatingChangeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as this layout's root. The separate addView then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_fragment_rating_change_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentRatingChangeTableBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checking stops at the first gap: if ll_title and tv_title3 are both missing, only ll_title
      // is reported. tv_title3's absence shows only once ll_title is present.
      id = R.id.listView;
      BlsDataListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      GoogleTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      return new MarketFragmentRatingChangeTableBinding((ConstraintLayout) rootView, listView,
          llTitle, tvTime, tvTitle1, tvTitle2, tvTitle3);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
