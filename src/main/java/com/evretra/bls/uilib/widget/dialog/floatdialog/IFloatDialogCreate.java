/*
 * Creator that GlobalDialogFactory stores under getType and invokes with the event's data.
 */
package com.evretra.bls.uilib.widget.dialog.floatdialog;

import android.app.Activity;

public interface IFloatDialogCreate {

    int getType();

    void show(Activity activity, Object data);

}
