package photo.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds the module's toasts on the application context, so a toast does not hold on to the
 * screen that showed it.
 */
public class ToastCompat {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return Toast.makeText(appContext, text, duration);
    }
}
