/*
 * Holds typed references to the views of the fragment_nav_setting_step_three layout: a
 * ConstraintLayout root, finish and reset buttons, a group of three views sharing the
 * DefaultSelected name with two texts of the same name, a Lottie animation view, a tab list, four
 * bordered text views and two hint texts. Either inflate overload loads the layout and hands the
 * root to bind. bind looks up all seventeen views in order and builds the binding through the
 * private constructor only when none is missing; otherwise it throws naming the first absent view.
 * getRoot returns the ConstraintLayout for the caller to display.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class FragmentNavSettingStepThreeBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * btnFinish is a SuperTextView, a different type from the GoogleRTextView used for btnReset, so
    * each needs its own type's methods.
    */
   @NonNull
   public final SuperTextView btnFinish;

   @NonNull
   public final GoogleRTextView btnReset;

   @NonNull
   public final View dottedLine;

   @NonNull
   public final FrameLayout flDefaultSelected;

   @NonNull
   public final Guideline guideline;

   @NonNull
   public final ImageView ivDefaultSelected;

   @NonNull
   public final LinearLayout llDefaultSelected;

   /**
    * lottieView is a LottieAnimationView from the Lottie library; bind requires it like every
    * other field, so the layout has to contain it.
    */
   @NonNull
   public final LottieAnimationView lottieView;

   @NonNull
   public final RecyclerView rvTab;

   /**
    * The ids textView1 through textViewSort are typed GoogleRTextView here but GoogleTextView in
    * the step-one binding; each binding's types must match the tags in its own layout, or the
    * assignment in bind throws ClassCastException.
    */
   @NonNull
   public final GoogleRTextView textView1;

   @NonNull
   public final GoogleRTextView textView2;

   @NonNull
   public final GoogleRTextView textViewSelectLayout;

   @NonNull
   public final GoogleRTextView textViewSort;

   @NonNull
   public final GoogleTextView tvDefaultSelected;

   @NonNull
   public final GoogleTextView tvDefaultSelectedHint;

   @NonNull
   public final GoogleTextView tvHint;

   /**
    * The field tvHint2 is bound from the resource id tvHint_2, so the field name and the layout id
    * differ by the underscore.
    */
   @NonNull
   public final GoogleTextView tvHint2;

   /**
    * The constructor is private; bind calls it only after all seventeen lookups succeed, so no
    * argument is null.
    */
   private FragmentNavSettingStepThreeBinding(@NonNull ConstraintLayout rootView,
           @NonNull SuperTextView btnFinish, @NonNull GoogleRTextView btnReset,
           @NonNull View dottedLine, @NonNull FrameLayout flDefaultSelected,
           @NonNull Guideline guideline, @NonNull ImageView ivDefaultSelected,
           @NonNull LinearLayout llDefaultSelected, @NonNull LottieAnimationView lottieView,
           @NonNull RecyclerView rvTab, @NonNull GoogleRTextView textView1,
           @NonNull GoogleRTextView textView2, @NonNull GoogleRTextView textViewSelectLayout,
           @NonNull GoogleRTextView textViewSort, @NonNull GoogleTextView tvDefaultSelected,
           @NonNull GoogleTextView tvDefaultSelectedHint, @NonNull GoogleTextView tvHint,
           @NonNull GoogleTextView tvHint2) {
      this.rootView = rootView;
      this.btnFinish = btnFinish;
      this.btnReset = btnReset;
      this.dottedLine = dottedLine;
      this.flDefaultSelected = flDefaultSelected;
      this.guideline = guideline;
      this.ivDefaultSelected = ivDefaultSelected;
      this.llDefaultSelected = llDefaultSelected;
      this.lottieView = lottieView;
      this.rvTab = rvTab;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textViewSelectLayout = textViewSelectLayout;
      this.textViewSort = textViewSort;
      this.tvDefaultSelected = tvDefaultSelected;
      this.tvDefaultSelectedHint = tvDefaultSelectedHint;
      this.tvHint = tvHint;
      this.tvHint2 = tvHint2;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentNavSettingStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent and false, the root has no parent layout parameters and stays detached
      // until the caller adds it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentNavSettingStepThreeBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is not passed to the inflater; the parent only provides layout parameters,
      // and the root is added below only when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_nav_setting_step_three, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentNavSettingStepThreeBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      // id is updated before each lookup, so after a break it identifies the failed view. For
      // example, if the first seven views are found but lottieView is not, id holds
      // R.id.lottieView, the remaining nine lookups never run, and the exception names that view.
      missingId: {
         id = R.id.btn_finish;
         SuperTextView btnFinish = ViewBindings.findChildViewById(rootView, id);
         if (btnFinish == null) {
            break missingId;
         }

         id = R.id.btn_reset;
         GoogleRTextView btnReset = ViewBindings.findChildViewById(rootView, id);
         if (btnReset == null) {
            break missingId;
         }

         id = R.id.dottedLine;
         View dottedLine = ViewBindings.findChildViewById(rootView, id);
         if (dottedLine == null) {
            break missingId;
         }

         id = R.id.flDefaultSelected;
         FrameLayout flDefaultSelected = ViewBindings.findChildViewById(rootView, id);
         if (flDefaultSelected == null) {
            break missingId;
         }

         id = R.id.guideline;
         Guideline guideline = ViewBindings.findChildViewById(rootView, id);
         if (guideline == null) {
            break missingId;
         }

         id = R.id.ivDefaultSelected;
         ImageView ivDefaultSelected = ViewBindings.findChildViewById(rootView, id);
         if (ivDefaultSelected == null) {
            break missingId;
         }

         id = R.id.llDefaultSelected;
         LinearLayout llDefaultSelected = ViewBindings.findChildViewById(rootView, id);
         if (llDefaultSelected == null) {
            break missingId;
         }

         id = R.id.lottieView;
         LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
         if (lottieView == null) {
            break missingId;
         }

         id = R.id.rvTab;
         RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
         if (rvTab == null) {
            break missingId;
         }

         id = R.id.textView1;
         GoogleRTextView textView1 = ViewBindings.findChildViewById(rootView, id);
         if (textView1 == null) {
            break missingId;
         }

         id = R.id.textView2;
         GoogleRTextView textView2 = ViewBindings.findChildViewById(rootView, id);
         if (textView2 == null) {
            break missingId;
         }

         id = R.id.textViewSelectLayout;
         GoogleRTextView textViewSelectLayout = ViewBindings.findChildViewById(rootView, id);
         if (textViewSelectLayout == null) {
            break missingId;
         }

         id = R.id.textViewSort;
         GoogleRTextView textViewSort = ViewBindings.findChildViewById(rootView, id);
         if (textViewSort == null) {
            break missingId;
         }

         id = R.id.tvDefaultSelected;
         GoogleTextView tvDefaultSelected = ViewBindings.findChildViewById(rootView, id);
         if (tvDefaultSelected == null) {
            break missingId;
         }

         id = R.id.tvDefaultSelectedHint;
         GoogleTextView tvDefaultSelectedHint = ViewBindings.findChildViewById(rootView, id);
         if (tvDefaultSelectedHint == null) {
            break missingId;
         }

         id = R.id.tvHint;
         GoogleTextView tvHint = ViewBindings.findChildViewById(rootView, id);
         if (tvHint == null) {
            break missingId;
         }

         // The lookup uses R.id.tvHint_2 while the local and field are named tvHint2.
         id = R.id.tvHint_2;
         GoogleTextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
         if (tvHint2 == null) {
            break missingId;
         }

         // The root is cast to ConstraintLayout here; a root of any other type throws
         // ClassCastException even though every child was found.
         return new FragmentNavSettingStepThreeBinding((ConstraintLayout) rootView, btnFinish,
             btnReset, dottedLine, flDefaultSelected, guideline, ivDefaultSelected, llDefaultSelected,
             lottieView, rvTab, textView1, textView2, textViewSelectLayout, textViewSort,
             tvDefaultSelected, tvDefaultSelectedHint, tvHint, tvHint2);
      }
      // Only reached through a break, so it reports the first missing view in lookup order rather
      // than all of them.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
