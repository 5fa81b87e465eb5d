/*
 * Binds the trading notice layout's views to typed fields, so callers get direct references
 * instead of looking views up by id. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up the seven child views in a fixed order and builds the binding only when all
 * of them exist. Otherwise it throws at the first id that is missing. The fields are final and set
 * once in the constructor, so one binding always refers to one inflated view tree.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MaincontainerActivityTradingNoticeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout, not plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ImageView ivSelectAccount;

  @NonNull
  public final RLinearLayout llSelectAccount;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleRTextView tvSelectAccount;

  private MaincontainerActivityTradingNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ImageView ivSelectAccount,
      @NonNull RLinearLayout llSelectAccount, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleRTextView tvSelectAccount) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivSelectAccount = ivSelectAccount;
    this.llSelectAccount = llSelectAccount;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.tvSelectAccount = tvSelectAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerActivityTradingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params from a future container are not applied when the view is
    // built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerActivityTradingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then attaches by hand, so bind gets the layout's own root and not
    // the parent. If attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.maincontainer_activity_trading_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerActivityTradingNoticeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The id is set before each lookup, so a break leaves the failing id in place. For example, if
    // rv and stateLayout are both missing, only rv is reported because it is checked first.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ivSelectAccount;
      ImageView ivSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAccount == null) {
        break missingId;
      }

      id = R.id.llSelectAccount;
      RLinearLayout llSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAccount == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectAccount;
      GoogleRTextView tvSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAccount == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new MaincontainerActivityTradingNoticeBinding((LinearLayout) rootView, actionBar,
          ivSelectAccount, llSelectAccount, rv, smartRefresh, stateLayout, tvSelectAccount);
    }
    // getResourceName returns the full package:type/entry form, which makes the message readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
