/*
 * Binds the macrodata_merge_bank_rate_chart_top layout, a ConstraintLayout holding three
 * LinearLayout groups, one plain View, seven GoogleTextView and three AmountTextView children.
 * Callers either inflate it or pass an existing root to bind. bind looks up all fourteen children
 * in a fixed order and builds the binding only when every one is present. A single missing child
 * aborts with a NullPointerException naming that child's ID, so a partly bound instance is never
 * created.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.AmountTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * MacrodataMergeBankRateChartTopBinding类，实现ViewBinding接口。
 * 这个类用于绑定宏观数据图表顶部的视图元素，包括时间、共识数据等UI组件。
 */
public final class MacrodataMergeBankRateChartTopBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.ll_consensus. It is the first child bind checks, so a layout lacking it
   * fails before any other lookup.
   */
  @NonNull
  public final LinearLayout llConsensus;

  @NonNull
  public final LinearLayout llPrevious;

  @NonNull
  public final LinearLayout llTime;

  /**
   * tvActual, tvConsensus and tvPrevious each pair with a field of the same stem plus Value. The
   * label fields are GoogleTextView, while those three value fields are AmountTextView.
   */
  @NonNull
  public final GoogleTextView tvActual;

  @NonNull
  public final AmountTextView tvActualValue;

  @NonNull
  public final GoogleTextView tvConsensus;

  @NonNull
  public final AmountTextView tvConsensusValue;

  @NonNull
  public final GoogleTextView tvNextPubTime;

  @NonNull
  public final GoogleTextView tvNextPubTimeTitle;

  @NonNull
  public final GoogleTextView tvPrevious;

  @NonNull
  public final AmountTextView tvPreviousValue;

  /**
   * tvTime pairs with tvTimeValue, but unlike the other value fields tvTimeValue is typed
   * GoogleTextView. Code written against the AmountTextView value fields therefore does not apply
   * to it as typed.
   */
  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTimeValue;

  /**
   * A plain View and the last child bind looks up. A layout missing only this view still fails,
   * after all thirteen earlier lookups succeed.
   */
  @NonNull
  public final View vTopBand;

  /**
   * 构造函数，用于初始化绑定类中的视图元素。
   * @param rootView 根视图布局
   * @param llConsensus 共识信息的布局
   * @param llPrevious 上期数据的布局
   * @param llTime 时间信息的布局
   * @param tvActual 实际值的显示视图
   * @param tvActualValue 实际值的显示文本视图
   * @param tvConsensus 共识信息的显示视图
   * @param tvConsensusValue 共识值的显示文本视图
   * @param tvNextPubTime 下一个发布时间的显示视图
   * @param tvNextPubTimeTitle 下一个发布时间的标题显示视图
   * @param tvPrevious 上期数据的显示视图
   * @param tvPreviousValue 上期数值的显示文本视图
   * @param tvTime 日期或时间的显示视图
   * @param tvTimeValue 日期或时间值的显示文本视图
   * @param vTopBand 顶部的分界线视图
   */
  private MacrodataMergeBankRateChartTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llConsensus, @NonNull LinearLayout llPrevious,
      @NonNull LinearLayout llTime, @NonNull GoogleTextView tvActual,
      @NonNull AmountTextView tvActualValue, @NonNull GoogleTextView tvConsensus,
      @NonNull AmountTextView tvConsensusValue, @NonNull GoogleTextView tvNextPubTime,
      @NonNull GoogleTextView tvNextPubTimeTitle, @NonNull GoogleTextView tvPrevious,
      @NonNull AmountTextView tvPreviousValue, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTimeValue, @NonNull View vTopBand) {
    // Only bind calls this, so each argument is a non-null child found under rootView.
    this.rootView = rootView;
    this.llConsensus = llConsensus;
    this.llPrevious = llPrevious;
    this.llTime = llTime;
    this.tvActual = tvActual;
    this.tvActualValue = tvActualValue;
    this.tvConsensus = tvConsensus;
    this.tvConsensusValue = tvConsensusValue;
    this.tvNextPubTime = tvNextPubTime;
    this.tvNextPubTimeTitle = tvNextPubTimeTitle;
    this.tvPrevious = tvPrevious;
    this.tvPreviousValue = tvPreviousValue;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
    this.vTopBand = vTopBand;
  }

  /**
   * 获取根视图布局。
   * @return 根视图布局
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 静态方法，用于填充布局并返回一个绑定类的实例。
   * @param inflater 用于填充布局的布局填充器
   * @return 绑定类的实例
   */
  @NonNull
  public static MacrodataMergeBankRateChartTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * 静态方法，用于填充布局并返回一个绑定类的实例。
   * @param inflater 用于填充布局的布局填充器
   * @param parent 父视图，用于填充布局的父ViewGroup
   * @param attachToParent 是否将填充的布局附加到父视图上
   * @return 绑定类的实例
   */
  @NonNull
  public static MacrodataMergeBankRateChartTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind needs for its
    // ConstraintLayout cast. Attaching is done afterwards, and only when asked.
    View root = inflater.inflate(R.layout.macrodata_merge_bank_rate_chart_top, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 静态方法，用于绑定布局视图，返回绑定类的实例。
   * @param rootView 根布局视图
   * @return 绑定类的实例
   */
  @NonNull
  public static MacrodataMergeBankRateChartTopBinding bind(@NonNull View rootView) {
    // ID查找和视图绑定
    int id;
    // Each step reassigns id before its lookup, so when a lookup returns null and breaks out, id
    // names exactly that view. For example, a layout without tv_consensus_value passes the first
    // six lookups and reports that ID.
    missingId: {
      id = R.id.ll_consensus;
      LinearLayout llConsensus = ViewBindings.findChildViewById(rootView, id);
      if (llConsensus == null) {
        break missingId;
      }

      id = R.id.ll_previous;
      LinearLayout llPrevious = ViewBindings.findChildViewById(rootView, id);
      if (llPrevious == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_actual;
      GoogleTextView tvActual = ViewBindings.findChildViewById(rootView, id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tv_actual_value;
      AmountTextView tvActualValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActualValue == null) {
        break missingId;
      }

      id = R.id.tv_consensus;
      GoogleTextView tvConsensus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensus == null) {
        break missingId;
      }

      id = R.id.tv_consensus_value;
      AmountTextView tvConsensusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConsensusValue == null) {
        break missingId;
      }

      id = R.id.tv_next_pub_time;
      GoogleTextView tvNextPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPubTime == null) {
        break missingId;
      }

      id = R.id.tv_next_pub_time_title;
      GoogleTextView tvNextPubTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPubTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      GoogleTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_previous_value;
      AmountTextView tvPreviousValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      GoogleTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.v_top_band;
      View vTopBand = ViewBindings.findChildViewById(rootView, id);
      if (vTopBand == null) {
        break missingId;
      }

      // 返回绑定类实例
      return new MacrodataMergeBankRateChartTopBinding((ConstraintLayout) rootView, llConsensus,
          llPrevious, llTime, tvActual, tvActualValue, tvConsensus, tvConsensusValue, tvNextPubTime,
          tvNextPubTimeTitle, tvPrevious, tvPreviousValue, tvTime, tvTimeValue, vTopBand);
    }
    // Reached only through a break. The resource name makes the message readable instead of
    // showing a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
