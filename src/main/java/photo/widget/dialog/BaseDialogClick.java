/*
 * No-op click handler that also meets Parcelable, so a handler can be written into a parceled
 * AlertController and read back from it.
 */
package photo.widget.dialog;

import android.os.Parcel;

public class BaseDialogClick implements DialogClick {
    @Override
    public void onClick(BaseDialogFragment target, int which) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public BaseDialogClick() {
    }

    protected BaseDialogClick(Parcel in) {
    }

    public static final Creator<BaseDialogClick> CREATOR = new Creator<BaseDialogClick>() {
        @Override
        public BaseDialogClick createFromParcel(Parcel source) {
            return new BaseDialogClick(source);
        }

        @Override
        public BaseDialogClick[] newArray(int size) {
            return new BaseDialogClick[size];
        }
    };
}
