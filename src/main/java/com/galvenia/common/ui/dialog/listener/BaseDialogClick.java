/*
 * Gives DialogClick subclasses a Parcelable that reports no special contents and writes nothing,
 * leaving only onClick to implement.
 */
package com.galvenia.common.ui.dialog.listener;

import android.os.Parcel;

/**
 * 功能描述：默认实现Parcelable
 */
public abstract class BaseDialogClick implements DialogClick {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
