/*
 * Gives typed access to the vip_view_price_forecast layout under a ConstraintLayout root: a
 * HorizontalScrollView, an ImageView, three TableViews and three GoogleTextViews. The inflate
 * overloads share one path into bind, which resolves all eight children by ID in declaration
 * order. bind either returns a fully populated binding or throws naming the first absent child.
 * The binding keeps references to the views and sets no content on them.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;

public final class VipViewPriceForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvContent;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final TableView leftTableView;

  @NonNull
  public final TableView tableMarket;

  @NonNull
  public final TableView tableUps;

  @NonNull
  public final GoogleTextView tvCheckMarket;

  @NonNull
  public final GoogleTextView tvCheckUps;

  @NonNull
  public final GoogleTextView tvForecast;

  /**
   * Private so the only way in is bind, which has already found each argument.
   */
  private VipViewPriceForecastBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hsvContent, @NonNull ImageView ivShadow,
      @NonNull TableView leftTableView, @NonNull TableView tableMarket, @NonNull TableView tableUps,
      @NonNull GoogleTextView tvCheckMarket, @NonNull GoogleTextView tvCheckUps,
      @NonNull GoogleTextView tvForecast) {
    this.rootView = rootView;
    this.hsvContent = hsvContent;
    this.ivShadow = ivShadow;
    this.leftTableView = leftTableView;
    this.tableMarket = tableMarket;
    this.tableUps = tableUps;
    this.tvCheckMarket = tvCheckMarket;
    this.tvCheckUps = tvCheckUps;
    this.tvForecast = tvForecast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewPriceForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewPriceForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent. The add below runs
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_view_price_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewPriceForecastBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // id is reassigned before every lookup and read only after a break, so it always equals the ID
    // whose lookup returned null. If hsv_content and tv_forecast are both missing, hsv_content is
    // reported because it is checked first.
    missingId: {
      id = R.id.hsv_content;
      HorizontalScrollView hsvContent = ViewBindings.findChildViewById(rootView, id);
      if (hsvContent == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.left_table_view;
      // leftTableView and the two tables below share the TableView class, so each is found only by
      // its own ID. A view under this ID of another class throws ClassCastException at this
      // assignment.
      TableView leftTableView = ViewBindings.findChildViewById(rootView, id);
      if (leftTableView == null) {
        break missingId;
      }

      id = R.id.table_market;
      TableView tableMarket = ViewBindings.findChildViewById(rootView, id);
      if (tableMarket == null) {
        break missingId;
      }

      id = R.id.table_ups;
      TableView tableUps = ViewBindings.findChildViewById(rootView, id);
      if (tableUps == null) {
        break missingId;
      }

      id = R.id.tv_check_market;
      GoogleTextView tvCheckMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMarket == null) {
        break missingId;
      }

      id = R.id.tv_check_ups;
      GoogleTextView tvCheckUps = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUps == null) {
        break missingId;
      }

      id = R.id.tv_forecast;
      GoogleTextView tvForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvForecast == null) {
        break missingId;
      }

      return new VipViewPriceForecastBinding((ConstraintLayout) rootView, hsvContent, ivShadow,
          leftTableView, tableMarket, tableUps, tvCheckMarket, tvCheckUps, tvForecast);
    }
    // getResourceName maps the integer back to a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
