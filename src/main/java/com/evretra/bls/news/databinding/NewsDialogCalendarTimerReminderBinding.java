/*
 * Binds the views of the news_dialog_calendar_timer_reminder layout to typed fields, so callers
 * reach them without repeated lookups. Callers either call inflate, which inflates the layout and
 * then delegates to bind, or call bind directly on a view they already inflated. The private
 * constructor is reached only through bind. bind looks up ten required children by id and stops at
 * the first one it cannot find, so an instance exists only when every field is non-null.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;
import com.evretra.bls.uilib.widget.wheel.view.Wheel3DView;

public final class NewsDialogCalendarTimerReminderBinding implements ViewBinding {
  /**
   * Outermost view of the layout and what getRoot hands back. bind casts the view it receives to
   * FrameLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoogleRTextView btnDeleteRemind;

  @NonNull
  public final SuperTextView btnSure;

  @NonNull
  public final ConstraintLayout clBrief;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final RatingBar rbImportant;

  @NonNull
  public final GoogleTextView tvEventTitle;

  @NonNull
  public final GoogleTextView tvFinalRemindTime;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final DialogTitleBar vTitlebar;

  @NonNull
  public final Wheel3DView wheelview;

  private NewsDialogCalendarTimerReminderBinding(@NonNull FrameLayout rootView,
      @NonNull GoogleRTextView btnDeleteRemind, @NonNull SuperTextView btnSure,
      @NonNull ConstraintLayout clBrief, @NonNull ImageView ivCountry,
      @NonNull RatingBar rbImportant, @NonNull GoogleTextView tvEventTitle,
      @NonNull GoogleTextView tvFinalRemindTime, @NonNull GoogleTextView tvTime,
      @NonNull DialogTitleBar vTitlebar, @NonNull Wheel3DView wheelview) {
    this.rootView = rootView;
    this.btnDeleteRemind = btnDeleteRemind;
    this.btnSure = btnSure;
    this.clBrief = clBrief;
    this.ivCountry = ivCountry;
    this.rbImportant = rbImportant;
    this.tvEventTitle = tvEventTitle;
    this.tvFinalRemindTime = tvFinalRemindTime;
    this.tvTime = tvTime;
    this.vTitlebar = vTitlebar;
    this.wheelview = wheelview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogCalendarTimerReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogCalendarTimerReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // still returning the layout's own root rather than the parent. The parent must be non-null
    // whenever attachToParent is true, since it is then used for addView.
    View root = inflater.inflate(R.layout.news_dialog_calendar_timer_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogCalendarTimerReminderBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when the labeled block is left early it
    // names the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_delete_remind;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and the
      // checks run in field order. If both tv_time and wheelview were missing, the lookups stop at
      // tv_time and only that name is reported.
      GoogleRTextView btnDeleteRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRemind == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      SuperTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cl_brief;
      ConstraintLayout clBrief = ViewBindings.findChildViewById(rootView, id);
      if (clBrief == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.rb_important;
      RatingBar rbImportant = ViewBindings.findChildViewById(rootView, id);
      if (rbImportant == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      GoogleTextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_final_remind_time;
      GoogleTextView tvFinalRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalRemindTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_titlebar;
      DialogTitleBar vTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (vTitlebar == null) {
        break missingId;
      }

      id = R.id.wheelview;
      Wheel3DView wheelview = ViewBindings.findChildViewById(rootView, id);
      if (wheelview == null) {
        break missingId;
      }

      return new NewsDialogCalendarTimerReminderBinding((FrameLayout) rootView, btnDeleteRemind,
          btnSure, clBrief, ivCountry, rbImportant, tvEventTitle, tvFinalRemindTime, tvTime,
          vTitlebar, wheelview);
    }
    // Reached only after a break. getResourceName turns the saved id into its full resource name,
    // ending in id/tv_time in the example above, and that name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
