/*
 * Provides small text helpers for the picker UI. One checks whether a folder name begins with one
 * of two localized labels, one prefixes a TextView title with an empty-state message and shrinks
 * the original title, and one puts a single compound drawable on a chosen side.
 */
package com.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.galvenia.common.utils.BLResUtils;

public class PictureSelectStringUtils {

    /**
     * 判断是否需要添加拍照item
     */
    public static boolean isCamera(String folderName) {
        // Null or empty names return false. Otherwise this is a prefix match against two localized
        // strings, so it follows the current locale.
        return !TextUtils.isEmpty(folderName)
                && (folderName.startsWith(BLResUtils.getString(R.string.picture_camera_roll_))
                || folderName.startsWith(BLResUtils.getString(R.string.picture_all_audio)));
    }

    /**
     * 在标题前加上空提示文字，原标题部分缩小显示
     */
    public static void tempTextFont(TextView mTitleTextView, int typeOf) {
        // The title is trimmed before concatenation, so leading or trailing spaces of the old
        // title are dropped.
        String title = mTitleTextView.getText().toString().trim();
        String str;
        if (typeOf == PictureMimeType.ofAudio()) {
            str = mTitleTextView.getContext().getString(R.string.picture_empty_audio_title);
        } else {
            str = mTitleTextView.getContext().getString(R.string.picture_empty_title);
        }
        String text = str + title;

        Spannable sp = new SpannableString(text);
        // The span runs from the end of the prefix to the end of the text. With a 5-char prefix
        // and a 3-char title it covers indices 5 to 8, drawing only the old title at 80% size.
        sp.setSpan(new RelativeSizeSpan(0.8F), str.length(), text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTitleTextView.setText(sp);
    }

    /**
     * 设置TextView指定位置的drawable（0左 1上 2右 其他下）
     */
    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        // setCompoundDrawables draws with the bounds as given, so bounds are set here to the
        // drawable's minimum size. Without them the drawable could render at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only one side is ever set; the other three are cleared to null. Any index outside 0–2,
        // including negatives, lands on the bottom.
        if (index == 0) {
            v.setCompoundDrawables(drawable, null, null, null);
        } else if (index == 1) {
            v.setCompoundDrawables(null, drawable, null, null);
        } else if (index == 2) {
            v.setCompoundDrawables(null, null, drawable, null);
        } else {
            v.setCompoundDrawables(null, null, null, drawable);
        }
    }
}
