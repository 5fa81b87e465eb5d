/*
 * Binds the chat_item_address_book_empty layout: a LinearLayout root with one required text view.
 * inflate produces the root and bind checks that the tv_add id resolves beneath it, throwing a
 * NullPointerException that names tv_add when it does not.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;

public final class ChatItemAddressBookEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleRTextView tvAdd;

  /**
   * Takes only the root and tv_add. Both are non-null when called from bind.
   */
  private ChatItemAddressBookEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleRTextView tvAdd) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAddressBookEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ChatItemAddressBookEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView step below, so that bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.chat_item_address_book_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemAddressBookEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // With a single lookup, the only name the error can give is tv_add.
    missingId: {
      id = R.id.tv_add;
      GoogleRTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new ChatItemAddressBookEmptyBinding((LinearLayout) rootView, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
