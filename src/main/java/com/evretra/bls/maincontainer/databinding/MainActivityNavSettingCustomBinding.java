/*
 * Binds the main_activity_nav_setting_custom layout, a LinearLayout root holding a FrameLayout
 * action bar and a FragmentContainerView. Its fields and lookups match those in
 * MainActivityNavSettingBinding, but it inflates its own layout, so each class can only bind a
 * root of its own layout's structure. bind requires both children and builds the binding only when
 * both are found.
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

public final class MainActivityNavSettingCustomBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final FrameLayout actionBar;

   /**
    * fragmentContainer is looked up by the resource id fragment_container, the same id used in
    * MainActivityNavSettingBinding.
    */
   @NonNull
   public final FragmentContainerView fragmentContainer;

   private MainActivityNavSettingCustomBinding(@NonNull LinearLayout rootView,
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
   public static MainActivityNavSettingCustomBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent with false gives the root no parent layout parameters and does not attach
      // it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MainActivityNavSettingCustomBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is never told to attach; the parent only supplies layout parameters, and the
      // root is added below only when attachToParent is true.
      View root = inflater.inflate(R.layout.main_activity_nav_setting_custom, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MainActivityNavSettingCustomBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      // id is set before each lookup, so a break leaves it naming the missing view. For example,
      // if actionBar is found but fragment_container is not, id holds R.id.fragment_container and
      // the exception names that resource.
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

         // The root is cast to LinearLayout after both lookups succeed, so a root of another type
         // throws ClassCastException here.
         return new MainActivityNavSettingCustomBinding((LinearLayout) rootView, actionBar,
             fragmentContainer);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
