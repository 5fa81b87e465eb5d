/*
 * Controller whose gravity is always Gravity.CENTER, so the fragment wraps the content width and
 * rounds all four corners when radius is nonzero. It parcels exactly like AlertController, and its
 * own CREATOR restores it as this type, keeping the fixed gravity.
 */
package photo.widget.dialog.controller;

import android.os.Parcel;
import android.view.Gravity;

/**
 * @Description 在中间最正常的Dialog
 */

public class CenterAlertController extends AlertController {

    public CenterAlertController() {
    }

    protected CenterAlertController(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public static final Creator<CenterAlertController> CREATOR = new Creator<CenterAlertController>() {
        @Override
        public CenterAlertController createFromParcel(Parcel in) {
            return new CenterAlertController(in);
        }

        @Override
        public CenterAlertController[] newArray(int size) {
            return new CenterAlertController[size];
        }
    };
}
