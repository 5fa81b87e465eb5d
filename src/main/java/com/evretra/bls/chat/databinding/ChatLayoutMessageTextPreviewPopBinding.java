/*
 * Binds the text preview popup layout, whose root is a NestedScrollView, to fields for its content
 * container and its text view. inflate reads the layout and hands its root to bind. bind looks up
 * cl_content and then tv_content, and throws naming the first one it cannot find, so a returned
 * binding always holds both views.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class ChatLayoutMessageTextPreviewPopBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final GoogleTextView tvContent;

  /**
   * Private, so only bind can create an instance, and only after both lookups succeed.
   */
  private ChatLayoutMessageTextPreviewPopBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull GoogleTextView tvContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMessageTextPreviewPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMessageTextPreviewPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the NestedScrollView itself, not the parent.
    View root = inflater.inflate(R.layout.chat_layout_message_text_preview_pop, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMessageTextPreviewPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If cl_content is found but tv_content is not, id still holds R.id.tv_content at the break,
    // so the message names tv_content.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must really be a NestedScrollView, or this cast throws.
      return new ChatLayoutMessageTextPreviewPopBinding((NestedScrollView) rootView, clContent,
          tvContent);
    }
    // The resource name has the package:id/entry form, for example ending in ":id/cl_content" when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
