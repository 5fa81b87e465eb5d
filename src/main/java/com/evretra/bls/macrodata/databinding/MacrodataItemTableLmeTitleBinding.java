/*
 * Binds the macrodata_item_table_lme_title layout and exposes its one GoogleTextView and one
 * divider View as final fields. The inflate overloads create the view tree and pass it to bind.
 * bind looks up both children by ID and constructs the binding only when both are found; otherwise
 * it throws with the missing ID's resource name.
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
 * MacrodataItemTableLmeTitleBinding类，实现ViewBinding接口。
 * 该类用于管理宏观数据表格中的标题布局实例。
 */
public final class MacrodataItemTableLmeTitleBinding implements ViewBinding {
  /**
   * 根布局视图，作为该绑定类的根节点。
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 显示产品名称的文本视图。
   */
  @NonNull
  public final GoogleTextView tvProduct;

  /**
   * 底部线条视图，用于分隔或标识特定区域的底部。
   */
  @NonNull
  public final View vLineBottom;

  /**
   * 私有构造方法，用于创建MacrodataItemTableLmeTitleBinding实例。
   *
   * @param rootView 根布局视图
   * @param tvProduct 显示产品名称的文本视图
   * @param vLineBottom 底部线条视图
   */
  private MacrodataItemTableLmeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvProduct, @NonNull View vLineBottom) {
    // Only reachable through bind, so both child references are non-null results of lookups under
    // the same root.
    this.rootView = rootView;
    this.tvProduct = tvProduct;
    this.vLineBottom = vLineBottom;
  }

  /**
   * 获取根布局视图，实现ViewBinding接口的getRoot方法。
   *
   * @return 根布局视图
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 辅助方法，用于通过 LayoutInflater 创建布局实例。
   *
   * @param inflater 布局填充器，用于加载布局XML文件。
   * @return MacrodataItemTableLmeTitleBinding 实例。
   */
  @NonNull
  public static MacrodataItemTableLmeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 辅助方法，用于通过 LayoutInflater 创建布局实例，并支持指定父视图和是否附加到父视图中。
   *
   * @param inflater 布局填充器，用于加载布局XML文件。
   * @param parent 父视图，当 attachToParent 为 true 时，新创建的布局将作为该父视图的子视图。
   * @param attachToParent 是否将新创建的布局附加到父视图中。
   * @return MacrodataItemTableLmeTitleBinding 实例。
   */
  @NonNull
  public static MacrodataItemTableLmeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; the parent argument only
    // supplies layout params.
    View root = inflater.inflate(R.layout.macrodata_item_table_lme_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 辅助方法，用于将传入的根视图绑定到布局实例上。
   *
   * @param rootView 根视图，从其子视图中查找所需视图并赋值给布局实例的成员变量。
   * @return 绑定了根视图的 MacrodataItemTableLmeTitleBinding 实例。
   */
  @NonNull
  public static MacrodataItemTableLmeTitleBinding bind(@NonNull View rootView) {
    // 绑定各个视图组件到布局实例
    int id;
    // The lookups run in order, tv_product then v_line_bottom. The first one that returns null
    // leaves its ID in id and jumps past the return to the exception.
    missingId: {
      id = R.id.tv_product;
      GoogleTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and throws ClassCastException for
      // any other root type.
      return new MacrodataItemTableLmeTitleBinding((ConstraintLayout) rootView, tvProduct,
          vLineBottom);
    }
    // Only reached after a break. getResourceName yields the package:type/name form of the failing
    // ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
