/*
 * Alert dialog variant with a "don't remind me" checkbox. getContentView inflates its own layout,
 * so the style code -1 passed to the parent is never used. setNoticeStr mirrors the checkbox state
 * into Boolean tags on both buttons, where click listeners can read it from the clicked view.
 */
package com.evretra.bls.uilib.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.evretra.bls.uilib.R;

public class BlsAlertNoNoticeDialog extends BlsAlertDialog {

    private CheckBox checkBox;

    public BlsAlertNoNoticeDialog(Context context) {
        super(context, -1);
    }

    private int getLayout() {
        return R.layout.uilib_dialog_msg_with_no_notice;
    }

    @Override
    public BlsAlertNoNoticeDialog builder() {
        return (BlsAlertNoNoticeDialog) super.builder();
    }

    @Override
    protected View getContentView() {
        View view = LayoutInflater.from(context).inflate(getLayout(), null);
        initView(view);
        checkBox = view.findViewById(R.id.rb_no_notice);
        return view;
    }


    /**
     * Call after builder(), since the checkbox and the buttons are assigned there; both tags stay
     * false until the box is toggled.
     */
    public BlsAlertNoNoticeDialog setNoticeStr(String notice) {
        checkBox.setText(notice);
        btPos.setTag(false);
        btNeg.setTag(false);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btPos.setTag(isChecked);
                btNeg.setTag(isChecked);
            }
        });
        return this;
    }
}
