/*
 * Binds the vip_include_calender_and_landscape layout, rooted at a ConstraintLayout, to a holder
 * of typed references to its icon images, date text views and a right-hand title group. The
 * inflate overloads build the tree and pass its root to bind. bind resolves each id in order,
 * throws on the first absent one, and only then constructs the holder. getRoot returns the
 * constraint layout.
 */
package com.evretra.bls.vip.databinding;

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

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipIncludeCalenderAndLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBar;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivTitleTypeRight;

  @NonNull
  public final GoogleTextView tvDateEnd;

  @NonNull
  public final GoogleTextView tvDateStart;

  @NonNull
  public final GoogleTextView tvDateTo;

  @NonNull
  public final GoogleTextView tvTitleTypeRight;

  /**
   * bind finds this container and the two title views inside the title group by their own ids, so
   * each field is checked independently of the others.
   */
  @NonNull
  public final LinearLayout vTitleTypeRight;

  /**
   * Private, so instances exist only after bind has found all nine children.
   */
  private VipIncludeCalenderAndLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBar, @NonNull ImageView ivCalendar, @NonNull ImageView ivMap,
      @NonNull ImageView ivTitleTypeRight, @NonNull GoogleTextView tvDateEnd,
      @NonNull GoogleTextView tvDateStart, @NonNull GoogleTextView tvDateTo,
      @NonNull GoogleTextView tvTitleTypeRight, @NonNull LinearLayout vTitleTypeRight) {
    this.rootView = rootView;
    this.ivBar = ivBar;
    this.ivCalendar = ivCalendar;
    this.ivMap = ivMap;
    this.ivTitleTypeRight = ivTitleTypeRight;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateTo = tvDateTo;
    this.tvTitleTypeRight = tvTitleTypeRight;
    this.vTitleTypeRight = vTitleTypeRight;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIncludeCalenderAndLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIncludeCalenderAndLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root instead of parent; attaching
    // happens below and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.vip_include_calender_and_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIncludeCalenderAndLandscapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if tv_date_start were
    // absent, the four image views and tv_date_end would be found, id would then hold
    // R.id.tv_date_start, and tv_date_to and the title views would never be looked up.
    missingId: {
      id = R.id.iv_bar;
      ImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_title_type_right;
      ImageView ivTitleTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleTypeRight == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      GoogleTextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      GoogleTextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_date_to;
      GoogleTextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      id = R.id.tv_title_type_right;
      GoogleTextView tvTitleTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTypeRight == null) {
        break missingId;
      }

      id = R.id.v_title_type_right;
      LinearLayout vTitleTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (vTitleTypeRight == null) {
        break missingId;
      }

      // All nine children were found; the cast requires the root passed to bind to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new VipIncludeCalenderAndLandscapeBinding((ConstraintLayout) rootView, ivBar,
          ivCalendar, ivMap, ivTitleTypeRight, tvDateEnd, tvDateStart, tvDateTo, tvTitleTypeRight,
          vTitleTypeRight);
    }
    // id names the first absent view; getResourceName gives its full resource name for the
    // message, which the NullPointerException then carries to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
