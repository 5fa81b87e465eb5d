/*
 * Binds the macrodata_view_calendar layout and exposes a GridView, a LinearLayout and a
 * RecyclerView as final fields. The inflate overloads pass the inflated root to bind. bind finds
 * the three children by ID in order and builds the binding only when all are present; otherwise it
 * throws with the missing ID's name.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;

/**
 * MacrodataViewCalendarBinding类，实现ViewBinding接口。
 * 这个类提供了对宏观数据日历布局绑定的方法。
 */
public final class MacrodataViewCalendarBinding implements ViewBinding {
  // 布局对象的根布局
  @NonNull
  private final ConstraintLayout rootView;

  // 日历网格视图
  @NonNull
  public final GridView calGv;

  // 表示星期的布局
  @NonNull
  public final LinearLayout llWeek;

  // 回收视图，用于展示数据列表
  @NonNull
  public final RecyclerView rv;

  // 构造函数，初始化布局中的所有视图对象
  private MacrodataViewCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull GridView calGv,
      @NonNull LinearLayout llWeek, @NonNull RecyclerView rv) {
    // Called only from bind, after all three lookups returned non-null.
    this.rootView = rootView;
    this.calGv = calGv;
    this.llWeek = llWeek;
    this.rv = rv;
  }

  // 返回布局对象的根布局
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // 实例化布局对象
  @NonNull
  public static MacrodataViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // 实例化布局对象，支持指定父视图和附加到父视图
  @NonNull
  public static MacrodataViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.macrodata_view_calendar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  // 绑定布局对象，初始化所有视图对象
  @NonNull
  public static MacrodataViewCalendarBinding bind(@NonNull View rootView) {
    // 查找并绑定布局中的视图对象
    int id;
    missingId: {
      // The GridView is looked up by R.id.calGv, a camel-case ID unlike ll_week and rv. A rename
      // of that ID in the layout must be matched here.
      id = R.id.calGv;
      GridView calGv = ViewBindings.findChildViewById(rootView, id);
      if (calGv == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // 返回绑定后的布局对象
      return new MacrodataViewCalendarBinding((ConstraintLayout) rootView, calGv, llWeek, rv);
    }
    // Reached only on a failed lookup. For a layout without rv, calGv and ll_week are found first
    // and the message names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
