/*
 * Dialog fragment that shows a title, content text, a coloured divider and up to two buttons, all
 * read from the DialogFragmentController filled through the Builder. create sets centre gravity
 * and a width of 280 on the controller, then newInstance stores the controller in the fragment
 * arguments. initView looks up the views, and initData fills them. It also attaches click
 * listeners that call the controller's callbacks or dismiss the dialog.
 */
package com.galvenia.common.ui.dialog.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.dialog.DialogFragmentBuilder;
import com.galvenia.common.ui.dialog.DialogFragmentController;
import com.galvenia.common.ui.dialog.base.BaseDialogFragment;
import com.galvenia.common.utils.BLResUtils;

/**
 * 功能描述：普通对话框
 */
public class NormalDialog extends BaseDialogFragment {

    private TextView tvTitle;
    private TextView tvContent;
    private View vLine;
    private Button btnNegative;
    private Button btnPositive;

    /**
     * Reached only through Builder.create; the controller goes into the arguments Bundle as a
     * Parcelable, and Android keeps arguments across fragment recreation.
     */
    private static NormalDialog newInstance(DialogFragmentController controller) {
        NormalDialog dialog = new NormalDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_controller", controller);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        vLine = view.findViewById(R.id.v_line);
        btnNegative = view.findViewById(R.id.btn_negative);
        btnPositive = view.findViewById(R.id.btn_positive);
    }

    /**
     * Needs the view fields set by initView first; otherwise each setter call meets a null field.
     */
    @Override
    protected void initData() {
        tvTitle.setText(getDialogFragmentController().getTitle());
        tvContent.setText(getDialogFragmentController().getContent());
        vLine.setBackgroundColor(BLResUtils.getColor(getDialogFragmentController().getLineColor()));
        String negativeTips = getDialogFragmentController().getNegativeTips();
        // Null or empty tips hide the negative button and leave it without a listener, giving a
        // single-button dialog.
        if (TextUtils.isEmpty(negativeTips)) {
            btnNegative.setVisibility(View.GONE);
        } else {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setTextColor(getDialogFragmentController().getNegativeTvColor());
            btnNegative.setText(negativeTips);
            btnNegative.setOnClickListener(new NegativeClickListener(NormalDialog.this));
        }
        // The positive button is always shown and always gets a listener, even when its tips are
        // empty.
        btnPositive.setTextColor(getDialogFragmentController().getPositiveTvColor());
        btnPositive.setText(getDialogFragmentController().getPositiveTips());
        btnPositive.setOnClickListener(new PositiveClickListener(NormalDialog.this));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_normal;
    }

    public static class Builder extends DialogFragmentBuilder<Builder> {

        /**
         * Gravity and width are written at create time, after any builder calls made before it.
         */
        public NormalDialog create() {
            controller.setGravity(Gravity.CENTER);
            controller.setDialogWidth(280);
            return newInstance(controller);
        }
    }

}
