/*
 * Binds the views of the market_fragment_calendar_dialog layout: a ConstraintLayout root holding
 * one MySciChartSurface, three GoogleTextView fields, two AppCompatImageView fields and two
 * LinearLayouts. Both inflate overloads end in bind, which looks up the eight child ids in a fixed
 * order. It builds the holder only when every one is found. After that the object only keeps the
 * references, and all its fields are final.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.sci.MySciChartSurface;

/**
 * Each field is set once by the private constructor, so every reference stays tied to the view
 * tree it was bound from.
 */
public final class MarketFragmentCalendarDialogBinding implements ViewBinding {
  /**
   * Top view of the layout. It is exposed through getRoot rather than as a public field, and bind
   * fills it by casting the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView impactAnalysisTitle;

  @NonNull
  public final AppCompatImageView ivTimeSelect;

  @NonNull
  public final AppCompatImageView ivTypeName;

  @NonNull
  public final MySciChartSurface sciChartSurface;

  @NonNull
  public final GoogleTextView tvTimeSelect;

  @NonNull
  public final GoogleTextView tvTypeName;

  @NonNull
  public final LinearLayout vTimeSelect;

  @NonNull
  public final LinearLayout vType;

  /**
   * Private, so bind is the only way to get an instance. Since bind passes only views it has
   * found, this keeps the NonNull promise on every field.
   */
  private MarketFragmentCalendarDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView impactAnalysisTitle, @NonNull AppCompatImageView ivTimeSelect,
      @NonNull AppCompatImageView ivTypeName, @NonNull MySciChartSurface sciChartSurface,
      @NonNull GoogleTextView tvTimeSelect, @NonNull GoogleTextView tvTypeName,
      @NonNull LinearLayout vTimeSelect, @NonNull LinearLayout vType) {
    this.rootView = rootView;
    this.impactAnalysisTitle = impactAnalysisTitle;
    this.ivTimeSelect = ivTimeSelect;
    this.ivTypeName = ivTypeName;
    this.sciChartSurface = sciChartSurface;
    this.tvTimeSelect = tvTimeSelect;
    this.tvTypeName = tvTypeName;
    this.vTimeSelect = vTimeSelect;
    this.vType = vType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentCalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the inflater only uses parent for layout params.
    // Attaching is done by hand below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.market_fragment_calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentCalendarDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, while a full set of
    // views returns from inside.
    missingId: {
      id = R.id.impactAnalysisTitle;
      GoogleTextView impactAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (impactAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.iv_time_select;
      AppCompatImageView ivTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSelect == null) {
        break missingId;
      }

      id = R.id.iv_type_name;
      AppCompatImageView ivTypeName = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeName == null) {
        break missingId;
      }

      id = R.id.sci_chart_surface;
      MySciChartSurface sciChartSurface = ViewBindings.findChildViewById(rootView, id);
      if (sciChartSurface == null) {
        break missingId;
      }

      id = R.id.tv_time_select;
      GoogleTextView tvTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      GoogleTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.v_time_select;
      LinearLayout vTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (vTimeSelect == null) {
        break missingId;
      }

      id = R.id.v_type;
      LinearLayout vType = ViewBindings.findChildViewById(rootView, id);
      if (vType == null) {
        break missingId;
      }

      return new MarketFragmentCalendarDialogBinding((ConstraintLayout) rootView,
          impactAnalysisTitle, ivTimeSelect, ivTypeName, sciChartSurface, tvTimeSelect, tvTypeName,
          vTimeSelect, vType);
    }
    // Reached only by a break, so id is the one whose lookup failed. If ivTypeName is absent, id
    // was last set to R.id.iv_type_name, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
