/*
 * Holds typed references to the ten views of one list-item layout under a ConstraintLayout root,
 * so item code can set text on them without repeated lookups. Both inflate overloads end in bind,
 * which finds each view by id once and hands them all to the private constructor. After that the
 * fields never change. A layout that lacks any required id makes bind fail at once with that id's
 * resource name, rather than returning a binding with a null field.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipRvItemMyMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvBuyDay;

  @NonNull
  public final GoogleTextView tvBuyName;

  @NonNull
  public final GoogleTextView tvDateEnd;

  @NonNull
  public final GoogleTextView tvDateStart;

  @NonNull
  public final GoogleTextView tvDayUnit;

  @NonNull
  public final GoogleTextView tvId;

  @NonNull
  public final GoogleTextView tvMethod;

  @NonNull
  public final GoogleTextView tvSource;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null here.
   */
  private VipRvItemMyMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvBuyDay, @NonNull GoogleTextView tvBuyName,
      @NonNull GoogleTextView tvDateEnd, @NonNull GoogleTextView tvDateStart,
      @NonNull GoogleTextView tvDayUnit, @NonNull GoogleTextView tvId,
      @NonNull GoogleTextView tvMethod, @NonNull GoogleTextView tvSource, @NonNull View vBottom,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvBuyDay = tvBuyDay;
    this.tvBuyName = tvBuyName;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDayUnit = tvDayUnit;
    this.tvId = tvId;
    this.tvMethod = tvMethod;
    this.tvSource = tvSource;
    this.vBottom = vBottom;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast; no new view is created.
    return rootView;
  }

  @NonNull
  public static VipRvItemMyMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it gets no layout params from a
    // container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipRvItemMyMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, but the parent is still passed so the
    // root gets layout params suited to it. Attaching is done below by hand, so bind receives the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.vip_rv_item_my_member_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipRvItemMyMemberItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Lookups run in a fixed order and the first missing one leaves this block. For example, if
    // tv_date_end is absent, id stays R.id.tv_date_end and the seven later lookups never run.
    missingId: {
      id = R.id.tv_buy_day;
      GoogleTextView tvBuyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDay == null) {
        break missingId;
      }

      id = R.id.tv_buy_name;
      GoogleTextView tvBuyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyName == null) {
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

      id = R.id.tv_day_unit;
      GoogleTextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_id;
      GoogleTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_method;
      GoogleTextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_source;
      GoogleTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new VipRvItemMyMemberItemBinding((ConstraintLayout) rootView, tvBuyDay, tvBuyName,
          tvDateEnd, tvDateStart, tvDayUnit, tvId, tvMethod, tvSource, vBottom, vLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // can itself throw if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
