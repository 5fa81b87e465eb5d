/*
 * Package-private click callback that receives the dialog fragment and a which index, and that is
 * Parcelable, so it can be placed in a Bundle.
 */
package com.galvenia.common.ui.dialog.listener;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvenia.common.ui.dialog.base.BaseDialogFragment;

/**
 * 功能描述：自定义对话框点击事件接口
 */
interface DialogClick extends Parcelable {

    @Override
    int describeContents();

    void onClick(BaseDialogFragment dialog, int which);

    @Override
    void writeToParcel(Parcel dest, int flags);

}
