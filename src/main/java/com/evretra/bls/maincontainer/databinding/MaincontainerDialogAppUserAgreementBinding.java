/*
 * Gives typed access to the views of the maincontainer_dialog_app_user_agreement layout, under a
 * LinearLayout root: the title, the agree and disagree texts, four protocol texts and the
 * user-agreement text. The one-argument inflate delegates to the three-argument one. That overload
 * inflates detached, attaches only on request and passes the root to bind. Bind checks all eight
 * ids in declaration order and returns a binding only if each one is present; otherwise it throws,
 * naming the first missing id.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MaincontainerDialogAppUserAgreementBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView title;

  @NonNull
  public final GoogleTextView tvAgree;

  @NonNull
  public final GoogleTextView tvDisAgree;

  @NonNull
  public final GoogleTextView tvProtocol1;

  @NonNull
  public final GoogleTextView tvProtocol2;

  @NonNull
  public final GoogleTextView tvProtocol3;

  @NonNull
  public final GoogleTextView tvProtocol4;

  @NonNull
  public final GoogleTextView tvUserAgreement;

  /**
   * Private; bind is its only caller, after every reference has been checked for null.
   */
  private MaincontainerDialogAppUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView title, @NonNull GoogleTextView tvAgree,
      @NonNull GoogleTextView tvDisAgree, @NonNull GoogleTextView tvProtocol1,
      @NonNull GoogleTextView tvProtocol2, @NonNull GoogleTextView tvProtocol3,
      @NonNull GoogleTextView tvProtocol4, @NonNull GoogleTextView tvUserAgreement) {
    this.rootView = rootView;
    this.title = title;
    this.tvAgree = tvAgree;
    this.tvDisAgree = tvDisAgree;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
    this.tvProtocol3 = tvProtocol3;
    this.tvProtocol4 = tvProtocol4;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerDialogAppUserAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerDialogAppUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, then adds the root with addView; attachToParent true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.maincontainer_dialog_app_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids mix naming styles (tv_disAgree, tvProtocol1, tv_user_agreement), and each lookup uses
   * the R.id constant spelled exactly as the layout declares it. Renaming an id in the layout
   * therefore renames its constant and breaks the matching lookup at compile time.
   */
  @NonNull
  public static MaincontainerDialogAppUserAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      GoogleTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disAgree;
      GoogleTextView tvDisAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisAgree == null) {
        break missingId;
      }

      id = R.id.tvProtocol1;
      GoogleTextView tvProtocol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol1 == null) {
        break missingId;
      }

      id = R.id.tvProtocol2;
      GoogleTextView tvProtocol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol2 == null) {
        break missingId;
      }

      id = R.id.tvProtocol3;
      GoogleTextView tvProtocol3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol3 == null) {
        break missingId;
      }

      id = R.id.tvProtocol4;
      GoogleTextView tvProtocol4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol4 == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      GoogleTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new MaincontainerDialogAppUserAgreementBinding((LinearLayout) rootView, title, tvAgree,
          tvDisAgree, tvProtocol1, tvProtocol2, tvProtocol3, tvProtocol4, tvUserAgreement);
    }
    // For example, a layout that has tvProtocol1 and tvProtocol2 but lacks tvProtocol3 arrives
    // here with id set to R.id.tvProtocol3, and tvProtocol4 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
