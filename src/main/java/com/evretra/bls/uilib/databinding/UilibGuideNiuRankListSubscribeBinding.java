/*
 * Holds the views of the uilib_guide_niu_rank_list_subscribe layout: a ConstraintLayout root, a
 * content text and a subscribe view. Callers either inflate a new tree, with optional attachment
 * to a parent, or pass an existing root to bind. Both routes produce the holder through bind's id
 * lookups. The resulting fields are final, and @NonNull holds because bind throws rather than
 * return with any view missing.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class UilibGuideNiuRankListSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final SuperTextView tvSubscribe;

  private UilibGuideNiuRankListSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvContent, @NonNull SuperTextView tvSubscribe) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibGuideNiuRankListSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form delegates with a null parent and false, so it never attaches anything
    // and needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideNiuRankListSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_guide_niu_rank_list_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideNiuRankListSubscribeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // tv_content is resolved before tv_subscribe. A layout that lacks both reports tv_content, and
    // after that is fixed, a second run would report tv_subscribe.
    missingId: {
      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      SuperTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      return new UilibGuideNiuRankListSubscribeBinding((ConstraintLayout) rootView, tvContent,
          tvSubscribe);
    }
    // The exception is a NullPointerException carrying the missing view's resource name rather
    // than a null dereference. It is raised before any holder exists, so no partial binding
    // escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
