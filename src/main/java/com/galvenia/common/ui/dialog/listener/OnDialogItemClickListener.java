/*
 * Item click callback that receives the DialogInterface, the clicked view and a which index. Its
 * default Parcelable methods report no special contents and write no fields to the Parcel.
 */
package com.galvenia.common.ui.dialog.listener;

import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * 功能描述：对话框列表项点击事件接口
 */
public interface OnDialogItemClickListener extends Parcelable {

    void onItemClick(DialogInterface dialog, View view, int which);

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
