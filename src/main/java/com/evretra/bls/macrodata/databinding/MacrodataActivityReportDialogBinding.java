/*
 * Maps the macrodata_activity_report_dialog layout to fourteen typed child-view fields plus a
 * private root. inflate creates the tree from the resource and feeds it to bind. bind checks each
 * child id in sequence and calls the private constructor only after all fourteen are found. A
 * binding therefore cannot exist with a missing view. A layout lacking any of those ids makes bind
 * throw, and the message names the first id in lookup order.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataActivityReportDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the top-level view as the
   * ViewBinding contract defines it, while the children are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentDesc;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GoogleTextView tvDataFrequency;

  @NonNull
  public final GoogleTextView tvDataFrom;

  @NonNull
  public final GoogleTextView tvFormulaContent;

  @NonNull
  public final GoogleTextView tvFormulaTitle;

  @NonNull
  public final GoogleTextView tvImportantContent;

  @NonNull
  public final GoogleTextView tvImportantTitle;

  @NonNull
  public final GoogleTextView tvNameDescContent;

  @NonNull
  public final GoogleTextView tvNameDescTitle;

  @NonNull
  public final GoogleTextView tvReportContentContent;

  @NonNull
  public final GoogleTextView tvReportContentTitle;

  @NonNull
  public final GoogleTextView tvTitle;

  private MacrodataActivityReportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentDesc, @NonNull ConstraintLayout clTopBar,
      @NonNull AppCompatImageView ivClose, @NonNull GoogleTextView tvDataFrequency,
      @NonNull GoogleTextView tvDataFrom, @NonNull GoogleTextView tvFormulaContent,
      @NonNull GoogleTextView tvFormulaTitle, @NonNull GoogleTextView tvImportantContent,
      @NonNull GoogleTextView tvImportantTitle, @NonNull GoogleTextView tvNameDescContent,
      @NonNull GoogleTextView tvNameDescTitle, @NonNull GoogleTextView tvReportContentContent,
      @NonNull GoogleTextView tvReportContentTitle, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clContentDesc = clContentDesc;
    this.clTopBar = clTopBar;
    this.ivClose = ivClose;
    this.tvDataFrequency = tvDataFrequency;
    this.tvDataFrom = tvDataFrom;
    this.tvFormulaContent = tvFormulaContent;
    this.tvFormulaTitle = tvFormulaTitle;
    this.tvImportantContent = tvImportantContent;
    this.tvImportantTitle = tvImportantTitle;
    this.tvNameDescContent = tvNameDescContent;
    this.tvNameDescTitle = tvNameDescTitle;
    this.tvReportContentContent = tvReportContentContent;
    this.tvReportContentTitle = tvReportContentTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataActivityReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataActivityReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is always created detached and
    // then added with addView, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.macrodata_activity_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataActivityReportDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id before searching, so after any break, id identifies exactly the
    // view that was not found. Lookups follow the alphabetical order of the ids, from
    // cl_content_desc to tv_title.
    missingId: {
      id = R.id.cl_content_desc;
      ConstraintLayout clContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (clContentDesc == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_data_frequency;
      GoogleTextView tvDataFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvDataFrequency == null) {
        break missingId;
      }

      id = R.id.tv_data_from;
      GoogleTextView tvDataFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDataFrom == null) {
        break missingId;
      }

      id = R.id.tv_formula_content;
      GoogleTextView tvFormulaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFormulaContent == null) {
        break missingId;
      }

      id = R.id.tv_formula_title;
      GoogleTextView tvFormulaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormulaTitle == null) {
        break missingId;
      }

      id = R.id.tv_important_content;
      GoogleTextView tvImportantContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantContent == null) {
        break missingId;
      }

      id = R.id.tv_important_title;
      GoogleTextView tvImportantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_desc_content;
      GoogleTextView tvNameDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDescContent == null) {
        break missingId;
      }

      id = R.id.tv_name_desc_title;
      GoogleTextView tvNameDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_content_content;
      GoogleTextView tvReportContentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContentContent == null) {
        break missingId;
      }

      id = R.id.tv_report_content_title;
      GoogleTextView tvReportContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportContentTitle == null) {
        break missingId;
      }

      // This is the last of the fourteen checks. Passing it means every required child exists, so
      // control falls through to the return rather than to the error path.
      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Swapping two GoogleTextView
      // arguments would still compile but would bind the wrong views to the fields.
      return new MacrodataActivityReportDialogBinding((ConstraintLayout) rootView, clContentDesc,
          clTopBar, ivClose, tvDataFrequency, tvDataFrom, tvFormulaContent, tvFormulaTitle,
          tvImportantContent, tvImportantTitle, tvNameDescContent, tvNameDescTitle,
          tvReportContentContent, tvReportContentTitle, tvTitle);
    }
    // Only reached by a break, so getResourceName receives an id that was actually searched for.
    // The thrown text is the fixed prefix followed by the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
