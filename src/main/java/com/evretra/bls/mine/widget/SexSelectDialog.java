/*
 * Shows a bottom sheet with two options, stored as 0 and 1, and sends a changed choice to the
 * presenter. The intended order is builder, which inflates the layout and finds the views, then
 * initData, which records the starting value and sets the check marks, then show, which sizes the
 * window, attaches listeners and opens the dialog. Tapping either row only updates the local
 * selection. Complete closes the dialog and calls v2pSelectSex only when the selection differs
 * from the starting value. Close dismisses without reporting anything.
 */
package com.evretra.bls.mine.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.personaldetail.main.interfaces.PersonalDetailMVP;
import com.evretra.commonlib.utils.ScreenUtil;

/**
 * 性别选择Dialog
 */
public class SexSelectDialog {

    /**
     * Current selection, starting at 0. Because setSex skips equal values, initData(0) on a new
     * instance leaves the check icons as the layout defines them.
     */
    private int sex = 0;
    private TextView complete;
    private ImageView man, woman;
    private Context mContext;
    private Dialog mDialog;
    private ConstraintLayout containMan, containWoman;
    private ImageView close;
    /**
     * Starting value from initData; it stays 0 if initData is never called.
     */
    private int initSex;
    private PersonalDetailMVP.IPresenter iPresenter;

    public SexSelectDialog(Activity activity, PersonalDetailMVP.IPresenter iPresenter) {
        this.mContext = activity;
        this.iPresenter = iPresenter;
    }

    public SexSelectDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_dialog_sex_select, null);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);

        complete = view.findViewById(R.id.tv_mine_dialog_complete);
        close = view.findViewById(R.id.iv_mine_dialog_close);
        man = view.findViewById(R.id.iv_check_man);
        woman = view.findViewById(R.id.iv_check_woman);
        containMan = view.findViewById(R.id.cl_mine_contain_sex_man);
        containWoman = view.findViewById(R.id.cl_mine_contain_sex_woman);

        return this;
    }


    public SexSelectDialog show() {
        setLayout();
        initEvent();
        mDialog.show();
        return this;
    }

    private void initEvent() {
        close.setOnClickListener(view -> mDialog.dismiss());

        complete.setOnClickListener(view -> {
            mDialog.dismiss();
            // Example: after initData(1), tapping the first row and then complete gives sex 0,
            // which is not 1, so v2pSelectSex(0) is called. Tapping back to the second row before
            // complete reports nothing.
            if (sex != initSex)
                iPresenter.v2pSelectSex(sex);
        });

        containMan.setOnClickListener(view -> {
            setSex(0);
        });
        containWoman.setOnClickListener(view -> {
            setSex(1);
        });

    }

    private void setLayout() {
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is fixed at 174 dp converted to pixels. The window is used without a null
        // check.
        lp.height = ScreenUtil.dp2px(174);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Must come after builder, because setSex touches the views that builder looks up.
     */
    public SexSelectDialog initData(int sex) {
        initSex = sex;
        setSex(sex);
        return this;
    }


    private void setSex(int sex) {
        // The early return avoids redundant visibility changes. A value other than 0 or 1 is still
        // stored but leaves both icons as they were.
        if (this.sex == sex) return;
        this.sex = sex;
        if (sex == 0) {
            woman.setVisibility(View.GONE);
            man.setVisibility(View.VISIBLE);
        } else if (sex == 1) {
            woman.setVisibility(View.VISIBLE);
            man.setVisibility(View.GONE);
        }
    }


}
