/*
 * Binds the market-analysis calendar dialog layout, whose ConstraintLayout root holds many
 * GoogleTextView titles and values, a rating bar, a custom market group view, an RFrameLayout, a
 * close icon, and the ConstraintLayout Barrier and Group helpers. The two inflate overloads create
 * the view tree and hand it to bind, and bind can also wrap a root inflated elsewhere. bind checks
 * the eighteen child ids in a fixed order. Only when every one resolves does it build the object
 * whose public final fields expose them; otherwise it throws for the first missing id.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.news.mergeCalendarList.dialog.widget.EventMarketGroupView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.MyRatingBar;
import com.ruffian.library.widget.RFrameLayout;

/**
 * The constructor is private, so instances exist only through bind. Holding one means every listed
 * child was present under the root when it was made.
 */
public final class NewsDialogCalendarEventMarketAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself from the views it references. It
   * is bound like any child, so its id must exist under the root too.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final GoogleTextView description;

  @NonNull
  public final GoogleTextView eventInterpretationTitle;

  @NonNull
  public final RFrameLayout eventInterpretationTitleContent;

  @NonNull
  public final EventMarketGroupView eventMarketGroupView;

  @NonNull
  public final GoogleTextView frequencyTitle;

  @NonNull
  public final GoogleTextView frequencyValue;

  @NonNull
  public final GoogleTextView importTitle;

  @NonNull
  public final MyRatingBar importantBar;

  @NonNull
  public final GoogleTextView interpret;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references. Toggling
   * this field therefore shows or hides several views together without touching each field.
   */
  @NonNull
  public final Group interpretGroup;

  @NonNull
  public final AppCompatImageView ivCalendarFilterClose;

  @NonNull
  public final GoogleTextView sourceTitle;

  @NonNull
  public final GoogleTextView sourceValue;

  @NonNull
  public final GoogleTextView timeTitle;

  @NonNull
  public final GoogleTextView timeValue;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final View viewLineTop;

  /**
   * Takes every view that bind already resolved, in the same order as the fields, and does no
   * checks of its own.
   */
  private NewsDialogCalendarEventMarketAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull GoogleTextView description,
      @NonNull GoogleTextView eventInterpretationTitle,
      @NonNull RFrameLayout eventInterpretationTitleContent,
      @NonNull EventMarketGroupView eventMarketGroupView, @NonNull GoogleTextView frequencyTitle,
      @NonNull GoogleTextView frequencyValue, @NonNull GoogleTextView importTitle,
      @NonNull MyRatingBar importantBar, @NonNull GoogleTextView interpret,
      @NonNull Group interpretGroup, @NonNull AppCompatImageView ivCalendarFilterClose,
      @NonNull GoogleTextView sourceTitle, @NonNull GoogleTextView sourceValue,
      @NonNull GoogleTextView timeTitle, @NonNull GoogleTextView timeValue,
      @NonNull GoogleTextView title, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.description = description;
    this.eventInterpretationTitle = eventInterpretationTitle;
    this.eventInterpretationTitleContent = eventInterpretationTitleContent;
    this.eventMarketGroupView = eventMarketGroupView;
    this.frequencyTitle = frequencyTitle;
    this.frequencyValue = frequencyValue;
    this.importTitle = importTitle;
    this.importantBar = importantBar;
    this.interpret = interpret;
    this.interpretGroup = interpretGroup;
    this.ivCalendarFilterClose = ivCalendarFilterClose;
    this.sourceTitle = sourceTitle;
    this.sourceValue = sourceValue;
    this.timeTitle = timeTitle;
    this.timeValue = timeValue;
    this.title = title;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static NewsDialogCalendarEventMarketAnalysisBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogCalendarEventMarketAnalysisBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false lets the parent build layout params from
    // the XML root's layout attributes. Attaching happens separately below.
    View root = inflater.inflate(R.layout.news_dialog_calendar_event_market_analysis, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogCalendarEventMarketAnalysisBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Barrier is looked up first, and the ids are checked in the same order as the constructor
      // parameters. If several views are missing, only the earliest in this sequence is named in
      // the exception.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.description;
      GoogleTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.eventInterpretationTitle;
      GoogleTextView eventInterpretationTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventInterpretationTitle == null) {
        break missingId;
      }

      id = R.id.eventInterpretationTitleContent;
      RFrameLayout eventInterpretationTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (eventInterpretationTitleContent == null) {
        break missingId;
      }

      id = R.id.eventMarketGroupView;
      EventMarketGroupView eventMarketGroupView = ViewBindings.findChildViewById(rootView, id);
      if (eventMarketGroupView == null) {
        break missingId;
      }

      id = R.id.frequencyTitle;
      GoogleTextView frequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitle == null) {
        break missingId;
      }

      id = R.id.frequencyValue;
      GoogleTextView frequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (frequencyValue == null) {
        break missingId;
      }

      id = R.id.importTitle;
      GoogleTextView importTitle = ViewBindings.findChildViewById(rootView, id);
      if (importTitle == null) {
        break missingId;
      }

      id = R.id.importantBar;
      MyRatingBar importantBar = ViewBindings.findChildViewById(rootView, id);
      if (importantBar == null) {
        break missingId;
      }

      id = R.id.interpret;
      GoogleTextView interpret = ViewBindings.findChildViewById(rootView, id);
      if (interpret == null) {
        break missingId;
      }

      id = R.id.interpretGroup;
      Group interpretGroup = ViewBindings.findChildViewById(rootView, id);
      if (interpretGroup == null) {
        break missingId;
      }

      id = R.id.iv_calendar_filter_close;
      AppCompatImageView ivCalendarFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarFilterClose == null) {
        break missingId;
      }

      id = R.id.sourceTitle;
      GoogleTextView sourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourceTitle == null) {
        break missingId;
      }

      id = R.id.sourceValue;
      GoogleTextView sourceValue = ViewBindings.findChildViewById(rootView, id);
      if (sourceValue == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      GoogleTextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.timeValue;
      GoogleTextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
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

      // Reached only after all eighteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new NewsDialogCalendarEventMarketAnalysisBinding((ConstraintLayout) rootView, barrier,
          description, eventInterpretationTitle, eventInterpretationTitleContent,
          eventMarketGroupView, frequencyTitle, frequencyValue, importTitle, importantBar,
          interpret, interpretGroup, ivCalendarFilterClose, sourceTitle, sourceValue, timeTitle,
          timeValue, title, viewLineTop);
    }
    // The message reports the resource name rather than the raw int. For example, if only the
    // group is absent, it names package:id/interpretGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
