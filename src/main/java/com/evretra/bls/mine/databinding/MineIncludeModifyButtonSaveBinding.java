/*
 * Binds the mine_include_modify_button_save layout, whose root is a ConstraintLayout holding one
 * save button. The inflate overloads create the view tree and delegate to bind, which requires the
 * button to be present and otherwise throws.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleButton;

public final class MineIncludeModifyButtonSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleButton btnMineSave;

  private MineIncludeModifyButtonSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleButton btnMineSave) {
    this.rootView = rootView;
    this.btnMineSave = btnMineSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineIncludeModifyButtonSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineIncludeModifyButtonSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the layout root. The manual
    // addView afterwards does the attaching and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mine_include_modify_button_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineIncludeModifyButtonSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_mine_save;
      GoogleButton btnMineSave = ViewBindings.findChildViewById(rootView, id);
      if (btnMineSave == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type makes this
      // line throw ClassCastException instead of the missing-view exception.
      return new MineIncludeModifyButtonSaveBinding((ConstraintLayout) rootView, btnMineSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
