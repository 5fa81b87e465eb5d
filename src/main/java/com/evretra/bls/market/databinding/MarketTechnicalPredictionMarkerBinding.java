/*
 * Binds the market_technical_prediction_marker layout: a date text, three numbered title and value
 * text pairs, and a ConstraintLayout Group, all under an RConstraintLayout root. inflate produces
 * the tree and bind resolves each child by id, stopping with a NullPointerException at the first
 * one missing. The root is reachable twice, through getRoot and through clRoot, which refer to the
 * same object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketTechnicalPredictionMarkerBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * The root view itself, not a child; bind casts rootView instead of searching for it, so the
   * layout's root must be an RConstraintLayout.
   */
  @NonNull
  public final RConstraintLayout clRoot;

  /**
   * A ConstraintLayout Group helper, which changes visibility of the views it references in one
   * call; bind requires it to be present just like the text views.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final GoogleTextView tvDate;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvTitle2;

  @NonNull
  public final GoogleTextView tvTitle3;

  @NonNull
  public final GoogleTextView tvValue1;

  @NonNull
  public final GoogleTextView tvValue2;

  @NonNull
  public final GoogleTextView tvValue3;

  private MarketTechnicalPredictionMarkerBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clRoot, @NonNull Group group, @NonNull GoogleTextView tvDate,
      @NonNull GoogleTextView tvTitle1, @NonNull GoogleTextView tvTitle2,
      @NonNull GoogleTextView tvTitle3, @NonNull GoogleTextView tvValue1,
      @NonNull GoogleTextView tvValue2, @NonNull GoogleTextView tvValue3) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.group = group;
    this.tvDate = tvDate;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTechnicalPredictionMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTechnicalPredictionMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.market_technical_prediction_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTechnicalPredictionMarkerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      RConstraintLayout clRoot = (RConstraintLayout) rootView;

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // All titles are checked before any value, so if both tv_title2 and tv_value1 are absent,
      // the error names tv_title2.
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

      id = R.id.tv_value1;
      GoogleTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      GoogleTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      GoogleTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      return new MarketTechnicalPredictionMarkerBinding((RConstraintLayout) rootView, clRoot, group,
          tvDate, tvTitle1, tvTitle2, tvTitle3, tvValue1, tvValue2, tvValue3);
    }
    // id is the last one assigned before the break; a layout lacking tv_date reports that id even
    // when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
