package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.mineset.view.MineSetActivity;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Theme (ShiftThemeActivity tells Flutter the mode) and up/down colours (set by the Flutter general-settings page). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class AppearanceTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** The theme is applied when Dart answers with changeNativeThemeMode, which relaunches the app through System.exit: not run here. */
    @Test
    public void darkThemeChosenNativelyIsSentToFlutter() throws Exception {
        List<Object> dart = new ArrayList<>();
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "fast/bull/setting", JSONMethodCodec.INSTANCE)
                .setMethodCallHandler((call, result) -> dart.add(call.method + "=" + call.arguments));
        PageJumpUtil.startShiftTheme();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        Finger.tap(page.findViewById(R.id.cl_dark));
        assertEquals(List.of("switchThemeMode=2"), dart);
        assertTrue(page.findViewById(R.id.iv_select_dark).isShown());
    }

    /** The general settings are a Flutter page (/mine/MySettingCommonPage); its Dart tells the app the up/down colours. */
    @Test
    public void redUpChosenOnTheFlutterSettingsPageIsKept() {
        assertFalse(AppSetUtil.isRedUpGreenDownMode()); // green up by default
        // No Dart runs here; the test sends what the page's Dart sends when red-up is picked.
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "fast/bull/setting", JSONMethodCodec.INSTANCE)
                .invokeMethod("settingUpDownColor", false);
        Screens.waitFor(() -> false, 1);
        assertTrue(AppSetUtil.isRedUpGreenDownMode());
        assertEquals(0, AppSetUtil.getKlineColor());
    }

    /** Started after Dark was chosen (the saved ThemeMode 2): the application's own colours are the night ones, and a swipe-back page, Settings, lies on the night ground. */
    @Test
    @Config(application = DarkStart.class)
    public void savedDarkThemeStartsTheAppDark() {
        assertEquals(0xFFE6E8EB, DarkStart.mainText);
        Activity settings = Screens.open(MineSetActivity.class, null);
        View page = ((ViewGroup) ((ViewGroup) settings.getWindow().getDecorView()).getChildAt(0)).getChildAt(0);
        assertEquals(0xFFE6E8EB, settings.getColor(R.color.font_1));
        assertEquals(0xFF16181D, ((ColorDrawable) page.getBackground()).getColor());
    }

    /** The app as it starts after Dark was chosen on the theme page and the app relaunched. */
    public static class DarkStart extends StartWithServer {
        /** The main text colour of the application's resources once attached (Robolectric then sets its qualifiers on them). */
        static int mainText;

        @Override
        protected void attachBaseContext(Context base) {
            base.getSharedPreferences("sp_theme", Context.MODE_PRIVATE).edit().putInt("ThemeMode", 2).commit();
            super.attachBaseContext(base);
            mainText = getColor(R.color.font_1);
        }
    }
}
