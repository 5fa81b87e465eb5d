/*
 * Binds the eighteen required children of the layout_news_analyst_stockinfo layout, whose root is
 * a ConstraintLayout, to public final fields. Callers use one of the inflate overloads or call
 * bind on an existing root. bind resolves each child by id in a fixed order, and the constructor
 * runs only after all of them are found. A missing child makes bind throw a NullPointerException
 * whose message holds that child's resource name, and children after it are never looked up.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.signal.StockAnalystBarView;
import com.github.mikephil.charting.charts.LineChart;

public final class LayoutNewsAnalystStockinfoBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the narrowed ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LineChart from the MPAndroidChart library; bind only locates it, and it gets no data or
   * styling here.
   */
  @NonNull
  public final LineChart chart;

  /**
   * Plain View fields such as this accept any view class carrying the id.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group, not drawn itself; its visibility applies to all the views it
   * references.
   */
  @NonNull
  public final Group pointGroup;

  @NonNull
  public final SuperTextView statusBg;

  @NonNull
  public final StockAnalystBarView stockAnalystBarView;

  /**
   * Typed as a plain View, so it offers only base View methods, such as click listeners.
   */
  @NonNull
  public final View stockClickArea;

  @NonNull
  public final GoogleTextView stockName;

  @NonNull
  public final GoogleTextView tradeStatusTip;

  @NonNull
  public final GoogleTextView tvDeadLine;

  @NonNull
  public final GoogleTextView tvDeadLineTitle;

  /**
   * Unlike the other text fields this one is an AppCompatTextView; the assignment in bind casts to
   * that type, so a view of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final GoogleTextView tvStatus;

  @NonNull
  public final GoogleTextView tvStockPrice;

  @NonNull
  public final GoogleTextView tvStockStatusPrice;

  @NonNull
  public final GoogleTextView tvStockUpDown;

  @NonNull
  public final GoogleTextView tvSuccessStatus;

  @NonNull
  public final SuperTextView tvTradeDirection;

  @NonNull
  public final GoogleTextView tvTradeStatus;

  /**
   * Private; reached only through bind, whose checks guarantee the non-null arguments.
   */
  private LayoutNewsAnalystStockinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chart, @NonNull View divider, @NonNull Group pointGroup,
      @NonNull SuperTextView statusBg, @NonNull StockAnalystBarView stockAnalystBarView,
      @NonNull View stockClickArea, @NonNull GoogleTextView stockName,
      @NonNull GoogleTextView tradeStatusTip, @NonNull GoogleTextView tvDeadLine,
      @NonNull GoogleTextView tvDeadLineTitle, @NonNull AppCompatTextView tvPoints,
      @NonNull GoogleTextView tvStatus, @NonNull GoogleTextView tvStockPrice,
      @NonNull GoogleTextView tvStockStatusPrice, @NonNull GoogleTextView tvStockUpDown,
      @NonNull GoogleTextView tvSuccessStatus, @NonNull SuperTextView tvTradeDirection,
      @NonNull GoogleTextView tvTradeStatus) {
    this.rootView = rootView;
    this.chart = chart;
    this.divider = divider;
    this.pointGroup = pointGroup;
    this.statusBg = statusBg;
    this.stockAnalystBarView = stockAnalystBarView;
    this.stockClickArea = stockClickArea;
    this.stockName = stockName;
    this.tradeStatusTip = tradeStatusTip;
    this.tvDeadLine = tvDeadLine;
    this.tvDeadLineTitle = tvDeadLineTitle;
    this.tvPoints = tvPoints;
    this.tvStatus = tvStatus;
    this.tvStockPrice = tvStockPrice;
    this.tvStockStatusPrice = tvStockStatusPrice;
    this.tvStockUpDown = tvStockUpDown;
    this.tvSuccessStatus = tvSuccessStatus;
    this.tvTradeDirection = tvTradeDirection;
    this.tvTradeStatus = tvTradeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsAnalystStockinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsAnalystStockinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the layout root; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.layout_news_analyst_stockinfo, parent, false);
    // Adding happens separately, which requires parent to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsAnalystStockinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the failed view. Example: if
    // chart, divider and pointGroup resolve but statusBg does not, id is R.id.statusBg and the
    // last fourteen lookups never run.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pointGroup;
      Group pointGroup = ViewBindings.findChildViewById(rootView, id);
      if (pointGroup == null) {
        break missingId;
      }

      id = R.id.statusBg;
      SuperTextView statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.stockAnalystBarView;
      StockAnalystBarView stockAnalystBarView = ViewBindings.findChildViewById(rootView, id);
      if (stockAnalystBarView == null) {
        break missingId;
      }

      id = R.id.stockClickArea;
      View stockClickArea = ViewBindings.findChildViewById(rootView, id);
      if (stockClickArea == null) {
        break missingId;
      }

      id = R.id.stockName;
      GoogleTextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.tradeStatusTip;
      GoogleTextView tradeStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tradeStatusTip == null) {
        break missingId;
      }

      id = R.id.tvDeadLine;
      GoogleTextView tvDeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadLine == null) {
        break missingId;
      }

      id = R.id.tvDeadLineTitle;
      GoogleTextView tvDeadLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadLineTitle == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      GoogleTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStockPrice;
      GoogleTextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPrice == null) {
        break missingId;
      }

      id = R.id.tvStockStatusPrice;
      GoogleTextView tvStockStatusPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockStatusPrice == null) {
        break missingId;
      }

      id = R.id.tvStockUpDown;
      GoogleTextView tvStockUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvStockUpDown == null) {
        break missingId;
      }

      id = R.id.tvSuccessStatus;
      GoogleTextView tvSuccessStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessStatus == null) {
        break missingId;
      }

      id = R.id.tvTradeDirection;
      SuperTextView tvTradeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDirection == null) {
        break missingId;
      }

      id = R.id.tvTradeStatus;
      GoogleTextView tvTradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      // Reached only with all eighteen views found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutNewsAnalystStockinfoBinding((ConstraintLayout) rootView, chart, divider,
          pointGroup, statusBg, stockAnalystBarView, stockClickArea, stockName, tradeStatusTip,
          tvDeadLine, tvDeadLineTitle, tvPoints, tvStatus, tvStockPrice, tvStockStatusPrice,
          tvStockUpDown, tvSuccessStatus, tvTradeDirection, tvTradeStatus);
    }
    // getResourceName yields the package:type/name form of the id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
