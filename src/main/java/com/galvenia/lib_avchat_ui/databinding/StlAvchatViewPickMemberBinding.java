/*
 * Holds typed references into the stl_avchat_view_pick_member layout: two ImageViews, a CheckBox
 * and a TextView under a ConstraintLayout root. inflate creates the layout and calls bind; bind
 * finds the four children by id in the order authority, custom head, selection box, nickname, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatViewPickMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authority;

  @NonNull
  public final ImageView customHead;

  @NonNull
  public final CheckBox isSelected;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so an instance exists only after bind has found all four children; the fields are
   * final and set once here.
   */
  private StlAvchatViewPickMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authority, @NonNull ImageView customHead, @NonNull CheckBox isSelected,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.authority = authority;
    this.customHead = customHead;
    this.isSelected = isSelected;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatViewPickMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatViewPickMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.stl_avchat_view_pick_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatViewPickMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup so the code after this block can report which one broke out.
    missingId: {
      id = R.id.authority;
      ImageView authority = ViewBindings.findChildViewById(rootView, id);
      if (authority == null) {
        break missingId;
      }

      id = R.id.custom_head;
      ImageView customHead = ViewBindings.findChildViewById(rootView, id);
      if (customHead == null) {
        break missingId;
      }

      id = R.id.is_selected;
      CheckBox isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new StlAvchatViewPickMemberBinding((ConstraintLayout) rootView, authority, customHead,
          isSelected, tvNickname);
    }
    // Example: if authority is found but custom_head is not, id holds R.id.custom_head and the
    // message ends with its full resource name; is_selected and tv_nickname are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
