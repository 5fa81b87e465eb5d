/*
 * Binds the macrodata_panel_mark layout and exposes a LinearLayout, two GoogleTextView children,
 * and the root ConstraintLayout a second time as vRoot. bind looks up the three children by ID,
 * then reuses the root for vRoot instead of searching for it. As a result, getRoot() and vRoot
 * refer to the same object.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * MacrodataPanelMarkBinding 类，实现了 ViewBinding 接口。
 * 该类用于绑定宏观数据面板中的一个标记布局。
 */
public final class MacrodataPanelMarkBinding implements ViewBinding {
  /**
   * 根布局视图，作为布局实例的根。
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 包含内容的线性布局。
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * 显示标签的文本视图。
   */
  @NonNull
  public final GoogleTextView tvTag;

  /**
   * 显示时间的文本视图。
   */
  @NonNull
  public final GoogleTextView tvTime;

  /**
   * 根布局视图本身。
   */
  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * 构造函数，用于初始化绑定类。
   * @param rootView 根布局视图
   * @param llContent 包含内容的线性布局
   * @param tvTag 显示标签的文本视图
   * @param tvTime 显示时间的文本视图
   * @param vRoot 根布局视图本身
   */
  private MacrodataPanelMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull GoogleTextView tvTag,
      @NonNull GoogleTextView tvTime, @NonNull ConstraintLayout vRoot) {
    // bind passes the same reference for rootView and vRoot, so changes made through one are
    // visible through the other.
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.vRoot = vRoot;
  }

  /**
   * 返回根布局视图，实现 ViewBinding 接口的方法。
   * @return 根布局视图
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
  public static MacrodataPanelMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 创建并返回一个布局绑定实例，支持附加到父视图。
   * @param inflater 用于填充布局的布局填充器
   * @param parent 父视图，用于附加布局
   * @param attachToParent 是否将布局附加到父视图
   * @return 布局绑定实例
   */
  @NonNull
  public static MacrodataPanelMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's own ConstraintLayout, which bind
    // later casts and reuses as vRoot.
    View root = inflater.inflate(R.layout.macrodata_panel_mark, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定布局视图到布局绑定实例。
   * @param rootView 根布局视图
   * @return 绑定了布局视图的布局绑定实例
   */
  @NonNull
  public static MacrodataPanelMarkBinding bind(@NonNull View rootView) {
    // 绑定布局中的各个视图组件
    int id;
    // Only the three children are looked up by ID. ViewBindings.findChildViewById searches beneath
    // the given root, so the root itself is taken by a direct cast further down rather than by a
    // lookup.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      GoogleTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // 根视图同时作为 vRoot
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      // 返回绑定了所有视图组件的布局绑定实例
      return new MacrodataPanelMarkBinding((ConstraintLayout) rootView, llContent, tvTag, tvTime,
          vRoot);
    }
    // If tv_tag is missing, ll_content has already been found, id holds R.id.tv_tag, and this
    // resolves it to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
