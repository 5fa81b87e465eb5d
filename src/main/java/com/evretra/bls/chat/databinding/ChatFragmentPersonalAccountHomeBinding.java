/*
 * Binds the account tab of the personal page, whose NestedScrollView root holds a state layout and
 * three account views. The inflate overloads inflate that layout and pass the root to bind. bind
 * fetches the four children in order and stops at the first missing one by throwing an exception
 * that names its id. The public fields are final, so a binding's views are fixed once bind
 * returns.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.chat.personal.accounthome.view.FollowTradingNowView;
import com.evretra.bls.chat.personal.accounthome.view.IncomeAnalysisView;
import com.evretra.bls.chat.personal.accounthome.view.TradingAccountView;
import com.evretra.bls.uilib.widget.statelayout.XStateLayout;

/**
 * 个人主页我的账户页面
 */
public final class ChatFragmentPersonalAccountHomeBinding implements ViewBinding {
  /**
   * Same object as scrollView, since bind stores one cast root in both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final XStateLayout stateLayout;

  @NonNull
  public final FollowTradingNowView viewFollowTradingNow;

  @NonNull
  public final IncomeAnalysisView viewIncomeAnalysis;

  @NonNull
  public final TradingAccountView viewTradingAccount;

  private ChatFragmentPersonalAccountHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull XStateLayout stateLayout,
      @NonNull FollowTradingNowView viewFollowTradingNow,
      @NonNull IncomeAnalysisView viewIncomeAnalysis,
      @NonNull TradingAccountView viewTradingAccount) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.viewFollowTradingNow = viewFollowTradingNow;
    this.viewIncomeAnalysis = viewIncomeAnalysis;
    this.viewTradingAccount = viewTradingAccount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentPersonalAccountHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentPersonalAccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so parent only supplies layout params. The view is added to
    // parent afterwards only if attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_fragment_personal_account_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentPersonalAccountHomeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Taken from the root by a cast rather than a child lookup, since it is the root. The cast
      // runs before any id is set, so a wrong root type throws ClassCastException before the
      // missing-id path can run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.stateLayout;
      XStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.viewFollowTradingNow;
      FollowTradingNowView viewFollowTradingNow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowTradingNow == null) {
        break missingId;
      }

      id = R.id.viewIncomeAnalysis;
      IncomeAnalysisView viewIncomeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewIncomeAnalysis == null) {
        break missingId;
      }

      id = R.id.viewTradingAccount;
      TradingAccountView viewTradingAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewTradingAccount == null) {
        break missingId;
      }

      return new ChatFragmentPersonalAccountHomeBinding((NestedScrollView) rootView, scrollView,
          stateLayout, viewFollowTradingNow, viewIncomeAnalysis, viewTradingAccount);
    }
    // id holds whichever lookup failed. If viewIncomeAnalysis is missing, stateLayout and
    // viewFollowTradingNow were found, the third check breaks out, and viewTradingAccount is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
