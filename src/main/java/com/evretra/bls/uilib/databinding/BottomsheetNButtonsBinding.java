/*
 * Binds the bottomsheet_n_buttons layout: an RFrameLayout root holding a LinearLayout, an
 * RLinearLayout and an RView. inflate builds the view tree and hands it to bind. bind resolves the
 * children in the order button_container, layoutContent, line and stops at the first one that is
 * absent. The root is exposed twice, through getRoot and through layoutRoot, and both refer to the
 * same object.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;

public final class BottomsheetNButtonsBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RLinearLayout layoutContent;

  /**
   * Same view as rootView, not a separate child, so changes made through either reference affect
   * the one root.
   */
  @NonNull
  public final RFrameLayout layoutRoot;

  @NonNull
  public final RView line;

  private BottomsheetNButtonsBinding(@NonNull RFrameLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull RLinearLayout layoutContent,
      @NonNull RFrameLayout layoutRoot, @NonNull RView line) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.line = line;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetNButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetNButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens once, below,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_n_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetNButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the missing view. For example, if button_container
    // is found but layoutContent is not, the error reports layoutContent and line is never
    // searched.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      RLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // layoutRoot is not looked up by id; it is the root itself. If the root is not an
      // RFrameLayout, a ClassCastException is thrown here, before line is checked.
      RFrameLayout layoutRoot = (RFrameLayout) rootView;

      id = R.id.line;
      RView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as layoutRoot.
      return new BottomsheetNButtonsBinding((RFrameLayout) rootView, buttonContainer,
          layoutContent, layoutRoot, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
