/*
 * Provides a base DialogFragment whose look comes from a Parcelable DialogFragmentController
 * stored in its arguments. onCreate reads that controller. onCreateView styles the dialog window
 * from it, inflates the subclass layout and runs initView then initData. It then places the view
 * inside a FrameLayout wrapper that may get a colored, rounded background. show adds the fragment
 * by a transaction that tolerates saved state.
 */
package com.galvenia.common.ui.dialog.base;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.dialog.DialogFragmentController;
import com.galvenia.common.utils.BLDisplayUtils;

import java.io.Serializable;

public abstract class BaseDialogFragment<T extends BaseDialogFragment> extends DialogFragment implements Serializable {
    protected static final String ARG_CONTROLLER = "arg_controller";
    private FrameLayout flContainer;
    private DialogFragmentController dialogFragmentController;

    protected BaseDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The controller is read under ARG_CONTROLLER, the key that subclasses are expected to
            // fill.
            dialogFragmentController = getArguments().getParcelable(ARG_CONTROLLER);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is styled before inflation, while getDialog already returns the dialog that
        // the fragment built.
        initDialogWindow();
        // The wrapper exists so the controller's background drawable can be painted behind the
        // subclass layout.
        flContainer = new FrameLayout(getActivity());
        View view = inflater.inflate(getLayoutRes(), container, false);
        initView(view);
        // Subclass hooks run before the view is attached to the wrapper, so they see it without a
        // parent.
        initData();
        initAlterDialog(view);
        return flContainer;
    }

    private void initAlterDialog(View view) {
        flContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background color of 0 means no drawable is set, and the transparent window then shows
        // only the layout itself.
        if (dialogFragmentController.getBgColor() != 0) {
            flContainer.setBackground(getBgDrawable());
        }
    }

    protected void initDialogWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        // A window feature must be requested before the dialog's content is set, which is why this
        // happens first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setWindowAnimations(dialogFragmentController.getDialogAnimResId());
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.color.transparent));
        window.setGravity(dialogFragmentController.getGravity());
        WindowManager.LayoutParams params = window.getAttributes();
        // Clearing the decor padding lets a MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Only centered dialogs use a width: for example, dialogWidth 280 becomes dip2px(280)
        // pixels and 0 becomes WRAP_CONTENT. Any other gravity spans the full width.
        if (dialogFragmentController.getGravity() == Gravity.CENTER) {
            params.width = dialogFragmentController.getDialogWidth() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT :
                    BLDisplayUtils.dip2px(dialogFragmentController.getDialogWidth());
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void show(FragmentManager manager) {
        // If the fragment is already added, the call does nothing, so the same instance is never
        // added twice. The tag is the class's simple name.
        if (isAdded()) return;
        // Allowing state loss means show can be called after state is saved, but the transaction
        // may then be dropped.
        manager.beginTransaction().add(this, getClass().getSimpleName()).show(this).commitAllowingStateLoss();
    }

    private GradientDrawable getBgDrawable() {
        if (dialogFragmentController == null) return null;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(dialogFragmentController.getBgColor());
        // Centered dialogs round all four corners when the radius is nonzero. Bottom dialogs round
        // only the top corners, and other gravities stay square.
        if (dialogFragmentController.getGravity() == Gravity.CENTER && dialogFragmentController.getRadius() != 0) {
            drawable.setCornerRadius(BLDisplayUtils.dip2px(dialogFragmentController.getRadius()));
        } else if (dialogFragmentController.getGravity() == Gravity.BOTTOM) {
            float left = BLDisplayUtils.dip2px(dialogFragmentController.getTopRadius());
            float right = BLDisplayUtils.dip2px(dialogFragmentController.getTopRadius());
            // Radii come as (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so
            // topRadius 12 rounds both top corners by 12dp and leaves the bottom corners square.
            drawable.setCornerRadii(new float[]{left, left, right, right,
                    0, 0, 0, 0});
        }

        return drawable;
    }

    public abstract class Builder {
    }

    public DialogFragmentController getDialogFragmentController() {
        return dialogFragmentController;
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);

    protected abstract void initData();
}
