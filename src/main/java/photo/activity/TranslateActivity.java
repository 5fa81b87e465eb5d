/*
 * Opens a screen that sets its layout and finishes inside its own onCreate, with the empty
 * transition applied on opening and again on closing, so the launch passes without visible
 * animation.
 */
package photo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvenia.flutter_stl_image_picker.R;

import photo.utils.AlbumHelper;

public class TranslateActivity extends BaseActivity {

    /**
     * 以没有过渡动画的方式启动当前的页面
     */
    public static void startSelf(Context context) {
        // With no context given, the application context from AlbumHelper is used instead.
        if (context == null) {
            context = AlbumHelper.app();
        }

        Intent intent = new Intent(context, TranslateActivity.class);
        boolean isActivity = context instanceof Activity;
        // A non-Activity context has no task to start into, so the new screen needs its own task.
        if (!isActivity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        context.startActivity(intent);
        // The opening transition can only be overridden through an Activity.
        if (isActivity) {
            ((Activity) context).overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_translate);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit transition is replaced as well.
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
    }
}
