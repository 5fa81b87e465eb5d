/*
 * Gives typed access to the macrodata_vip_tips layout so callers reach its text view without their
 * own lookups. Either inflate overload loads the layout and passes its root to bind. bind casts
 * the root, finds the one required child and only then builds the holder. bind can also be called
 * on its own with a root that was inflated elsewhere.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataVipTipsBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final FrameLayout flVipTips;

   @NonNull
   public final GoogleTextView tvVipTips;

   /**
    * flVipTips gets the same object as rootView, because bind passes the root for both parameters.
    */
   private MacrodataVipTipsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVipTips, @NonNull GoogleTextView tvVipTips) {
      this.rootView = rootView;
      this.flVipTips = flVipTips;
      this.tvVipTips = tvVipTips;
   }

   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static MacrodataVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent and false, the root gets no layout parameters from a parent and is not
      // added to any view.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MacrodataVipTipsBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach, so the parent only supplies layout parameters;
      // the view is added just below, and only when attachToParent is true.
      View root = inflater.inflate(R.layout.macrodata_vip_tips, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MacrodataVipTipsBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      missingId: {
         // The root is cast directly, so a root that is not a FrameLayout fails here with
         // ClassCastException before the child lookup runs.
         FrameLayout flVipTips = (FrameLayout) rootView;

         id = R.id.tv_vip_tips;
         GoogleTextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
         if (tvVipTips == null) {
            break missingId;
         }

         return new MacrodataVipTipsBinding((FrameLayout) rootView, flVipTips, tvVipTips);
      }
      // Reached only when tv_vip_tips was not found; id still holds that resource, so the message
      // names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
