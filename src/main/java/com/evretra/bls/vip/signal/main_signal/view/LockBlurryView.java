/*
 * A ConstraintLayout that inflates group_blurry_lock into itself and lets callers set that
 * layout's image resource and tip text through the public binding.
 */
package com.evretra.bls.vip.signal.main_signal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.GroupBlurryLockBinding;

public class LockBlurryView extends ConstraintLayout {
    public GroupBlurryLockBinding binding;

    public LockBlurryView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LockBlurryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LockBlurryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LockBlurryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here, so the children exist whether the view is built in code or from
     * XML; inflating with attachToRoot true returns this view, which bind then searches for its
     * children.
     */
    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.group_blurry_lock, this, true);
        binding = GroupBlurryLockBinding.bind(root);
    }

    public ImageView getBlurryContainer() {
        return binding.blurryImageView;
    }

    /**
     * resId is a drawable resource id, applied to the binding's blurryImageView.
     */
    public void setMaskBg(int resId) {
        getBlurryContainer().setImageResource(resId);
    }

    public void setMaskTip(String tip) {
        binding.lockTip.setText(tip);
    }
}
