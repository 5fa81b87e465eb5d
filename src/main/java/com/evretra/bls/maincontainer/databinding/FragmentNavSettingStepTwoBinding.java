/*
 * Holds typed references to the views of the fragment_nav_setting_step_two layout: a LinearLayout
 * root, next and reset buttons, two RecyclerViews and one text view. Either inflate overload loads
 * the layout and passes its root to bind. bind looks up the five children in a fixed order and
 * builds the binding only if all are present; otherwise it throws naming the first missing one.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class FragmentNavSettingStepTwoBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * btnNext is a SuperTextView in this layout, while the step-one binding types its btnNext as
    * GoogleRTextView; code that handles both has to use the type of the binding it holds.
    */
   @NonNull
   public final SuperTextView btnNext;

   @NonNull
   public final GoogleRTextView btnReset;

   /**
    * rvSelectable and rvTab are separate RecyclerViews, each looked up by its own id, so each
    * needs its own adapter and layout manager.
    */
   @NonNull
   public final RecyclerView rvSelectable;

   @NonNull
   public final RecyclerView rvTab;

   @NonNull
   public final GoogleTextView textView1;

   /**
    * The constructor is private and is called only by bind after every lookup has returned a view.
    */
   private FragmentNavSettingStepTwoBinding(@NonNull LinearLayout rootView,
           @NonNull SuperTextView btnNext, @NonNull GoogleRTextView btnReset,
           @NonNull RecyclerView rvSelectable, @NonNull RecyclerView rvTab,
           @NonNull GoogleTextView textView1) {
      this.rootView = rootView;
      this.btnNext = btnNext;
      this.btnReset = btnReset;
      this.rvSelectable = rvSelectable;
      this.rvTab = rvTab;
      this.textView1 = textView1;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentNavSettingStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent with false leaves the root without parent layout parameters and unattached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentNavSettingStepTwoBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the root; the parent only supplies layout parameters, and the
      // root is added just below when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_nav_setting_step_two, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentNavSettingStepTwoBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      // id is set before each lookup, so a break leaves it naming the view that was not found. For
      // example, if btn_next and btn_reset are found but rvSelectable is not, id holds
      // R.id.rvSelectable, and rvTab and textView1 are never looked up.
      missingId: {
         id = R.id.btn_next;
         SuperTextView btnNext = ViewBindings.findChildViewById(rootView, id);
         if (btnNext == null) {
            break missingId;
         }

         id = R.id.btn_reset;
         GoogleRTextView btnReset = ViewBindings.findChildViewById(rootView, id);
         if (btnReset == null) {
            break missingId;
         }

         id = R.id.rvSelectable;
         RecyclerView rvSelectable = ViewBindings.findChildViewById(rootView, id);
         if (rvSelectable == null) {
            break missingId;
         }

         id = R.id.rvTab;
         RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
         if (rvTab == null) {
            break missingId;
         }

         id = R.id.textView1;
         GoogleTextView textView1 = ViewBindings.findChildViewById(rootView, id);
         if (textView1 == null) {
            break missingId;
         }

         // The root is cast to LinearLayout, so a root of another type throws ClassCastException
         // here.
         return new FragmentNavSettingStepTwoBinding((LinearLayout) rootView, btnNext, btnReset,
             rvSelectable, rvTab, textView1);
      }
      // Only reached through a break; the exception message carries the resource name of the first
      // missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
