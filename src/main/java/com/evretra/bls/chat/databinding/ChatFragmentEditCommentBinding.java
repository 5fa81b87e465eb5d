/*
 * Binds the comment editor layout, chat_fragment_edit_comment, to typed references for its input
 * box, buttons, image list and helper views. inflate builds the tree and passes it to bind. bind
 * resolves each required child by id in a fixed order and either returns a holder of final
 * references or throws, naming the first view it could not find. The root must be a LinearLayout,
 * and llContain is that root itself.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionEditText;

public final class ChatFragmentEditCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GoogleTextView btSure;

    @NonNull
    public final BlExpressionEditText etInput;

    @NonNull
    public final FrameLayout flImageContain;

    @NonNull
    public final AppCompatImageView ivAddImage;

    @NonNull
    public final AppCompatImageView ivExpression;

    @NonNull
    public final LinearLayout llContain;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final GoogleTextView tvWordLength;

    @NonNull
    public final FrameLayout vAction;

    /**
     * Held only as View, so anything beyond View methods needs a cast; vTop below is the same.
     */
    @NonNull
    public final View vBottom;

    @NonNull
    public final View vTop;

    private ChatFragmentEditCommentBinding(@NonNull LinearLayout rootView,
            @NonNull GoogleTextView btSure, @NonNull BlExpressionEditText etInput,
            @NonNull FrameLayout flImageContain, @NonNull AppCompatImageView ivAddImage,
            @NonNull AppCompatImageView ivExpression, @NonNull LinearLayout llContain,
            @NonNull RecyclerView rvImages, @NonNull GoogleTextView tvWordLength,
            @NonNull FrameLayout vAction, @NonNull View vBottom, @NonNull View vTop) {
        this.rootView = rootView;
        this.btSure = btSure;
        this.etInput = etInput;
        this.flImageContain = flImageContain;
        this.ivAddImage = ivAddImage;
        this.ivExpression = ivExpression;
        this.llContain = llContain;
        this.rvImages = rvImages;
        this.tvWordLength = tvWordLength;
        this.vAction = vAction;
        this.vBottom = vBottom;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFragmentEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFragmentEditCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the inflater the parent's layout params
        // without attaching the view. The explicit addView attaches only when asked, so a true
        // flag requires a non-null parent.
        View root = inflater.inflate(R.layout.chat_fragment_edit_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFragmentEditCommentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in declaration order and stop at the first absent view. With et_input
        // missing, bt_sure is found, id becomes R.id.et_input, and the break skips the rest. The
        // exception text is then Missing required view with ID: followed by the
        // package:id/et_input resource name.
        missingId: {
            id = R.id.bt_sure;
            GoogleTextView btSure = ViewBindings.findChildViewById(rootView, id);
            if (btSure == null) {
                break missingId;
            }

            id = R.id.et_input;
            BlExpressionEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.fl_image_contain;
            FrameLayout flImageContain = ViewBindings.findChildViewById(rootView, id);
            if (flImageContain == null) {
                break missingId;
            }

            id = R.id.iv_add_image;
            AppCompatImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
            if (ivAddImage == null) {
                break missingId;
            }

            id = R.id.iv_expression;
            AppCompatImageView ivExpression = ViewBindings.findChildViewById(rootView, id);
            if (ivExpression == null) {
                break missingId;
            }

            // The root comes from a cast rather than a lookup, because findChildViewById searches
            // only below the root. A root that is not a LinearLayout throws ClassCastException
            // here, after the first five lookups have passed.
            LinearLayout llContain = (LinearLayout) rootView;

            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.tv_word_length;
            GoogleTextView tvWordLength = ViewBindings.findChildViewById(rootView, id);
            if (tvWordLength == null) {
                break missingId;
            }

            id = R.id.v_action;
            FrameLayout vAction = ViewBindings.findChildViewById(rootView, id);
            if (vAction == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            return new ChatFragmentEditCommentBinding((LinearLayout) rootView, btSure, etInput,
                    flImageContain, ivAddImage, ivExpression, llContain, rvImages, tvWordLength,
                    vAction, vBottom, vTop);
        }
        // getResourceName turns the int id back into a readable package:type/name string; it runs
        // only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
