/*
 * Binds the news_dialog_calendar_data_updown_analysis layout and exposes fifteen required child
 * views. Most are text views: headings, actual time and frequency, data impact, direction,
 * probability and symbol. The rest are a CalendarDataValueGroupView, a ConstraintLayout named
 * effectForm, a RecyclerView, a close icon and a top line. Callers either inflate a new tree or
 * bind an existing one. bind resolves every child in declaration order and throws
 * NullPointerException naming the first absent ID, so a binding is never returned with a null
 * field.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.news.mergeCalendarList.dialog.widget.CalendarDataValueGroupView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsDialogCalendarDataUpdownAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView actualFrequency;

  @NonNull
  public final GoogleTextView actualFrequencyTitle;

  @NonNull
  public final GoogleTextView actualTime;

  @NonNull
  public final GoogleTextView actualTimeTitle;

  @NonNull
  public final CalendarDataValueGroupView calendarValueGroup;

  @NonNull
  public final GoogleTextView dataImpactDesc;

  @NonNull
  public final GoogleTextView dataImpactTitle;

  @NonNull
  public final GoogleTextView directionTitle;

  @NonNull
  public final ConstraintLayout effectForm;

  /**
   * Only the RecyclerView reference is held. Nothing in this binding sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView formRecycler;

  @NonNull
  public final AppCompatImageView ivCalendarFilterClose;

  @NonNull
  public final GoogleTextView probabilityTitle;

  @NonNull
  public final GoogleTextView symbolTitle;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final View viewLineTop;

  private NewsDialogCalendarDataUpdownAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView actualFrequency,
      @NonNull GoogleTextView actualFrequencyTitle, @NonNull GoogleTextView actualTime,
      @NonNull GoogleTextView actualTimeTitle,
      @NonNull CalendarDataValueGroupView calendarValueGroup,
      @NonNull GoogleTextView dataImpactDesc, @NonNull GoogleTextView dataImpactTitle,
      @NonNull GoogleTextView directionTitle, @NonNull ConstraintLayout effectForm,
      @NonNull RecyclerView formRecycler, @NonNull AppCompatImageView ivCalendarFilterClose,
      @NonNull GoogleTextView probabilityTitle, @NonNull GoogleTextView symbolTitle,
      @NonNull GoogleTextView title, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.actualFrequency = actualFrequency;
    this.actualFrequencyTitle = actualFrequencyTitle;
    this.actualTime = actualTime;
    this.actualTimeTitle = actualTimeTitle;
    this.calendarValueGroup = calendarValueGroup;
    this.dataImpactDesc = dataImpactDesc;
    this.dataImpactTitle = dataImpactTitle;
    this.directionTitle = directionTitle;
    this.effectForm = effectForm;
    this.formRecycler = formRecycler;
    this.ivCalendarFilterClose = ivCalendarFilterClose;
    this.probabilityTitle = probabilityTitle;
    this.symbolTitle = symbolTitle;
    this.title = title;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogCalendarDataUpdownAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogCalendarDataUpdownAnalysisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute layout params. Attaching happens
    // separately below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_dialog_calendar_data_updown_analysis, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogCalendarDataUpdownAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. For example, if actualTime is missing, the two lookups
    // before it succeed, id is set to R.id.actualTime, the null check breaks out, and the later
    // lookups never run.
    missingId: {
      id = R.id.actualFrequency;
      GoogleTextView actualFrequency = ViewBindings.findChildViewById(rootView, id);
      if (actualFrequency == null) {
        break missingId;
      }

      id = R.id.actualFrequencyTitle;
      GoogleTextView actualFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (actualFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.actualTime;
      GoogleTextView actualTime = ViewBindings.findChildViewById(rootView, id);
      if (actualTime == null) {
        break missingId;
      }

      id = R.id.actualTimeTitle;
      GoogleTextView actualTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (actualTimeTitle == null) {
        break missingId;
      }

      // calendarValueGroup uses the same ID and widget class as in the market-analysis binding.
      // Each binding resolves its own instance from its own tree.
      id = R.id.calendarValueGroup;
      CalendarDataValueGroupView calendarValueGroup = ViewBindings.findChildViewById(rootView, id);
      if (calendarValueGroup == null) {
        break missingId;
      }

      id = R.id.dataImpactDesc;
      GoogleTextView dataImpactDesc = ViewBindings.findChildViewById(rootView, id);
      if (dataImpactDesc == null) {
        break missingId;
      }

      id = R.id.dataImpactTitle;
      GoogleTextView dataImpactTitle = ViewBindings.findChildViewById(rootView, id);
      if (dataImpactTitle == null) {
        break missingId;
      }

      id = R.id.directionTitle;
      GoogleTextView directionTitle = ViewBindings.findChildViewById(rootView, id);
      if (directionTitle == null) {
        break missingId;
      }

      id = R.id.effectForm;
      // effectForm is a ConstraintLayout found by ID inside the tree. It is a different view from
      // the root ConstraintLayout that getRoot returns.
      ConstraintLayout effectForm = ViewBindings.findChildViewById(rootView, id);
      if (effectForm == null) {
        break missingId;
      }

      id = R.id.formRecycler;
      RecyclerView formRecycler = ViewBindings.findChildViewById(rootView, id);
      if (formRecycler == null) {
        break missingId;
      }

      id = R.id.iv_calendar_filter_close;
      AppCompatImageView ivCalendarFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarFilterClose == null) {
        break missingId;
      }

      id = R.id.probabilityTitle;
      GoogleTextView probabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (probabilityTitle == null) {
        break missingId;
      }

      id = R.id.symbolTitle;
      GoogleTextView symbolTitle = ViewBindings.findChildViewById(rootView, id);
      if (symbolTitle == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // All fifteen checks passed. The arguments follow the private constructor's parameter order,
      // which is alphabetical by field name, so a new view must be inserted at the matching
      // position in the fields, the constructor and this call.
      return new NewsDialogCalendarDataUpdownAnalysisBinding((ConstraintLayout) rootView,
          actualFrequency, actualFrequencyTitle, actualTime, actualTimeTitle, calendarValueGroup,
          dataImpactDesc, dataImpactTitle, directionTitle, effectForm, formRecycler,
          ivCalendarFilterClose, probabilityTitle, symbolTitle, title, viewLineTop);
    }
    // Runs only after a break. The root's Resources turn the stored ID into its full name, which
    // is appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
