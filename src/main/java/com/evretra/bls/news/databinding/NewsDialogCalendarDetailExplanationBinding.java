/*
 * Binds the news_dialog_calendar_detail_explanation layout, whose root is a LinearLayout, to
 * sixteen typed references. These are a ConstraintLayout brief block, a LinearLayout wrapping the
 * data-influence content, a DialogTitleBar, and paired label and content text views for data
 * influence, explanation, frequency, organization, statistics method and time. llDialog is the
 * root itself, so getRoot and llDialog return the same view. bind resolves the other fifteen
 * children by ID and throws on the first one that is absent.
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
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;

public final class NewsDialogCalendarDetailExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBrief;

  @NonNull
  public final LinearLayout llDataInfluenceContent;

  /**
   * Same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final GoogleTextView tvDataInfluence;

  @NonNull
  public final GoogleTextView tvDataInfluenceContent;

  @NonNull
  public final GoogleTextView tvExplanation;

  @NonNull
  public final GoogleTextView tvExplanationContent;

  @NonNull
  public final GoogleTextView tvFrequency;

  @NonNull
  public final GoogleTextView tvFrequencyContent;

  @NonNull
  public final GoogleTextView tvOrganization;

  @NonNull
  public final GoogleTextView tvOrganizationContent;

  @NonNull
  public final GoogleTextView tvStatisticsContent;

  @NonNull
  public final GoogleTextView tvStatisticsMethod;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTimeContent;

  @NonNull
  public final DialogTitleBar vTitlebar;

  /**
   * Parameter order matches the final call in bind. rootView and llDialog receive the same object.
   */
  private NewsDialogCalendarDetailExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBrief, @NonNull LinearLayout llDataInfluenceContent,
      @NonNull LinearLayout llDialog, @NonNull GoogleTextView tvDataInfluence,
      @NonNull GoogleTextView tvDataInfluenceContent, @NonNull GoogleTextView tvExplanation,
      @NonNull GoogleTextView tvExplanationContent, @NonNull GoogleTextView tvFrequency,
      @NonNull GoogleTextView tvFrequencyContent, @NonNull GoogleTextView tvOrganization,
      @NonNull GoogleTextView tvOrganizationContent,
      @NonNull GoogleTextView tvStatisticsContent,
      @NonNull GoogleTextView tvStatisticsMethod, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTimeContent, @NonNull DialogTitleBar vTitlebar) {
    this.rootView = rootView;
    this.clBrief = clBrief;
    this.llDataInfluenceContent = llDataInfluenceContent;
    this.llDialog = llDialog;
    this.tvDataInfluence = tvDataInfluence;
    this.tvDataInfluenceContent = tvDataInfluenceContent;
    this.tvExplanation = tvExplanation;
    this.tvExplanationContent = tvExplanationContent;
    this.tvFrequency = tvFrequency;
    this.tvFrequencyContent = tvFrequencyContent;
    this.tvOrganization = tvOrganization;
    this.tvOrganizationContent = tvOrganizationContent;
    this.tvStatisticsContent = tvStatisticsContent;
    this.tvStatisticsMethod = tvStatisticsMethod;
    this.tvTime = tvTime;
    this.tvTimeContent = tvTimeContent;
    this.vTitlebar = vTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogCalendarDetailExplanationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogCalendarDetailExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only shapes the layout params. The optional attach below calls addView on
    // parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.news_dialog_calendar_detail_explanation, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogCalendarDetailExplanationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then searches. For example, for a layout missing tv_frequency, the
    // lookups from cl_brief through tv_explanation_content succeed, id becomes R.id.tv_frequency,
    // the null result breaks out, and the message names that ID.
    missingId: {
      id = R.id.cl_brief;
      ConstraintLayout clBrief = ViewBindings.findChildViewById(rootView, id);
      if (clBrief == null) {
        break missingId;
      }

      id = R.id.ll_data_influence_content;
      // This ID must refer to a LinearLayout. Any other view class under it fails with
      // ClassCastException on assignment rather than the missing-ID exception.
      LinearLayout llDataInfluenceContent = ViewBindings.findChildViewById(rootView, id);
      if (llDataInfluenceContent == null) {
        break missingId;
      }

      // llDialog comes from casting the root, so it has no null check and never reaches the
      // missing-ID path. A root that is not a LinearLayout throws ClassCastException here, before
      // the remaining lookups run.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.tv_data_influence;
      GoogleTextView tvDataInfluence = ViewBindings.findChildViewById(rootView, id);
      if (tvDataInfluence == null) {
        break missingId;
      }

      id = R.id.tv_data_influence_content;
      GoogleTextView tvDataInfluenceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDataInfluenceContent == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      GoogleTextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_explanation_content;
      GoogleTextView tvExplanationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanationContent == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      GoogleTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_frequency_content;
      GoogleTextView tvFrequencyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyContent == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      GoogleTextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_organization_content;
      GoogleTextView tvOrganizationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationContent == null) {
        break missingId;
      }

      id = R.id.tv_statistics_content;
      GoogleTextView tvStatisticsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsContent == null) {
        break missingId;
      }

      id = R.id.tv_statistics_method;
      GoogleTextView tvStatisticsMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsMethod == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_content;
      GoogleTextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeContent == null) {
        break missingId;
      }

      // vTitlebar is the last lookup, so its absence is reported only after all fourteen earlier
      // children were found.
      id = R.id.v_titlebar;
      DialogTitleBar vTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (vTitlebar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast repeats the one made for
      // llDialog, so both constructor arguments are the same LinearLayout.
      return new NewsDialogCalendarDetailExplanationBinding((LinearLayout) rootView, clBrief,
          llDataInfluenceContent, llDialog, tvDataInfluence, tvDataInfluenceContent, tvExplanation,
          tvExplanationContent, tvFrequency, tvFrequencyContent, tvOrganization,
          tvOrganizationContent, tvStatisticsContent, tvStatisticsMethod, tvTime, tvTimeContent,
          vTitlebar);
    }
    // id still holds the ID whose lookup returned null. getResourceName turns it into the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
