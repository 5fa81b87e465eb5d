/*
 * Binds the calendar detail dashboard: an average-change row (icon, RLinearLayout, text), a
 * PredictiveValueProgress gauge, a title, and paired label and value GoogleTextViews for up and
 * down times and probabilities. Unlike the other bindings shown, it has no detached inflate path:
 * inflate requires a parent, inflates the layout into it, then binds the parent itself. bind looks
 * up thirteen required children in a fixed order and throws on the first missing one, so every
 * field is non-null once a binding exists.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardataimpact.view.PredictiveValueProgress;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class NewsLayoutCalendarDetailDashBoardBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the layout was inflated into, or
   * whatever view was passed to bind, not a fixed container class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvgChange;

  @NonNull
  public final RLinearLayout llAvgChange;

  @NonNull
  public final PredictiveValueProgress pgDashBoard;

  @NonNull
  public final GoogleTextView tvAvgChange;

  /**
   * Label and value fields come in pairs: down and up each have a probability and a times pair,
   * and each of these eight views is a required lookup in bind.
   */
  @NonNull
  public final GoogleTextView tvDownProbability;

  @NonNull
  public final GoogleTextView tvDownProbabilityValue;

  @NonNull
  public final GoogleTextView tvDownTimes;

  @NonNull
  public final GoogleTextView tvDownTimesValue;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvUpProbability;

  @NonNull
  public final GoogleTextView tvUpProbabilityValue;

  @NonNull
  public final GoogleTextView tvUpTimes;

  @NonNull
  public final GoogleTextView tvUpTimesValue;

  private NewsLayoutCalendarDetailDashBoardBinding(@NonNull View rootView,
      @NonNull ImageView ivAvgChange, @NonNull RLinearLayout llAvgChange,
      @NonNull PredictiveValueProgress pgDashBoard, @NonNull GoogleTextView tvAvgChange,
      @NonNull GoogleTextView tvDownProbability, @NonNull GoogleTextView tvDownProbabilityValue,
      @NonNull GoogleTextView tvDownTimes, @NonNull GoogleTextView tvDownTimesValue,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvUpProbability,
      @NonNull GoogleTextView tvUpProbabilityValue, @NonNull GoogleTextView tvUpTimes,
      @NonNull GoogleTextView tvUpTimesValue) {
    this.rootView = rootView;
    this.ivAvgChange = ivAvgChange;
    this.llAvgChange = llAvgChange;
    this.pgDashBoard = pgDashBoard;
    this.tvAvgChange = tvAvgChange;
    this.tvDownProbability = tvDownProbability;
    this.tvDownProbabilityValue = tvDownProbabilityValue;
    this.tvDownTimes = tvDownTimes;
    this.tvDownTimesValue = tvDownTimesValue;
    this.tvTitle = tvTitle;
    this.tvUpProbability = tvUpProbability;
    this.tvUpProbabilityValue = tvUpProbabilityValue;
    this.tvUpTimes = tvUpTimes;
    this.tvUpTimesValue = tvUpTimesValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is also the returned binding's root, so getRoot() yields the container passed here
   * rather than a view from the layout.
   */
  @NonNull
  public static NewsLayoutCalendarDetailDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first, so a null parent fails with the name "parent" before any inflation; the rest
    // of the method depends on parent both as attach target and as binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent and the return value is not needed.
    inflater.inflate(R.layout.news_layout_calendar_detail_dash_board, parent);
    return bind(parent);
  }

  /**
   * Accepts any view whose children carry these ids, such as a parent that already holds the
   * inflated dashboard.
   */
  @NonNull
  public static NewsLayoutCalendarDetailDashBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_avg_change;
      ImageView ivAvgChange = ViewBindings.findChildViewById(rootView, id);
      if (ivAvgChange == null) {
        break missingId;
      }

      id = R.id.ll_avg_change;
      RLinearLayout llAvgChange = ViewBindings.findChildViewById(rootView, id);
      if (llAvgChange == null) {
        break missingId;
      }

      id = R.id.pg_dash_board;
      PredictiveValueProgress pgDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (pgDashBoard == null) {
        break missingId;
      }

      id = R.id.tv_avg_change;
      GoogleTextView tvAvgChange = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgChange == null) {
        break missingId;
      }

      id = R.id.tv_down_probability;
      GoogleTextView tvDownProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvDownProbability == null) {
        break missingId;
      }

      id = R.id.tv_down_probability_value;
      GoogleTextView tvDownProbabilityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownProbabilityValue == null) {
        break missingId;
      }

      id = R.id.tv_down_times;
      GoogleTextView tvDownTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTimes == null) {
        break missingId;
      }

      id = R.id.tv_down_times_value;
      GoogleTextView tvDownTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTimesValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_up_probability;
      GoogleTextView tvUpProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvUpProbability == null) {
        break missingId;
      }

      id = R.id.tv_up_probability_value;
      GoogleTextView tvUpProbabilityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpProbabilityValue == null) {
        break missingId;
      }

      id = R.id.tv_up_times;
      GoogleTextView tvUpTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTimes == null) {
        break missingId;
      }

      id = R.id.tv_up_times_value;
      GoogleTextView tvUpTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTimesValue == null) {
        break missingId;
      }

      // rootView is passed uncast, so no ClassCastException can arise here, unlike the bindings
      // with a typed root.
      return new NewsLayoutCalendarDetailDashBoardBinding(rootView, ivAvgChange, llAvgChange,
          pgDashBoard, tvAvgChange, tvDownProbability, tvDownProbabilityValue, tvDownTimes,
          tvDownTimesValue, tvTitle, tvUpProbability, tvUpProbabilityValue, tvUpTimes,
          tvUpTimesValue);
    }
    // The name reported is the last id assigned before the break. For example, if only
    // tv_up_times_value is absent, the twelve earlier lookups all succeed and the message ends
    // with tv_up_times_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
