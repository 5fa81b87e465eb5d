/*
 * Ties the mine_include_google_input_message layout to typed references for its five child
 * widgets: an account text view, two edit fields for a code and a backup code, and two text views
 * for a countdown and a get-code action. Both inflate overloads end in bind, and bind can also be
 * called directly on a root that is already inflated. bind looks up each child by id in a fixed
 * order. It builds the object only when all five are found, and otherwise throws naming the first
 * missing id.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineIncludeGoogleInputMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView etAccount;

  @NonNull
  public final GoogleEditText etBackupCode;

  @NonNull
  public final GoogleEditText etCode;

  @NonNull
  public final GoogleTextView tvCountDown;

  @NonNull
  public final GoogleTextView tvGetCode;

  private MineIncludeGoogleInputMessageBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView etAccount, @NonNull GoogleEditText etBackupCode,
      @NonNull GoogleEditText etCode, @NonNull GoogleTextView tvCountDown,
      @NonNull GoogleTextView tvGetCode) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etBackupCode = etBackupCode;
    this.etCode = etCode;
    this.tvCountDown = tvCountDown;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineIncludeGoogleInputMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached tree, and the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineIncludeGoogleInputMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attaching, so the parent only supplies layout params. Attaching
    // is done by addView afterwards, so bind receives the layout's own root either way.
    View root = inflater.inflate(R.layout.mine_include_google_input_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineIncludeGoogleInputMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and reaching
    // the throw with id still holding that lookup's id. For example, if et_code is absent, id is
    // R.id.et_code and the message names that resource.
    missingId: {
      id = R.id.et_account;
      GoogleTextView etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_backup_code;
      GoogleEditText etBackupCode = ViewBindings.findChildViewById(rootView, id);
      if (etBackupCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      GoogleEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      GoogleTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      GoogleTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new MineIncludeGoogleInputMessageBinding((LinearLayout) rootView, etAccount,
          etBackupCode, etCode, tvCountDown, tvGetCode);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
