package photo.widget.dialog.controller;

import android.view.Gravity;

/**
 * @Description 在中间最正常的Dialog
 */

public class CenterAlertController extends AlertController {

    @Override
    public int getGravity() {
        // Always centred, whatever setGravity stored, so the fragment sizes the window to its
        // content.
        return Gravity.CENTER;
    }
}
