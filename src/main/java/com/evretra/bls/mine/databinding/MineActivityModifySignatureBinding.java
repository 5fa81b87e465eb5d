/*
 * Binds the mine_activity_modify_signature layout: an edit field, the included top bar as its own
 * binding, a length-limit text and an underline view. An inflate method produces the layout root
 * and gives it to bind, or a caller passes an existing root to bind directly. bind resolves the
 * four ids in a fixed order and constructs the object only after all of them are found. On the
 * first missing id it throws a NullPointerException naming that id.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivityModifySignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleEditText etMineModifySignature;

  /**
   * Binding for the included top bar layout. Its child views are accessed through it rather than
   * through fields here.
   */
  @NonNull
  public final MineIncludeTopActionBarAndLineBinding includeTop;

  @NonNull
  public final GoogleTextView tvLengthLimit;

  @NonNull
  public final View viewEditLine;

  /**
   * The constructor is private, so bind is the only path in, and it supplies values already
   * checked non-null.
   */
  private MineActivityModifySignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleEditText etMineModifySignature,
      @NonNull MineIncludeTopActionBarAndLineBinding includeTop,
      @NonNull GoogleTextView tvLengthLimit, @NonNull View viewEditLine) {
    this.rootView = rootView;
    this.etMineModifySignature = etMineModifySignature;
    this.includeTop = includeTop;
    this.tvLengthLimit = tvLengthLimit;
    this.viewEditLine = viewEditLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityModifySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityModifySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. A non-null parent contributes only layout
    // params for the root.
    View root = inflater.inflate(R.layout.mine_activity_modify_signature, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityModifySignatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported. With tv_length_limit and view_edit_line
    // both absent, the error names tv_length_limit.
    missingId: {
      id = R.id.et_mine_modify_signature;
      GoogleEditText etMineModifySignature = ViewBindings.findChildViewById(rootView, id);
      if (etMineModifySignature == null) {
        break missingId;
      }

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // The included view is turned into a nested binding before the next lookup starts.
      MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

      id = R.id.tv_length_limit;
      GoogleTextView tvLengthLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthLimit == null) {
        break missingId;
      }

      id = R.id.view_edit_line;
      View viewEditLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEditLine == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails with a ClassCastException if
      // the root is not a ConstraintLayout.
      return new MineActivityModifySignatureBinding((ConstraintLayout) rootView,
          etMineModifySignature, binding_includeTop, tvLengthLimit, viewEditLine);
    }
    // The numeric id becomes its package:type/entry resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
