/*
 * Wraps the macrodata_item_table_lme_position layout so callers can reach its four GoogleTextView
 * cells and two divider Views through typed final fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves each child by ID in a
 * fixed order and calls the private constructor only after every lookup succeeds. A caller that
 * already has an inflated root can call bind directly. Once an instance exists, every field is
 * non-null and never reassigned.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * MacrodataItemTableLmePositionBinding类，实现ViewBinding接口。
 * 这个类主要用于绑定宏观数据项表中的仓位信息。
 */
public final class MacrodataItemTableLmePositionBinding implements ViewBinding {
  /**
   * 根视图对象，用于布局这个组件
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 显示期权未平仓数量的文本视图
   */
  @NonNull
  public final GoogleTextView tvOptionOpenInterest;

  /**
   * 另一个显示期权未平仓数量的文本视图
   */
  @NonNull
  public final GoogleTextView tvOptionOpenInterest2;

  /**
   * 显示持仓变化的文本视图
   */
  @NonNull
  public final GoogleTextView tvPositionChange;

  /**
   * 显示运输间的文本视图
   */
  @NonNull
  public final GoogleTextView tvShippingSpace;

  /**
   * 底部线条的视图
   */
  @NonNull
  public final View vLineBottom;

  /**
   * 正常线条的视图
   */
  @NonNull
  public final View vLineNormal;

  /**
   * 构造函数，初始化这个类的所有视图组件。
   * @param rootView 根视图对象
   * @param tvOptionOpenInterest 显示期权未平仓数量的文本视图
   * @param tvOptionOpenInterest2 另一个显示期权未平仓数量的文本视图
   * @param tvPositionChange 显示持仓变化的文本视图
   * @param tvShippingSpace 显示运输间的文本视图
   * @param vLineBottom 底部线条的视图
   * @param vLineNormal 正常线条的视图
   */
  private MacrodataItemTableLmePositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvOptionOpenInterest,
      @NonNull GoogleTextView tvOptionOpenInterest2, @NonNull GoogleTextView tvPositionChange,
      @NonNull GoogleTextView tvShippingSpace, @NonNull View vLineBottom,
      @NonNull View vLineNormal) {
    // Stores the references as given. The constructor is private, so only bind can create an
    // instance, and it does so only after every lookup succeeds.
    this.rootView = rootView;
    this.tvOptionOpenInterest = tvOptionOpenInterest;
    this.tvOptionOpenInterest2 = tvOptionOpenInterest2;
    this.tvPositionChange = tvPositionChange;
    this.tvShippingSpace = tvShippingSpace;
    this.vLineBottom = vLineBottom;
    this.vLineNormal = vLineNormal;
  }

  /**
   * 返回根视图对象，实现ViewBinding接口的getRoot方法。
   * @return 根视图对象
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 类级别的方法，用于实例化这个类的实例。
   * @param inflater 用于实例化View的实例
   * @return 返回这个类的实例
   */
  @NonNull
  public static MacrodataItemTableLmePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * 类级别的方法，用于实例化这个类的实例。
   * @param inflater 用于实例化View的实例
   * @param parent 用于添加视图的父视图容器
   * @param attachToParent 是否将布局附加到父视图上
   * @return 返回这个类的实例
   */
  @NonNull
  public static MacrodataItemTableLmePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done separately below, so the returned binding wraps the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.macrodata_item_table_lme_position, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null in that case or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 类级别的方法，用于绑定这个类的实例。
   * @param rootView 根视图对象
   * @return 返回这个类的实例
   */
  @NonNull
  public static MacrodataItemTableLmePositionBinding bind(@NonNull View rootView) {
    // 绑定各个视图对象
    int id;
    // Any missing child breaks out of this labeled block with id still holding that child's ID,
    // which skips construction and falls through to the throw below. For example, if
    // tv_position_change is absent, the first two lookups succeed and the error names that ID.
    missingId: {
      id = R.id.tv_option_open_interest;
      GoogleTextView tvOptionOpenInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOpenInterest == null) {
        break missingId;
      }

      id = R.id.tv_option_open_interest_2;
      GoogleTextView tvOptionOpenInterest2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOpenInterest2 == null) {
        break missingId;
      }

      id = R.id.tv_position_change;
      GoogleTextView tvPositionChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionChange == null) {
        break missingId;
      }

      id = R.id.tv_shipping_space;
      GoogleTextView tvShippingSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingSpace == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_normal;
      View vLineNormal = ViewBindings.findChildViewById(rootView, id);
      if (vLineNormal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than the missing-ID error.
      return new MacrodataItemTableLmePositionBinding((ConstraintLayout) rootView,
          tvOptionOpenInterest, tvOptionOpenInterest2, tvPositionChange, tvShippingSpace,
          vLineBottom, vLineNormal);
    }
    // Converts the numeric ID to its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
