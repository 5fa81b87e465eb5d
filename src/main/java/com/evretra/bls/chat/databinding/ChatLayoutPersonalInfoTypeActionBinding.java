/*
 * Binds the views of the chat_layout_personal_info_type_action layout to typed fields so callers
 * can reach them without repeated lookups. Callers get an instance from inflate, which builds the
 * view tree and passes its root to bind, or by calling bind on a tree that already exists. bind
 * resolves every required child and stops with an exception if any of them is absent.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;

public final class ChatLayoutPersonalInfoTypeActionBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts the given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final View vLineTop;

  private ChatLayoutPersonalInfoTypeActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCustom, @NonNull RecyclerView rvCustom,
      @NonNull RecyclerView rvTop, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.llCustom = llCustom;
    this.rvCustom = rvCustom;
    this.rvTop = rvTop;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutPersonalInfoTypeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutPersonalInfoTypeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is then done by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chat_layout_personal_info_type_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutPersonalInfoTypeActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so leaving the block early leaves id at
    // the first view not found. For example, if rvCustom is absent, id holds R.id.rvCustom and the
    // message names that entry.
    missingId: {
      id = R.id.llCustom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.rvCustom;
      RecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.rvTop;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ChatLayoutPersonalInfoTypeActionBinding((ConstraintLayout) rootView, llCustom,
          rvCustom, rvTop, vLineTop);
    }
    // getResourceName turns the numeric ID into readable package:type/entry text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
