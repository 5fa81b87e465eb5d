/*
 * Binds the mine_activity_shift_language layout. inflate builds it, and bind pulls out the action
 * bar container and the language RecyclerView by id. bind fails with a NullPointerException naming
 * the first id it cannot find, and the root is cast to LinearLayout and kept for getRoot.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;

/**
 * 切换语言界面
 */
public final class MineActivityShiftLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 顶部
   */
  @NonNull
  public final FrameLayout flActionbar;

  /**
   * 语言列表
   */
  @NonNull
  public final RecyclerView rvLanguage;

  private MineActivityShiftLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityShiftLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityShiftLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params; adding to it happens separately below, so
    // root is the layout itself rather than the parent.
    View root = inflater.inflate(R.layout.mine_activity_shift_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityShiftLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // fl_actionbar is checked before rv_language, so when both are absent the message names
    // fl_actionbar.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MineActivityShiftLanguageBinding((LinearLayout) rootView, flActionbar, rvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
