/*
 * Binds the remind-list layout, exposing typed final fields for the add and delete controls, the
 * select-all checkbox and its label, the data list view, the action-bar frame and two bottom-area
 * layouts. The inflate overloads create the tree from market_activity_remind_list and pass it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind resolves all eight children
 * once, in a fixed order, and builds a binding only when every one is found. Otherwise it throws,
 * naming the first missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleButton;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketActivityRemindListBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as the ConstraintLayout that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout rather than a button, so any listener attaches to the whole container.
   */
  @NonNull
  public final LinearLayout btAdd;

  @NonNull
  public final GoogleButton btDel;

  @NonNull
  public final CheckBox cbCheckSelectAll;

  @NonNull
  public final BlsDataListView dataListView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final GoogleTextView tvSelectAll;

  private MarketActivityRemindListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btAdd, @NonNull GoogleButton btDel,
      @NonNull CheckBox cbCheckSelectAll, @NonNull BlsDataListView dataListView,
      @NonNull FrameLayout flActionbar, @NonNull LinearLayout llSelect,
      @NonNull RelativeLayout rlBottom, @NonNull GoogleTextView tvSelectAll) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btDel = btDel;
    this.cbCheckSelectAll = cbCheckSelectAll;
    this.dataListView = dataListView;
    this.flActionbar = flActionbar;
    this.llSelect = llSelect;
    this.rlBottom = rlBottom;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityRemindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, and false defers attaching to the check below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.market_activity_remind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityRemindListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The eight lookups follow field order. For example, with bt_del absent, btAdd resolves, id is
    // set to bt_del, the break skips the remaining six, and the exception names bt_del.
    missingId: {
      id = R.id.bt_add;
      LinearLayout btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.bt_del;
      GoogleButton btDel = ViewBindings.findChildViewById(rootView, id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.cb_check_select_all;
      CheckBox cbCheckSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckSelectAll == null) {
        break missingId;
      }

      id = R.id.data_list_view;
      BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      GoogleTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Built only after all eight lookups return non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new MarketActivityRemindListBinding((ConstraintLayout) rootView, btAdd, btDel,
          cbCheckSelectAll, dataListView, flActionbar, llSelect, rlBottom, tvSelectAll);
    }
    // Only a break reaches this point, so id still holds the failing lookup's id; getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
