package com.evretra.bls.uilib.widget.dialog;

import android.content.Context;

import com.evretra.bls.uilib.R;
import com.galvenia.common.utils.BLResUtils;

/**
 * Tells the user that SMS codes cannot be sent to numbers of the chosen area (the login screen shows
 * it when the country is in the server's phone-disabled list). One acknowledge button closes it.
 */
public class SMSInvalidTipsDialog {

    private final BlsAlertDialog dialog;

    public SMSInvalidTipsDialog(Context context) {
        dialog = new BlsAlertDialog(context, 4)
                .builder()
                .setTitle(BLResUtils.getString(R.string.area_access_restriction))
                .setMsg(BLResUtils.getString(R.string.area_access_restriction_tips))
                .setPositiveButton(BLResUtils.getString(R.string.common_probability_known), v -> {
                });
    }

    public void show() {
        dialog.show();
    }
}
