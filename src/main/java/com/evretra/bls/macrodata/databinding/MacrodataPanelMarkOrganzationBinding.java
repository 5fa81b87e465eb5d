/*
 * Binds the macrodata_panel_mark_organzation layout and exposes a LinearLayout, one
 * GoogleTextView, and the root again as vRoot. It follows the same lookup-then-construct path as
 * the other bindings but checks only two children, ll_content and tv_time. The root is not looked
 * up; it is passed for both rootView and vRoot.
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
 * MacrodataPanelMarkOrganzationBinding类，实现了ViewBinding接口。
 * 这个类主要用于绑定宏观数据面板中组织标记相关的视图。
 */
public final class MacrodataPanelMarkOrganzationBinding implements ViewBinding {
  // 根布局视图
  @NonNull
  private final ConstraintLayout rootView;

  // 包含内容的LinearLayout视图
  @NonNull
  public final LinearLayout llContent;

  // 显示时间的GoogleTextView视图
  @NonNull
  public final GoogleTextView tvTime;

  // 根布局视图本身
  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * 构造函数，初始化并赋值给默认的视图变量。
   * @param rootView 根布局视图
   * @param llContent 包含内容的LinearLayout视图
   * @param tvTime 显示时间的GoogleTextView视图
   * @param vRoot 根布局视图本身
   */
  private MacrodataPanelMarkOrganzationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull GoogleTextView tvTime,
      @NonNull ConstraintLayout vRoot) {
    // bind passes the same cast root for rootView and vRoot, so the two fields point to one
    // ConstraintLayout.
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvTime = tvTime;
    this.vRoot = vRoot;
  }

  /**
   * 获取根视图布局，实现ViewBinding接口的getRoot方法。
   * @return 根布局视图
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 静态方法，用于创建并返回一个新的布局绑定实例。
   * @param inflater 用于填充视图的LayoutInflater
   * @return 新的布局绑定实例
   */
  @NonNull
  public static MacrodataPanelMarkOrganzationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 静态方法，用于创建并返回一个新的布局绑定实例，支持指定父容器和是否附加到父容器。
   * @param inflater 用于填充视图的LayoutInflater
   * @param parent 父容器，用于放置新的视图
   * @param attachToParent 是否将新的视图附加到父容器
   * @return 新的布局绑定实例
   */
  @NonNull
  public static MacrodataPanelMarkOrganzationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the inflated root itself is what bind receives.
    View root = inflater.inflate(R.layout.macrodata_panel_mark_organzation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 静态方法，用于绑定已存在的视图到布局绑定实例。
   * @param rootView 根视图
   * @return 绑定了视图的布局绑定实例
   */
  @NonNull
  public static MacrodataPanelMarkOrganzationBinding bind(@NonNull View rootView) {
    // 查找并绑定视图
    int id;
    // A null from either lookup leaves that ID in id and skips to the throw, so the message can
    // only name ll_content or tv_time.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // 根视图同时作为 vRoot
      return new MacrodataPanelMarkOrganzationBinding((ConstraintLayout) rootView, llContent, tvTime,
          (ConstraintLayout) rootView);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
