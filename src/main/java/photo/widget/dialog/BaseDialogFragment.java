/*
 * Base dialog fragment that takes its settings from an AlertController stored in its arguments and
 * builds the window and content around them. onCreate reads the controller. onCreateView then sets
 * up the window, inflates the subclass layout, calls initView and then initData, and wraps the
 * content in a FrameLayout whose background comes from the controller's color and radii. onStart
 * applies full screen, and onViewCreated keeps the window unfocusable until it is shown. The
 * controller must be in the arguments under ARG_CONTROLLER before onCreate, because onCreateView
 * and onStart read it without a null check.
 */
package photo.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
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

import com.galvenia.flutter_stl_image_picker.R;

import java.io.Serializable;

import photo.utils.DensityUtil;
import photo.utils.ScreenUtils;
import photo.widget.dialog.controller.AlertController;

/**
 * @Description 基础Dialog fragment ，处理fragment公共操作
 */

public abstract class BaseDialogFragment<T extends BaseDialogFragment> extends DialogFragment implements Serializable {

    public abstract class Builder {


    }

    /**
     * Bundle key under which the arguments carry the AlertController read in onCreate.
     */
    protected static final String ARG_CONTROLLER = "arg_controller";

    private AlertController alertController;
    private FrameLayout flContainer;

    protected BaseDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getParcelable rebuilds the controller through the CREATOR of the class that was
            // written, so a CenterAlertController or BottomAlertController keeps its fixed
            // gravity.
            alertController = getArguments().getParcelable(ARG_CONTROLLER);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is set up first because requestWindowFeature must run before the dialog's
        // content is added.
        initDialogWindow();
        flContainer = new FrameLayout(getActivity());

        View contentView = inflater.inflate(getLayoutRes(), container, false);

        initView(contentView);
        initData();
        // Runs after initView and initData, so the subclass has filled the content view before it
        // is placed in the container.
        initAlterDialog(contentView);

        return flContainer;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read after super.onStart, when the dialog and its window exist.
        if (alertController.isFullScreen()) {
            ScreenUtils.setFullScreen(getDialog().getWindow());
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            final Window window = getDialog().getWindow();
            if (window != null) {
                // 显示前窗口暂不可获取焦点，显示后恢复
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    }

                });
            }
        }
    }

    private void initAlterDialog(View contentView) {
        flContainer.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set only when the color differs from the transparent color
        // resource; the default bgColor of -1 is opaque white, so by default the rounded drawable
        // is drawn.
        if (alertController.getBgColor() != ContextCompat.getColor(getActivity(), R.color.transparent)) {
            flContainer.setBackground(getBgDrawable());
        }
    }

    protected void initDialogWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(alertController.getDialogAnimResId());
            window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.color.transparent));
            window.setGravity(alertController.getGravity());
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Centered dialogs wrap their width; any other gravity, including bottom and the
            // default 0, fills the screen width.
            lp.width = alertController.getGravity() == Gravity.CENTER ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void show(FragmentManager manager) {
        // A fragment that is already added is only shown again; otherwise it is added with its
        // class simple name as tag. commitAllowingStateLoss lets the commit run even after the
        // activity has saved its state.
        if (isAdded()) {
            manager.beginTransaction().show(this).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().add(this, getClass().getSimpleName()).show(this).commitAllowingStateLoss();
        }
    }

    /**
     * 设置layout 资源
     */
    protected abstract int getLayoutRes();

    /**
     * 初始化layout 视图
     */
    protected abstract void initView(View rootView);

    /**
     * 处理数据逻辑
     */
    protected abstract void initData();

    /**
     * Returns null only when there is no controller. Gravity CENTER with a nonzero radius rounds
     * all four corners. Gravity BOTTOM rounds only the top two, since setCornerRadii takes x and y
     * pairs for top-left, top-right, bottom-right and bottom-left. Any other gravity keeps square
     * corners. Radii are dp values converted to pixels by DensityUtil.dip2px.
     */
    private GradientDrawable getBgDrawable() {
        if (alertController == null) {
            return null;
        } else {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(alertController.getBgColor());
            if (alertController.getGravity() == Gravity.CENTER && alertController.getRadius() != 0) {
                gradientDrawable.setCornerRadius(DensityUtil.dip2px(getContext(), alertController.getRadius()));
            } else if (alertController.getGravity() == Gravity.BOTTOM) {
                float topLeftRadius = DensityUtil.dip2px(getContext(), alertController.getTopLeftRadius());
                float topRightRadius = DensityUtil.dip2px(getContext(), alertController.getTopRightRadius());
                gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, 0, 0, 0, 0});
            }
            return gradientDrawable;
        }
    }

    public AlertController getAlertController() {
        return alertController;
    }
}
