/*
 * Turns the chat_item_search_phone layout into an object holding its FrameLayout root and a single
 * PhoneEditText, etPhone. Inflate builds the view and passes it to bind. bind returns a holder
 * when et_phone is found and otherwise throws a NullPointerException naming et_phone.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.chat.common.widget.PhoneEditText;

public final class ChatItemSearchPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhoneEditText etPhone;

  /**
   * Private: bind is the only caller, so etPhone is never null.
   */
  private ChatItemSearchPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull PhoneEditText etPhone) {
    this.rootView = rootView;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSearchPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSearchPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attaching is a separate addView so that
    // bind gets the inflated root, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_search_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSearchPhoneBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.et_phone;
      PhoneEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new ChatItemSearchPhoneBinding((FrameLayout) rootView, etPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
