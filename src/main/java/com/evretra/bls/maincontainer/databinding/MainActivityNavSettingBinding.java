/*
 * Binds the main_activity_nav_setting layout, a LinearLayout root holding a FrameLayout action bar
 * and a FragmentContainerView. Either inflate overload loads the layout and passes its root to
 * bind. bind requires both children, looking up actionBar first, and builds the binding through
 * the private constructor only when both are found.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;

public final class MainActivityNavSettingBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final FrameLayout actionBar;

   /**
    * fragmentContainer is the FragmentContainerView in this layout, looked up by the resource id
    * fragment_container.
    */
   @NonNull
   public final FragmentContainerView fragmentContainer;

   private MainActivityNavSettingBinding(@NonNull LinearLayout rootView,
           @NonNull FrameLayout actionBar, @NonNull FragmentContainerView fragmentContainer) {
      this.rootView = rootView;
      this.actionBar = actionBar;
      this.fragmentContainer = fragmentContainer;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static MainActivityNavSettingBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent with false gives the root no parent layout parameters and leaves it
      // unattached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MainActivityNavSettingBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the root itself; the root is added to the parent just below,
      // and only when attachToParent is true.
      View root = inflater.inflate(R.layout.main_activity_nav_setting, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MainActivityNavSettingBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      // id is set before each lookup, so if actionBar is missing, id holds R.id.actionBar,
      // fragment_container is never looked up, and the exception names actionBar.
      missingId: {
         id = R.id.actionBar;
         FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
         if (actionBar == null) {
            break missingId;
         }

         id = R.id.fragment_container;
         FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
         if (fragmentContainer == null) {
            break missingId;
         }

         // The root is cast to LinearLayout; any other root type throws ClassCastException here.
         return new MainActivityNavSettingBinding((LinearLayout) rootView, actionBar,
             fragmentContainer);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
