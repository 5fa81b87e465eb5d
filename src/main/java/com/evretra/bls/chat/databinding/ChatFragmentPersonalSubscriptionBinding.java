/*
 * Binds the views of the chat_fragment_personal_subscription layout to typed final fields, so
 * callers reach each view without repeating id lookups. Both inflate overloads load the layout and
 * pass its root to bind. bind looks up seventeen child ids in a fixed order and builds the object
 * only when every one is found; otherwise it throws, naming the first id that is absent. The
 * layout root must be a NestedScrollView, because bind casts it to that type. A built instance
 * holds no other state.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ChatFragmentPersonalSubscriptionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind received, narrowed by the cast in
   * bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout rvLayoutNoData;

  @NonNull
  public final BLStateLayout rvStateLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvEarn;

  @NonNull
  public final GoogleTextView tvEarnTitle;

  @NonNull
  public final GoogleTextView tvOrder;

  @NonNull
  public final GoogleTextView tvOrderTitle;

  @NonNull
  public final GoogleTextView tvRate;

  @NonNull
  public final GoogleTextView tvRateTitle;

  @NonNull
  public final GoogleTextView tvSign;

  @NonNull
  public final GoogleTextView tvSignTitle;

  @NonNull
  public final View vMineSubscribeLine;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after it has
   * found every argument.
   */
  private ChatFragmentPersonalSubscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clTop, @NonNull Guideline guideline,
      @NonNull MagicIndicator indicator, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout rvLayoutNoData, @NonNull BLStateLayout rvStateLayout,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleTextView tvEarn, @NonNull GoogleTextView tvEarnTitle,
      @NonNull GoogleTextView tvOrder, @NonNull GoogleTextView tvOrderTitle,
      @NonNull GoogleTextView tvRate, @NonNull GoogleTextView tvRateTitle,
      @NonNull GoogleTextView tvSign, @NonNull GoogleTextView tvSignTitle,
      @NonNull View vMineSubscribeLine) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.guideline = guideline;
    this.indicator = indicator;
    this.rv = rv;
    this.rvLayoutNoData = rvLayoutNoData;
    this.rvStateLayout = rvStateLayout;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.tvEarn = tvEarn;
    this.tvEarnTitle = tvEarnTitle;
    this.tvOrder = tvOrder;
    this.tvOrderTitle = tvOrderTitle;
    this.tvRate = tvRate;
    this.tvRateTitle = tvRateTitle;
    this.tvSign = tvSign;
    this.tvSignTitle = tvSignTitle;
    this.vMineSubscribeLine = vMineSubscribeLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container until someone
   * adds it to one.
   */
  @NonNull
  public static ChatFragmentPersonalSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentPersonalSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params here.
    // The inflater then returns the layout's own root instead of parent, and bind needs that root.
    View root = inflater.inflate(R.layout.chat_fragment_personal_subscription, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentPersonalSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.cl_top;
      // findChildViewById searches the views under rootView, and a null result means the layout
      // has no view with this id. Each later lookup runs only if this one succeeds.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvLayoutNoData;
      ConstraintLayout rvLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutNoData == null) {
        break missingId;
      }

      id = R.id.rvStateLayout;
      BLStateLayout rvStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvStateLayout == null) {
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

      id = R.id.tv_earn;
      GoogleTextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tv_earn_title;
      GoogleTextView tvEarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnTitle == null) {
        break missingId;
      }

      id = R.id.tv_order;
      GoogleTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      GoogleTextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      GoogleTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      GoogleTextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      GoogleTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      GoogleTextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.vMineSubscribeLine;
      View vMineSubscribeLine = ViewBindings.findChildViewById(rootView, id);
      if (vMineSubscribeLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast throws ClassCastException
      // if the layout root is not a NestedScrollView.
      return new ChatFragmentPersonalSubscriptionBinding((NestedScrollView) rootView, clTop,
          guideline, indicator, rv, rvLayoutNoData, rvStateLayout, smartRefresh, stateLayout,
          tvEarn, tvEarnTitle, tvOrder, tvOrderTitle, tvRate, tvRateTitle, tvSign, tvSignTitle,
          vMineSubscribeLine);
    }
    // id still holds the id whose lookup failed. For example, if tv_rate is absent, the checks
    // through tv_order_title pass, id is R.id.tv_rate, and getResourceName turns it into a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown on purpose; no null was dereferenced. Views after the
    // missing one were never checked, so only the first gap is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
