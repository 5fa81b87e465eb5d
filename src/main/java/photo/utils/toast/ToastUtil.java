/*
 * Shows toasts on the application context from AlbumHelper and reuses one static Toast. show
 * checks the text and context, then either builds a new toast or changes the text of the cached
 * one. It applies any centering requested by showCenter, displays the toast and records the time.
 * The resource-id and default-duration overloads all lead into show(String, int). reset drops the
 * cached toast so the next call builds a new one, and exceptions inside show are caught and
 * printed.
 */
package photo.utils.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvenia.flutter_stl_image_picker.R;

import photo.utils.AlbumHelper;

public class ToastUtil {
    private static Toast toast = null;
    private static boolean sIsCenter = false;
    /**
     * Milliseconds within which a following call builds a new toast instead of changing the text
     * of the cached one.
     */
    private static final long SPACE_TIME = 2000;
    private static long mPreShowTime;
    private static int style;

    public static void show(String text, int time) {
        try {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (null == AlbumHelper.app()) {
                return;
            }
            if (toast == null) {
                toast = ToastCompat.makeText(AlbumHelper.app(), text.trim(), time);
            } else {
                long now = System.currentTimeMillis();
                // E.g. a call 500 ms after the last one, or any call after a centered toast,
                // builds a new toast, so an uncentered message does not inherit center gravity;
                // calls 2000 ms or more apart reuse it through setText.
                if (now - mPreShowTime < SPACE_TIME || toast.getGravity() == Gravity.CENTER) {
                    toast = ToastCompat.makeText(AlbumHelper.app(), text.trim(), time);
                } else {
                    toast.setText(text.trim());
                }
            }
            // Runs before show so the gravity takes effect; clearing the flag centers only this
            // toast.
            setIsCenter();
            toast.show();
            // Taken after show, so the 2000 ms window counts from display time.
            mPreShowTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void replaceView(Toast toast, String text) {
        View view = LayoutInflater.from(AlbumHelper.app()).inflate(R.layout.uilib_toast, null);
        TextView textView = view.findViewById(R.id.tv_toast);
        textView.setText(text);
        toast.setView(view);
    }

    private static void setIsCenter() {
        if (sIsCenter) {
            toast.setGravity(Gravity.CENTER, 0, 0);
            sIsCenter = false;
        }
    }

    public static void showCenter(String text) {
        // The flag is set before show; if show returns early on empty text, it stays set and
        // centers the next toast.
        sIsCenter = true;
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showCenter(String text, int duration) {
        sIsCenter = true;
        show(text, duration);
    }

    public static void showCenter(int id) {
        sIsCenter = true;
        show(id);
    }

    public static void reset() {
        toast = null;
    }

    public static void show(int id) {
        if (null == AlbumHelper.app()) {
            return;
        }
        // The string is read through the same application context, so a missing context returns
        // before lookup.
        show(AlbumHelper.app().getString(id), Toast.LENGTH_SHORT);
    }

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text) {
        // Always shows a centered, short toast through the same empty-text check.
        style = ToastStyle.whiteAndBlack;
        showCenter(text);
    }
}
