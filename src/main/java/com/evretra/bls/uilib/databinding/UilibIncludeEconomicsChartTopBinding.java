/*
 * Wraps the uilib_include_economics_chart_top layout in typed references. Either inflate overload
 * builds the tree from that layout and hands its root to bind. bind looks up each required child
 * by id and returns a binding that holds them all, or throws naming the first id it could not
 * find. The root is a ConstraintLayout and is exposed twice, through getRoot and as clContain.
 * Every field is final and set once in the private constructor, so a binding reflects the tree as
 * it stood when bind ran.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.AmountTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibIncludeEconomicsChartTopBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as clContain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * name, so no id lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final ConstraintLayout clTagContain;

  @NonNull
  public final AppCompatImageView ivCalendarMsg;

  @NonNull
  public final AppCompatImageView ivNotice;

  @NonNull
  public final AppCompatImageView ivUps;

  @NonNull
  public final GoogleTextView tvActual;

  @NonNull
  public final AmountTextView tvActualValue;

  @NonNull
  public final GoogleTextView tvCalendarTag;

  @NonNull
  public final GoogleTextView tvConsensus;

  @NonNull
  public final GoogleTextView tvConsensusValue;

  @NonNull
  public final GoogleTextView tvDescription;

  @NonNull
  public final GoogleTextView tvPrevious;

  @NonNull
  public final GoogleTextView tvPreviousTag;

  @NonNull
  public final AmountTextView tvPreviousValue;

  @NonNull
  public final GoogleTextView tvProbability;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTimeValue;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvUnitActualValue;

  @NonNull
  public final GoogleTextView tvUnitPreviousValue;

  @NonNull
  public final View vTopBand;

  /**
   * Placeholder for deferred content. A ViewStub removes itself from its parent when it inflates,
   * so after that this reference points at a detached stub, and a second inflate on it throws.
   */
  @NonNull
  public final ViewStub vsVip;

  /**
   * Private, so instances come only from bind, which passes the views it found in the same order
   * as these parameters.
   */
  private UilibIncludeEconomicsChartTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContain, @NonNull ConstraintLayout clTagContain,
      @NonNull AppCompatImageView ivCalendarMsg, @NonNull AppCompatImageView ivNotice,
      @NonNull AppCompatImageView ivUps, @NonNull GoogleTextView tvActual,
      @NonNull AmountTextView tvActualValue, @NonNull GoogleTextView tvCalendarTag,
      @NonNull GoogleTextView tvConsensus, @NonNull GoogleTextView tvConsensusValue,
      @NonNull GoogleTextView tvDescription, @NonNull GoogleTextView tvPrevious,
      @NonNull GoogleTextView tvPreviousTag, @NonNull AmountTextView tvPreviousValue,
      @NonNull GoogleTextView tvProbability, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTimeValue, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvUnitActualValue, @NonNull GoogleTextView tvUnitPreviousValue,
      @NonNull View vTopBand, @NonNull ViewStub vsVip) {
    this.rootView = rootView;
    this.clContain = clContain;
    this.clTagContain = clTagContain;
    this.ivCalendarMsg = ivCalendarMsg;
    this.ivNotice = ivNotice;
    this.ivUps = ivUps;
    this.tvActual = tvActual;
    this.tvActualValue = tvActualValue;
    this.tvCalendarTag = tvCalendarTag;
    this.tvConsensus = tvConsensus;
    this.tvConsensusValue = tvConsensusValue;
    this.tvDescription = tvDescription;
    this.tvPrevious = tvPrevious;
    this.tvPreviousTag = tvPreviousTag;
    this.tvPreviousValue = tvPreviousValue;
    this.tvProbability = tvProbability;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
    this.tvTitle = tvTitle;
    this.tvUnitActualValue = tvUnitActualValue;
    this.tvUnitPreviousValue = tvUnitPreviousValue;
    this.vTopBand = vTopBand;
    this.vsVip = vsVip;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static UilibIncludeEconomicsChartTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibIncludeEconomicsChartTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent without adding the root to it. The add happens only below, and only when requested.
    View root = inflater.inflate(R.layout.uilib_include_economics_chart_top, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one missing. For example,
   * if tv_probability is absent, id still holds R.id.tv_probability when the block is left, so the
   * error names that id and none of the ones checked after it.
   */
  @NonNull
  public static UilibIncludeEconomicsChartTopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup runs. A root that is not a ConstraintLayout fails here
      // with ClassCastException, not with the missing-view error.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      // id is assigned before each search so that, after a break, it holds exactly the id that was
      // not found.
      id = R.id.cl_tag_contain;
      // If a view is found under this id but has another class, this assignment throws
      // ClassCastException instead of breaking out.
      ConstraintLayout clTagContain = ViewBindings.findChildViewById(rootView, id);
      if (clTagContain == null) {
        break missingId;
      }

      id = R.id.iv_calendar_msg;
      AppCompatImageView ivCalendarMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarMsg == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      AppCompatImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_ups;
      AppCompatImageView ivUps = ViewBindings.findChildViewById(rootView, id);
      if (ivUps == null) {
        break missingId;
      }

      id = R.id.tv_actual;
      GoogleTextView tvActual = ViewBindings.findChildViewById(rootView, id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tv_actual_value;
      AmountTextView tvActualValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActualValue == null) {
        break missingId;
      }

      id = R.id.tv_calendar_tag;
      GoogleTextView tvCalendarTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTag == null) {
        break missingId;
      }

      id = R.id.tv_consensus;
      GoogleTextView tvConsensus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensus == null) {
        break missingId;
      }

      id = R.id.tv_consensus_value;
      GoogleTextView tvConsensusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensusValue == null) {
        break missingId;
      }

      id = R.id.tv_description;
      GoogleTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      GoogleTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_previous_tag;
      GoogleTextView tvPreviousTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousTag == null) {
        break missingId;
      }

      id = R.id.tv_previous_value;
      AmountTextView tvPreviousValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousValue == null) {
        break missingId;
      }

      id = R.id.tv_probability;
      GoogleTextView tvProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      GoogleTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_actual_value;
      GoogleTextView tvUnitActualValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitActualValue == null) {
        break missingId;
      }

      id = R.id.tv_unit_previous_value;
      GoogleTextView tvUnitPreviousValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPreviousValue == null) {
        break missingId;
      }

      id = R.id.v_top_band;
      View vTopBand = ViewBindings.findChildViewById(rootView, id);
      if (vTopBand == null) {
        break missingId;
      }

      id = R.id.vs_vip;
      ViewStub vsVip = ViewBindings.findChildViewById(rootView, id);
      if (vsVip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root goes in twice, as rootView and as
      // clContain.
      return new UilibIncludeEconomicsChartTopBinding((ConstraintLayout) rootView, clContain,
          clTagContain, ivCalendarMsg, ivNotice, ivUps, tvActual, tvActualValue, tvCalendarTag,
          tvConsensus, tvConsensusValue, tvDescription, tvPrevious, tvPreviousTag, tvPreviousValue,
          tvProbability, tvTime, tvTimeValue, tvTitle, tvUnitActualValue, tvUnitPreviousValue,
          vTopBand, vsVip);
    }
    // Turns the numeric id into its readable resource name, of the form package:id/entry. This
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads surface this exception too, because they end by calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
