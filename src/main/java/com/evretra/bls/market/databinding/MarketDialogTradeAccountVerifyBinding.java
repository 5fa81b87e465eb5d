/*
 * Binds the trade account verify dialog layout to typed fields. Inflate builds the view tree from
 * the layout resource and passes it to bind. Bind resolves eight child views by id in a fixed
 * order, including an STLRoundImageView and a NiuAccountTagsView from other libraries, and gives
 * them with the ConstraintLayout root to the private constructor. The first child not found aborts
 * binding with a NullPointerException carrying its resource name.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MarketDialogTradeAccountVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderView;

  @NonNull
  public final View line;

  @NonNull
  public final GoogleTextView nameText;

  @NonNull
  public final GoogleEditText passwordEdit;

  /**
   * Typed STLRoundImageView, so the view under server_icon must be that class or a subclass.
   */
  @NonNull
  public final STLRoundImageView serverIcon;

  @NonNull
  public final SuperTextView sureButton;

  /**
   * The view under tags_view must be a NiuAccountTagsView for the cast in bind to succeed.
   */
  @NonNull
  public final NiuAccountTagsView tagsView;

  @NonNull
  public final GoogleTextView titleText;

  /**
   * Private constructor; bind calls it only after all eight lookups have returned non-null views.
   */
  private MarketDialogTradeAccountVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View borderView, @NonNull View line, @NonNull GoogleTextView nameText,
      @NonNull GoogleEditText passwordEdit, @NonNull STLRoundImageView serverIcon,
      @NonNull SuperTextView sureButton, @NonNull NiuAccountTagsView tagsView,
      @NonNull GoogleTextView titleText) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.line = line;
    this.nameText = nameText;
    this.passwordEdit = passwordEdit;
    this.serverIcon = serverIcon;
    this.sureButton = sureButton;
    this.tagsView = tagsView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogTradeAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTradeAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below; passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.market_dialog_trade_account_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogTradeAccountVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.border_view;
      // findChildViewById looks only at descendants of the root, not at the root itself.
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name_text;
      GoogleTextView nameText = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.password_edit;
      GoogleEditText passwordEdit = (GoogleEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      // Example: if the first four views are found and server_icon is not, id equals
      // R.id.server_icon when the block is left, and sure_button, tags_view and title_text are not
      // searched.
      id = R.id.server_icon;
      STLRoundImageView serverIcon = (STLRoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (serverIcon == null) {
        break missingId;
      }

      id = R.id.sure_button;
      SuperTextView sureButton = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.tags_view;
      NiuAccountTagsView tagsView = (NiuAccountTagsView) ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.title_text;
      GoogleTextView titleText = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new MarketDialogTradeAccountVerifyBinding((ConstraintLayout) rootView, borderView, line,
          nameText, passwordEdit, serverIcon, sureButton, tagsView, titleText);
    }
    // Only a break reaches here, so id names the first missing child, converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
