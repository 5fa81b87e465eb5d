/*
 * Binds the chat_dialog_function_list layout, whose root is a LinearLayout and which exposes no
 * child views. inflate loads the layout, and bind only checks the root and casts it.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evretra.bls.chat.R;

public final class ChatDialogFunctionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChatDialogFunctionListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_dialog_function_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogFunctionListBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is caught here explicitly, with the message
    // rootView, instead of surfacing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ChatDialogFunctionListBinding((LinearLayout) rootView);
  }
}
