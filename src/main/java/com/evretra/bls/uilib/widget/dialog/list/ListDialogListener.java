/*
 * Callbacks for when a list dialog closes and when a row is tapped.
 */
package com.evretra.bls.uilib.widget.dialog.list;

public interface ListDialogListener {
    void dismiss();

    void clickItem(int position, ListDialogBean content);
}
