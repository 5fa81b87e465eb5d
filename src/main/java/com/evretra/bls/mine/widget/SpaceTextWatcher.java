/*
 * A TextWatcher that, whenever the current text contains a space, passes the text with all single
 * spaces removed, together with the change start, to the listener. It never edits the field
 * itself; any rewrite is left to the listener. afterTextChanged is forwarded on every edit,
 * whether or not a space is present.
 */
package com.evretra.bls.mine.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框获得空格通知
 */
public class SpaceTextWatcher implements TextWatcher {
    private final SpaceEditListener spaceEditListener;

    public SpaceTextWatcher(SpaceEditListener spaceEditListener) {
        this.spaceEditListener = spaceEditListener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        if (charSequence.toString().contains(" ")) {
            // split treats the space as a regex and drops trailing empty pieces; empty pieces
            // between spaces add nothing when joined. Example: "a b " becomes "ab".
            String[] str = charSequence.toString().split(" ");
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : str) {
                stringBuilder.append(s);
            }

            if (spaceEditListener != null)
                spaceEditListener.onSpaceEdit(stringBuilder.toString(), start);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (spaceEditListener != null) spaceEditListener.afterTextChanged(editable);
    }

    public interface SpaceEditListener {
        void onSpaceEdit(String edit, int start);

        void afterTextChanged(Editable editable);
    }
}
