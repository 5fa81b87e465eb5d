/*
 * Limits a text field to mMax characters: each edit is trimmed or rejected so the text never grows
 * past the cap, and a toast is shown when nothing fits.
 */
package com.evretra.bls.video.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.video.R;
import com.galvenia.common.utils.BLResUtils;

public class MaxLengthInput implements InputFilter {

    private final int mMax;

    MaxLengthInput(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // keep is the room left once the replaced range is removed; for example, mMax 10, dest
        // length 8 and replacing 2 characters gives 10 - 6 = 4.
        int keep = mMax - (dest.length() - (dend - dstart));
        //下面是表明已经输入了最大字数
        if (keep <= 0) {
            ToastUtil.show(BLResUtils.getString(R.string.video_comment_out_max_length));
            return "";

            //如果粘贴的数字长度大于剩余的字数
        } else if (keep < end - start) {
            keep = keep + start;
            // If the cut would split a surrogate pair, the high half is dropped too; if that
            // leaves nothing, the edit is rejected.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    ToastUtil.show(BLResUtils.getString(R.string.video_comment_out_max_length));
                    return "";
                }
            }
            return source.subSequence(start, keep);
        } else {
            // Null keeps the input unchanged.
            return null;
        }
    }
}
