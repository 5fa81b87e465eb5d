/*
 * Turns the bank multi-table fragment layout into typed references: a title-type icon and label, a
 * date-choosing container, a table title and a BankCalendarView. inflate creates the tree and
 * delegates to bind, which resolves the five children in order and builds the instance only when
 * all are present. The root is kept privately as a ConstraintLayout and returned by getRoot.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.data.bankrate.bankratedetail.banktable.view.BankCalendarView;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

@SuppressWarnings("ALL")
public final class MacrodataFragmentBankMultiTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleType;

  @NonNull
  public final LinearLayout llChooseDate;

  @NonNull
  public final GoogleTextView tvTableTitle;

  @NonNull
  public final GoogleTextView tvTitleType;

  @NonNull
  public final BankCalendarView vCalendar;

  /**
   * Reachable only from bind, so every public field is set exactly once, to a view that was found.
   */
  private MacrodataFragmentBankMultiTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleType, @NonNull LinearLayout llChooseDate,
      @NonNull GoogleTextView tvTableTitle, @NonNull GoogleTextView tvTitleType,
      @NonNull BankCalendarView vCalendar) {
    this.rootView = rootView;
    this.ivTitleType = ivTitleType;
    this.llChooseDate = llChooseDate;
    this.tvTableTitle = tvTableTitle;
    this.tvTitleType = tvTitleType;
    this.vCalendar = vCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentBankMultiTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's own layout params stay unresolved until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentBankMultiTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects.
    // Attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.macrodata_fragment_bank_multi_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentBankMultiTableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in field order, iv_title_type first and v_calendar last. If ll_choose_date
    // and v_calendar are both absent, the error names ll_choose_date.
    missingId: {
      id = R.id.iv_title_type;
      ImageView ivTitleType = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleType == null) {
        break missingId;
      }

      id = R.id.ll_choose_date;
      LinearLayout llChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDate == null) {
        break missingId;
      }

      id = R.id.tv_table_title;
      GoogleTextView tvTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      GoogleTextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.v_calendar;
      BankCalendarView vCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vCalendar == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A non-ConstraintLayout root
      // therefore surfaces as ClassCastException, not as a missing-id error.
      return new MacrodataFragmentBankMultiTableBinding((ConstraintLayout) rootView, ivTitleType,
          llChooseDate, tvTableTitle, tvTitleType, vCalendar);
    }
    // Reached only by a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
