/*
 * Binds the mine_include_user_agreement layout: a confirm button, a selector image and an
 * agreement text view under a ConstraintLayout root. Callers either inflate a fresh tree through
 * the inflate overloads or pass an existing root to bind, and both routes end in bind. bind
 * resolves the three children in a fixed order and throws on the first that cannot be found.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleButton;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineIncludeUserAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleButton btnMineOverallSure;

  @NonNull
  public final ImageView ivMineUserAgreementSelector;

  @NonNull
  public final GoogleTextView tvUserAndPrivacyAgreement;

  private MineIncludeUserAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleButton btnMineOverallSure, @NonNull ImageView ivMineUserAgreementSelector,
      @NonNull GoogleTextView tvUserAndPrivacyAgreement) {
    this.rootView = rootView;
    this.btnMineOverallSure = btnMineOverallSure;
    this.ivMineUserAgreementSelector = ivMineUserAgreementSelector;
    this.tvUserAndPrivacyAgreement = tvUserAndPrivacyAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineIncludeUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineIncludeUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns this layout's root and not
    // parent. parent is still passed so the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.mine_include_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineIncludeUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // throw, with id still holding the ID of the view that was not found. For example, if the
    // button is present but the selector image is not, id equals
    // R.id.iv_mine_user_agreement_selector and the text view is never looked up.
    missingId: {
      id = R.id.btn_mine_overall_sure;
      GoogleButton btnMineOverallSure = ViewBindings.findChildViewById(rootView, id);
      if (btnMineOverallSure == null) {
        break missingId;
      }

      id = R.id.iv_mine_user_agreement_selector;
      ImageView ivMineUserAgreementSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivMineUserAgreementSelector == null) {
        break missingId;
      }

      id = R.id.tv_user_and_privacy_agreement;
      GoogleTextView tvUserAndPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAndPrivacyAgreement == null) {
        break missingId;
      }

      return new MineIncludeUserAgreementBinding((ConstraintLayout) rootView, btnMineOverallSure,
          ivMineUserAgreementSelector, tvUserAndPrivacyAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
