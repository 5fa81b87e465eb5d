/*
 * Binds the news_dialog_setting_new layout, rooted at a ConstraintLayout, to twelve typed fields.
 * Four SlideButton fields and four GoogleTextView fields share the suffixes calendar, important,
 * pop and voice. Beside them are a web-notice text, a plain line view, a tag layout and a title
 * bar. inflate creates the tree and calls bind, which resolves every id in declaration order and
 * calls the private constructor only when all twelve exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideButton;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;

public final class NewsDialogSettingNewBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts whatever view it receives to ConstraintLayout, so passing
   * a root of another type ends in a ClassCastException once all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlideButton sbPushCalendar;

  @NonNull
  public final SlideButton sbPushImportant;

  @NonNull
  public final SlideButton sbPushPop;

  @NonNull
  public final SlideButton sbPushVoice;

  @NonNull
  public final GoogleTextView tvPushCalendar;

  @NonNull
  public final GoogleTextView tvPushImportant;

  @NonNull
  public final GoogleTextView tvPushPop;

  @NonNull
  public final GoogleTextView tvPushVoice;

  @NonNull
  public final GoogleTextView tvWebNotice;

  /**
   * Typed as plain View, so any view class carrying id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ConstraintLayout vTag;

  @NonNull
  public final DialogTitleBar vTitlebar;

  private NewsDialogSettingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideButton sbPushCalendar, @NonNull SlideButton sbPushImportant,
      @NonNull SlideButton sbPushPop, @NonNull SlideButton sbPushVoice,
      @NonNull GoogleTextView tvPushCalendar, @NonNull GoogleTextView tvPushImportant,
      @NonNull GoogleTextView tvPushPop, @NonNull GoogleTextView tvPushVoice,
      @NonNull GoogleTextView tvWebNotice, @NonNull View vLine, @NonNull ConstraintLayout vTag,
      @NonNull DialogTitleBar vTitlebar) {
    this.rootView = rootView;
    this.sbPushCalendar = sbPushCalendar;
    this.sbPushImportant = sbPushImportant;
    this.sbPushPop = sbPushPop;
    this.sbPushVoice = sbPushVoice;
    this.tvPushCalendar = tvPushCalendar;
    this.tvPushImportant = tvPushImportant;
    this.tvPushPop = tvPushPop;
    this.tvPushVoice = tvPushVoice;
    this.tvWebNotice = tvWebNotice;
    this.vLine = vLine;
    this.vTag = vTag;
    this.vTitlebar = vTitlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root instead of the parent, which
    // bind needs. The parent is still used for layout params, and the addView call below requires
    // it to be non-null.
    View root = inflater.inflate(R.layout.news_dialog_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogSettingNewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw after the block can name the view that
    // broke out of it.
    int id;
    missingId: {
      id = R.id.sb_push_calendar;
      // findChildViewById scans only below rootView, so an id placed on the root itself is not
      // found here. The same applies to all twelve lookups.
      SlideButton sbPushCalendar = ViewBindings.findChildViewById(rootView, id);
      if (sbPushCalendar == null) {
        break missingId;
      }

      id = R.id.sb_push_important;
      SlideButton sbPushImportant = ViewBindings.findChildViewById(rootView, id);
      if (sbPushImportant == null) {
        break missingId;
      }

      id = R.id.sb_push_pop;
      SlideButton sbPushPop = ViewBindings.findChildViewById(rootView, id);
      if (sbPushPop == null) {
        break missingId;
      }

      id = R.id.sb_push_voice;
      SlideButton sbPushVoice = ViewBindings.findChildViewById(rootView, id);
      if (sbPushVoice == null) {
        break missingId;
      }

      id = R.id.tv_push_calendar;
      GoogleTextView tvPushCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvPushCalendar == null) {
        break missingId;
      }

      id = R.id.tv_push_important;
      GoogleTextView tvPushImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvPushImportant == null) {
        break missingId;
      }

      id = R.id.tv_push_pop;
      GoogleTextView tvPushPop = ViewBindings.findChildViewById(rootView, id);
      if (tvPushPop == null) {
        break missingId;
      }

      id = R.id.tv_push_voice;
      GoogleTextView tvPushVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPushVoice == null) {
        break missingId;
      }

      id = R.id.tv_web_notice;
      GoogleTextView tvWebNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvWebNotice == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_tag;
      ConstraintLayout vTag = ViewBindings.findChildViewById(rootView, id);
      if (vTag == null) {
        break missingId;
      }

      id = R.id.v_titlebar;
      DialogTitleBar vTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (vTitlebar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null, which is what lets every field carry
      // @NonNull.
      return new NewsDialogSettingNewBinding((ConstraintLayout) rootView, sbPushCalendar,
          sbPushImportant, sbPushPop, sbPushVoice, tvPushCalendar, tvPushImportant, tvPushPop,
          tvPushVoice, tvWebNotice, vLine, vTag, vTitlebar);
    }
    // If sb_push_pop and v_line were both missing, the sb_push_pop check breaks first, so only its
    // name, ending in id/sb_push_pop, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
