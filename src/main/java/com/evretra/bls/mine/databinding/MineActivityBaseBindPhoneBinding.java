/*
 * Binds the mine_activity_base_bind_phone layout: a ConstraintLayout root holding a confirm
 * button, a notice text and two included sub-layouts. bind resolves plain children directly. For
 * each include it finds the include's root view by id and wraps it with that sub-layout's own
 * binding class. The result exposes the includes as nested bindings rather than as views. A
 * missing child or include root makes bind throw with the name of the first missing id.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityBaseBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleButton btnMineOverallSure;

  /**
   * A nested binding for the included edit-phone layout; reach its inner views through this
   * object, not through findViewById on the root.
   */
  @NonNull
  public final MineIncludeEditPhoneNumberBinding includePhone;

  @NonNull
  public final MineIncludeTopActionBarAndLineBinding includeTop;

  @NonNull
  public final GoogleTextView tvMineBaseEditPhoneNotice;

  private MineActivityBaseBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleButton btnMineOverallSure,
      @NonNull MineIncludeEditPhoneNumberBinding includePhone,
      @NonNull MineIncludeTopActionBarAndLineBinding includeTop,
      @NonNull GoogleTextView tvMineBaseEditPhoneNotice) {
    this.rootView = rootView;
    this.btnMineOverallSure = btnMineOverallSure;
    this.includePhone = includePhone;
    this.includeTop = includeTop;
    this.tvMineBaseEditPhoneNotice = tvMineBaseEditPhoneNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityBaseBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityBaseBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, so the
    // layout root is returned either way.
    View root = inflater.inflate(R.layout.mine_activity_base_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityBaseBindPhoneBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // The four lookups run in field order; the first missing id breaks out of the block and skips
    // all later lookups and the nested binds.
    missingId: {
      id = R.id.btn_mine_overall_sure;
      GoogleButton btnMineOverallSure = ViewBindings.findChildViewById(rootView, id);
      if (btnMineOverallSure == null) {
        break missingId;
      }

      id = R.id.include_phone;
      View includePhone = ViewBindings.findChildViewById(rootView, id);
      if (includePhone == null) {
        break missingId;
      }
      // Only the include's root is checked by the lookup above. The found view is then handed to
      // the sub-layout's binding class to build its own fields.
      MineIncludeEditPhoneNumberBinding binding_includePhone = MineIncludeEditPhoneNumberBinding.bind(includePhone);

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // The top bar include is wrapped the same way as includePhone.
      MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

      id = R.id.tv_mine_base_edit_phone_notice;
      GoogleTextView tvMineBaseEditPhoneNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBaseEditPhoneNotice == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the raw include views found earlier.
      return new MineActivityBaseBindPhoneBinding((ConstraintLayout) rootView, btnMineOverallSure,
          binding_includePhone, binding_includeTop, tvMineBaseEditPhoneNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
