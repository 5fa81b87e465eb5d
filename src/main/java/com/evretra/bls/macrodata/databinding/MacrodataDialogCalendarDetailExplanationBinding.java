/*
 * Turns the calendar detail explanation dialog layout into a set of typed view references. inflate
 * builds the view tree from the layout resource, attaches it to a parent if asked, and hands the
 * root to bind. bind looks up eight required children by id in a fixed order and passes them to
 * the private constructor, which stores them in final fields. If a child is missing, bind throws
 * instead of returning a partly filled object. The root LinearLayout is exposed both through
 * getRoot and through llDialog.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

@SuppressWarnings("ALL")
public final class MacrodataDialogCalendarDetailExplanationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Holds the very same object as rootView, because bind fills it by casting the root. Changes
   * made through llDialog therefore act on the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycleTicket;

  @NonNull
  public final SuperTextView top;

  @NonNull
  public final GoogleTextView tvBankIntroduce;

  @NonNull
  public final GoogleTextView tvBankRate;

  @NonNull
  public final GoogleTextView tvIntroduceTitle;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes it only non-null views.
   */
  private MacrodataDialogCalendarDetailExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llDialog,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recycleTicket,
      @NonNull SuperTextView top, @NonNull GoogleTextView tvBankIntroduce,
      @NonNull GoogleTextView tvBankRate, @NonNull GoogleTextView tvIntroduceTitle,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llDialog = llDialog;
    this.nestedScrollView = nestedScrollView;
    this.recycleTicket = recycleTicket;
    this.top = top;
    this.tvBankIntroduce = tvBankIntroduce;
    this.tvBankRate = tvBankRate;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout params.
   * They take effect only once a container adds the view.
   */
  @NonNull
  public static MacrodataDialogCalendarDetailExplanationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataDialogCalendarDetailExplanationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout's own root rather than the
    // parent, and bind needs that root. A given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.macrodata_dialog_calendar_detail_explanation, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataDialogCalendarDetailExplanationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // This cast runs after iv_cancel is found but before the remaining lookups. A root that is
      // not a LinearLayout therefore fails with ClassCastException even if later ids are missing
      // too.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycle_ticket;
      RecyclerView recycleTicket = ViewBindings.findChildViewById(rootView, id);
      if (recycleTicket == null) {
        break missingId;
      }

      id = R.id.top;
      SuperTextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_bank_introduce;
      GoogleTextView tvBankIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvBankIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_bank_rate;
      GoogleTextView tvBankRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBankRate == null) {
        break missingId;
      }

      id = R.id.tv_introduce_title;
      GoogleTextView tvIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MacrodataDialogCalendarDetailExplanationBinding((LinearLayout) rootView, ivCancel,
          llDialog, nestedScrollView, recycleTicket, top, tvBankIntroduce, tvBankRate,
          tvIntroduceTitle, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, for example
    // "<package>:id/tv_bank_rate". Only the first missing view in lookup order is reported, so
    // tv_bank_rate is named ahead of tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
