/*
 * Binds the macrodata_fragment_organization_cme layout, a ConstraintLayout root whose scroll,
 * title and list children are exposed as public final fields. bind resolves seven children by id
 * in a fixed order and takes vRoot from the root itself. It throws a NullPointerException naming
 * the first absent id; otherwise it returns a holder whose fields are all non-null.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataFragmentOrganizationCmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hsContent;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final GoogleTextView tvContentTitle;

  @NonNull
  public final GoogleTextView tvContentTitle2;

  /**
   * Holds the same object as rootView, so getRoot() and vRoot are interchangeable references.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final LinearLayout vTitle;

  /**
   * Private; receives rootView twice, once as the root and once as vRoot.
   */
  private MacrodataFragmentOrganizationCmeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hsContent, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvTitle, @NonNull GoogleTextView tvContentTitle,
      @NonNull GoogleTextView tvContentTitle2, @NonNull ConstraintLayout vRoot,
      @NonNull LinearLayout vTitle) {
    this.rootView = rootView;
    this.hsContent = hsContent;
    this.llTitle = llTitle;
    this.rv = rv;
    this.rvTitle = rvTitle;
    this.tvContentTitle = tvContentTitle;
    this.tvContentTitle2 = tvContentTitle2;
    this.vRoot = vRoot;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentOrganizationCmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentOrganizationCmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own ConstraintLayout, which bind casts.
    // Attaching happens separately.
    View root = inflater.inflate(R.layout.macrodata_fragment_organization_cme, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentOrganizationCmeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.hs_content;
      HorizontalScrollView hsContent = ViewBindings.findChildViewById(rootView, id);
      if (hsContent == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      GoogleTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_title_2;
      GoogleTextView tvContentTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle2 == null) {
        break missingId;
      }

      // v_root names the layout's root itself. findChildViewById searches only the root's children
      // and would never return it, so the root is cast directly and no id is checked.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.v_title;
      LinearLayout vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // Both casts of rootView need it to be a ConstraintLayout; otherwise ClassCastException is
      // already thrown at the earlier vRoot cast, after the first six lookups succeed.
      return new MacrodataFragmentOrganizationCmeBinding((ConstraintLayout) rootView, hsContent,
          llTitle, rv, rvTitle, tvContentTitle, tvContentTitle2, vRoot, vTitle);
    }
    // Example: with rv_title absent, the message ends with the resource name of R.id.rv_title, and
    // the later views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
