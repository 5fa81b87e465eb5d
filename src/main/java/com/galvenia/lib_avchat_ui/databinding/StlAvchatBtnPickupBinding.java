/*
 * Binds the stl_avchat_btn_pickup layout, a LinearLayout whose one required child is pickup_icon.
 * StlAvchatActivityTeamReceiveBinding calls bind on the view it finds under
 * avchat_audio_receive_pickup. A missing icon makes bind throw a NullPointerException naming that
 * id.
 */
package com.galvenia.lib_avchat_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvenia.lib_avchat_ui.R;

public final class StlAvchatBtnPickupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pickupIcon;

  private StlAvchatBtnPickupBinding(@NonNull LinearLayout rootView, @NonNull ImageView pickupIcon) {
    this.rootView = rootView;
    this.pickupIcon = pickupIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StlAvchatBtnPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StlAvchatBtnPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when given; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stl_avchat_btn_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StlAvchatBtnPickupBinding bind(@NonNull View rootView) {
    // If pickup_icon is not found, the labeled block is left with id still holding that id, and
    // the exception below reports it by name.
    int id;
    missingId: {
      id = R.id.pickup_icon;
      ImageView pickupIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupIcon == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, so the view passed in from the team
      // receive binding must be this layout's root.
      return new StlAvchatBtnPickupBinding((LinearLayout) rootView, pickupIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
