/*
 * Builds and shows a bottom-anchored dialog that explains issuer ratings, using an inflated layout
 * whose title bar shows the issuer title and closes the dialog. Builder must be called before
 * show, because the Dialog is only created in Builder; show applies the window layout and then
 * displays it.
 */
package com.evretra.bls.vip.forex.basics.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;
import com.evretra.bls.vip.R;
import com.galvenia.common.utils.BLResUtils;

public class IssuerRateExplainDialog {
    private Context mContext;
    private Dialog mDialog;

    public IssuerRateExplainDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Inflates with no parent, so the window settings applied later in setLayout size the content.
     */
    public IssuerRateExplainDialog Builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_dialog_issuer_explain, null);
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        DialogTitleBar titleBar = view.findViewById(R.id.v_titlebar);
        titleBar.setCloseListener(v ->mDialog.dismiss());
        titleBar.setTitle(BLResUtils.getString(R.string.vip_forex_nation_issuer));
        return this;
    }

    public IssuerRateExplainDialog show(){
        setLayout();
        mDialog.show();
        return this;
    }

    /**
     * Fills the screen in both directions and anchors to the bottom; it is applied just before
     * each show.
     */
    private void setLayout() {
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }
}
