/*
 * Binds the macrodata_view_mark_calendar_detail_chart layout. It exposes one LinearLayout, a
 * GoogleTextView found as tv_mark_view_date, and three before, forecast and publish pairs, each a
 * GoogleTextView ending in _name and an AmountTextView ending in _value. inflate creates the tree
 * and passes it to bind. bind checks eight child IDs in a fixed order and constructs the binding
 * only when every one resolves; otherwise it throws NullPointerException naming the first missing
 * ID. Callers that already hold an inflated root can call bind directly and get the same checks.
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
 * MacrodataViewMarkCalendarDetailChartBinding类实现了ViewBinding接口，用于绑定宏观数据图表详细信息的布局。
 * 该类包含了用于显示和操作图表详细信息的各种UI组件。
 */
public final class MacrodataViewMarkCalendarDetailChartBinding implements ViewBinding {
  /** 根视图 */
  @NonNull
  private final ConstraintLayout rootView;

  /** 名称布局 */
  @NonNull
  public final LinearLayout llName;

  /** 之前名称文本视图 */
  @NonNull
  public final GoogleTextView tvMarkViewBeforeName;

  /** 之前数值文本视图 */
  @NonNull
  public final AmountTextView tvMarkViewBeforeValue;

  /** 日期文本视图 */
  @NonNull
  public final GoogleTextView tvMarkViewDate;

  /** 预测名称文本视图 */
  @NonNull
  public final GoogleTextView tvMarkViewForecastName;

  /** 预测数值文本视图 */
  @NonNull
  public final AmountTextView tvMarkViewForecastValue;

  /** 发布名称文本视图 */
  @NonNull
  public final GoogleTextView tvMarkViewPublishName;

  /** 发布数值文本视图 */
  @NonNull
  public final AmountTextView tvMarkViewPublishValue;

  /**
   * 构造函数用于初始化绑定类的所有UI组件。
   * @param rootView 根视图
   * @param llName 名称布局
   * @param tvMarkViewBeforeName 之前名称文本视图
   * @param tvMarkViewBeforeValue 之前数值文本视图
   * @param tvMarkViewDate 日期文本视图
   * @param tvMarkViewForecastName 预测名称文本视图
   * @param tvMarkViewForecastValue 预测数值文本视图
   * @param tvMarkViewPublishName 发布名称文本视图
   * @param tvMarkViewPublishValue 发布数值文本视图
   */
  private MacrodataViewMarkCalendarDetailChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llName, @NonNull GoogleTextView tvMarkViewBeforeName,
      @NonNull AmountTextView tvMarkViewBeforeValue, @NonNull GoogleTextView tvMarkViewDate,
      @NonNull GoogleTextView tvMarkViewForecastName,
      @NonNull AmountTextView tvMarkViewForecastValue,
      @NonNull GoogleTextView tvMarkViewPublishName,
      @NonNull AmountTextView tvMarkViewPublishValue) {
    // Only bind calls this private constructor, so each field is a non-null child found under
    // rootView.
    this.rootView = rootView;
    this.llName = llName;
    this.tvMarkViewBeforeName = tvMarkViewBeforeName;
    this.tvMarkViewBeforeValue = tvMarkViewBeforeValue;
    this.tvMarkViewDate = tvMarkViewDate;
    this.tvMarkViewForecastName = tvMarkViewForecastName;
    this.tvMarkViewForecastValue = tvMarkViewForecastValue;
    this.tvMarkViewPublishName = tvMarkViewPublishName;
    this.tvMarkViewPublishValue = tvMarkViewPublishValue;
  }

  /**
   * 获取根视图。
   * @return 根视图
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 创建并返回一个布局绑定实例。
   * @param inflater 用于填充布局的布局填充器
   * @return 布局绑定实例
   */
  @NonNull
  public static MacrodataViewMarkCalendarDetailChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * 创建并返回一个布局绑定实例，支持可选地附加到父视图。
   * @param inflater 用于填充布局的布局填充器
   * @param parent 父视图，当 attachToParent 为 true 时布局将添加到该父视图中
   * @param attachToParent 是否将布局添加到父视图
   * @return 布局绑定实例
   */
  @NonNull
  public static MacrodataViewMarkCalendarDetailChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which bind
    // requires for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.macrodata_view_mark_calendar_detail_chart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws before the binding is
      // built.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定视图到布局绑定实例。
   * @param rootView 根视图
   * @return 布局绑定实例
   */
  @NonNull
  public static MacrodataViewMarkCalendarDetailChartBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Every lookup must succeed to reach the return. The first null breaks out, so any later IDs
    // are never checked.
    missingId: {
      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_before_name;
      GoogleTextView tvMarkViewBeforeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewBeforeName == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_before_value;
      AmountTextView tvMarkViewBeforeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewBeforeValue == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_date;
      GoogleTextView tvMarkViewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewDate == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_forecast_name;
      GoogleTextView tvMarkViewForecastName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewForecastName == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_forecast_value;
      AmountTextView tvMarkViewForecastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewForecastValue == null) {
        break missingId;
      }

      id = R.id.tv_mark_view_publish_name;
      GoogleTextView tvMarkViewPublishName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewPublishName == null) {
        break missingId;
      }

      // The last of eight lookups. If only tv_mark_view_publish_value is missing, seven lookups
      // succeed before the break and the message names this ID.
      id = R.id.tv_mark_view_publish_value;
      AmountTextView tvMarkViewPublishValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkViewPublishValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another type,
      // even when all eight children were found.
      return new MacrodataViewMarkCalendarDetailChartBinding((ConstraintLayout) rootView, llName,
          tvMarkViewBeforeName, tvMarkViewBeforeValue, tvMarkViewDate, tvMarkViewForecastName,
          tvMarkViewForecastValue, tvMarkViewPublishName, tvMarkViewPublishValue);
    }
    // Resolves the numeric ID to a resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
