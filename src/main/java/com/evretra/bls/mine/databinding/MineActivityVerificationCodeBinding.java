/*
 * Binds the mine_activity_verification_code layout, whose root is a ConstraintLayout, to typed
 * fields for the boxed code input, the action bar and five text views. inflate builds the layout
 * and passes its root to bind. bind finds the seven children by id one after another and builds
 * the binding only if none is missing. The first absent id ends the search with a
 * NullPointerException naming it, and every field is final and set once through the private
 * constructor.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.RectangleBoxEditText;

/**
 * 输入验证码
 */
public final class MineActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The code entry field is of the uilib RectangleBoxEditText type, not a plain EditText.
   */
  @NonNull
  public final RectangleBoxEditText boxEtMineVerificationCode;

  /**
   * 顶部
   */
  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final GoogleTextView tvMineVerificationCode;

  @NonNull
  public final GoogleTextView tvMineVerificationCountDown;

  @NonNull
  public final GoogleTextView tvMineVerificationGetCode;

  @NonNull
  public final GoogleTextView tvMineVerificationMessage;

  @NonNull
  public final GoogleTextView tvPhoneVerify;

  private MineActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RectangleBoxEditText boxEtMineVerificationCode, @NonNull FrameLayout flActionbar,
      @NonNull GoogleTextView tvMineVerificationCode,
      @NonNull GoogleTextView tvMineVerificationCountDown,
      @NonNull GoogleTextView tvMineVerificationGetCode,
      @NonNull GoogleTextView tvMineVerificationMessage, @NonNull GoogleTextView tvPhoneVerify) {
    this.rootView = rootView;
    this.boxEtMineVerificationCode = boxEtMineVerificationCode;
    this.flActionbar = flActionbar;
    this.tvMineVerificationCode = tvMineVerificationCode;
    this.tvMineVerificationCountDown = tvMineVerificationCountDown;
    this.tvMineVerificationGetCode = tvMineVerificationGetCode;
    this.tvMineVerificationMessage = tvMineVerificationMessage;
    this.tvPhoneVerify = tvPhoneVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.mine_activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order, and each sets id first. For example, if only
    // tv_mine_verification_message is absent, five lookups pass and the error names that id.
    missingId: {
      id = R.id.box_et_mine_verification_code;
      RectangleBoxEditText boxEtMineVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (boxEtMineVerificationCode == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.tv_mine_verification_code;
      GoogleTextView tvMineVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_mine_verification_count_down;
      GoogleTextView tvMineVerificationCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVerificationCountDown == null) {
        break missingId;
      }

      id = R.id.tv_mine_verification_get_code;
      GoogleTextView tvMineVerificationGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVerificationGetCode == null) {
        break missingId;
      }

      id = R.id.tv_mine_verification_message;
      GoogleTextView tvMineVerificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVerificationMessage == null) {
        break missingId;
      }

      id = R.id.tv_phone_verify;
      GoogleTextView tvPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerify == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot's return type; a root of another
      // type throws ClassCastException.
      return new MineActivityVerificationCodeBinding((ConstraintLayout) rootView,
          boxEtMineVerificationCode, flActionbar, tvMineVerificationCode,
          tvMineVerificationCountDown, tvMineVerificationGetCode, tvMineVerificationMessage,
          tvPhoneVerify);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
