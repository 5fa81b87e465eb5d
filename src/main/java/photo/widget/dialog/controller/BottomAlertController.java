/*
 * Controller whose gravity is always Gravity.BOTTOM, so the fragment fills the screen width and
 * rounds only the top corners. It parcels exactly like AlertController, and its own CREATOR
 * restores it as this type, keeping the fixed gravity.
 */
package photo.widget.dialog.controller;

import android.os.Parcel;
import android.view.Gravity;

/**
 * @Description 底部Dialog配置
 */

public class BottomAlertController extends AlertController {

    public BottomAlertController() {
    }

    protected BottomAlertController(Parcel in) {
        super(in);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public static final Creator<BottomAlertController> CREATOR = new Creator<BottomAlertController>() {
        @Override
        public BottomAlertController createFromParcel(Parcel in) {
            return new BottomAlertController(in);
        }

        @Override
        public BottomAlertController[] newArray(int size) {
            return new BottomAlertController[size];
        }
    };
}
