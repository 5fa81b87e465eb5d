/*
 * Base for the picker screens. onCreate makes the window fullscreen while isImmersive is true,
 * hides any support action bar, and creates a WindowOrientationFixUtils that gets the subclass's
 * isEnableFix answer and the resume, pause and destroy events. getResources also pins the font
 * scale to 1.0, so text sizes ignore the system font-size setting.
 */
package photo.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import photo.utils.ScreenUtils;
import photo.utils.WindowOrientationFixUtils;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    private boolean isImmersive = true;

    private WindowOrientationFixUtils orientationFixUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersive) {
            ScreenUtils.setFullScreen(this);
        }

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        orientationFixUtils = new WindowOrientationFixUtils();
        // isEnableFix is called before the subclass's own onCreate body runs, so an override can't
        // depend on state that body sets.
        orientationFixUtils.init(this, isEnableFix());

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isImmersive) {
            ScreenUtils.setFullScreenOnResume(this);
        }
        // orientationFixUtils is created in onCreate, and these lifecycle calls rely on that.
        orientationFixUtils.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationFixUtils.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        orientationFixUtils.onDestroy();
    }

    /**
     * 是否启用窗口方向修复
     */
    protected boolean isEnableFix() {
        return false;
    }

    /**
     * Each call sets fontScale to 1.0 on the live Configuration and pushes it back through
     * updateConfiguration. Every resource lookup in subclasses therefore gets unscaled text.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1.0f;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

}
