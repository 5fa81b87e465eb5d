/*
 * Binds a header layout that is inflated straight into a caller-supplied parent. The parent itself
 * becomes the binding root, and the header's left text view and right sliding list are found among
 * its descendants. When used this way, inflate must run before bind, because bind only searches a
 * view tree that already exists.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.listdataview.PrioritySlidingRecycleView;

public final class UilibTemplateTableHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PrioritySlidingRecycleView rightRv;

  @NonNull
  public final GoogleTextView tvLeftHeader;

  private UilibTemplateTableHeaderBinding(@NonNull View rootView,
      @NonNull PrioritySlidingRecycleView rightRv, @NonNull GoogleTextView tvLeftHeader) {
    this.rootView = rootView;
    this.rightRv = rightRv;
    this.tvLeftHeader = tvLeftHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibTemplateTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings here, a parent is mandatory, and null fails before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind receives
    // parent rather than the return value.
    inflater.inflate(R.layout.uilib_template_table_header, parent);
    return bind(parent);
  }

  @NonNull
  public static UilibTemplateTableHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves it naming the first missing view. For
    // example, if right_rv is absent the lookup stops there, and tv_left_header is never checked.
    missingId: {
      id = R.id.right_rv;
      PrioritySlidingRecycleView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.tv_left_header;
      GoogleTextView tvLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftHeader == null) {
        break missingId;
      }

      return new UilibTemplateTableHeaderBinding(rootView, rightRv, tvLeftHeader);
    }
    // Resolves the numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
