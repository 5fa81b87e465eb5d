/*
 * Click callback that is also Parcelable, so handlers can travel inside a parceled
 * AlertController.
 */
package photo.widget.dialog;

import android.os.Parcel;
import android.os.Parcelable;

interface DialogClick extends Parcelable {

    @Override
    int describeContents();

    void onClick(BaseDialogFragment target, int which);

    @Override
    void writeToParcel(Parcel dest, int flags);

}
