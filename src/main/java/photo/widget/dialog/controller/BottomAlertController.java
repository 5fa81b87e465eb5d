package photo.widget.dialog.controller;

import android.view.Gravity;

/**
 * @Description 底部Dialog配置
 */

public class BottomAlertController extends AlertController {

    @Override
    public int getGravity() {
        // Always bottom; a value given to setGravity is stored but never returned here.
        return Gravity.BOTTOM;
    }
}
