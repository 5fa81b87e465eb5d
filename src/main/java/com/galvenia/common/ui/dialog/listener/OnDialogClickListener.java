/*
 * Button click callback that receives the DialogInterface and the clicked view and returns a
 * boolean. Its default Parcelable methods report no special contents and write no fields to the
 * Parcel.
 */
package com.galvenia.common.ui.dialog.listener;

import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * 功能描述：对话框Button点击事件接口
 */
public interface OnDialogClickListener extends Parcelable {

    boolean onClick(DialogInterface dialog, View view);

    /**
     * 默认实现Parcelable
     */
    @Override
    default int describeContents() {
        return 0;
    }

    /**
     * 默认实现Parcelable
     */
    @Override
    default void writeToParcel(Parcel dest, int flags) {

    }
}
