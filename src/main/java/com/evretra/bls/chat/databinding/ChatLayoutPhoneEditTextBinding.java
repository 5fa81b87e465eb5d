/*
 * Binds the et_phone, iv_clear and tv_region_code views to typed fields. inflate adds the inflated
 * views straight into the given parent and then binds that parent, so the binding's root is the
 * caller's container and not a newly created view.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutPhoneEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoogleEditText etPhone;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final GoogleTextView tvRegionCode;

  private ChatLayoutPhoneEditTextBinding(@NonNull View rootView, @NonNull GoogleEditText etPhone,
      @NonNull AppCompatImageView ivClear, @NonNull GoogleTextView tvRegionCode) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivClear = ivClear;
    this.tvRegionCode = tvRegionCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutPhoneEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are placed into it and it becomes the root.
    // A null parent stops here with an exception naming "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to parent, so no separate addView is needed.
    // bind then searches parent's children.
    inflater.inflate(R.layout.chat_layout_phone_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatLayoutPhoneEditTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing, id names it in the exception below.
    missingId: {
      id = R.id.et_phone;
      GoogleEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_region_code;
      GoogleTextView tvRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionCode == null) {
        break missingId;
      }

      return new ChatLayoutPhoneEditTextBinding(rootView, etPhone, ivClear, tvRegionCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
