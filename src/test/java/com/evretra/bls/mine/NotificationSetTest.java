/*
 * Tests the notification settings page reached from MineSetActivity: switches loaded from the
 * server and from a Flutter settings channel, saving a toggled switch and a quiet-time range, and
 * the shorter list shown when signed out. open registers a handler on the fast/bull/setting
 * channel so that settingNoticeStatus gets a fixed map with chat muted, then taps the settings row
 * and builds the page from the intent it started. Saved values are checked by reading user 10001's
 * settings back through MineApi.getUserNoticeByUid, and the checks are repeated until they match
 * or time runs out.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.mineset.view.MineSetActivity;
import com.evretra.bls.mine.notificationset.view.NotificationSetActivity;
import com.evretra.bls.uilib.entity.NotificationSetBean;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.widget.SlideButton;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodChannel;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Notification settings (Settings → NotificationSetActivity): switches from the server and Flutter's chat ones; a change is saved; signed out, only the device's switches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class NotificationSetTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void switchesShowTheSavedSettingsAndATurnedOffOneIsSaved() throws Exception {
        Screens.signIn("ana@example.com", "demo1234");
        NotificationSetActivity page = open();
        RecyclerView list = page.findViewById(R.id.recycle_mine_notification_list);
        // The chat switch is off because the channel's answer sets chatNotice to false.
        assertFalse(button(list, page.getString(R.string.mine_set_notification_chat)).isChecked());
        SlideButton price = button(list, page.getString(R.string.mine_set_notification_price));
        assertTrue(price.isChecked());
        // The first tap turns the price switch off and must save noticeQuotes 0; the second turns
        // it on again and must save 1. A failed read gives -1, which matches neither.
        Finger.tap(price);
        assertTrue("not saved", Screens.waitFor(() -> savedQuotesNotice() == 0, 10));
        Finger.tap(price);
        assertTrue(Screens.waitFor(() -> savedQuotesNotice() == 1, 10));
    }

    @Test
    public void quietTimePickedWithAFingerIsSaved() throws Exception {
        Screens.signIn("ana@example.com", "demo1234");
        NotificationSetActivity page = open();
        // Quiet mode is switched on before its time rows are used.
        Finger.tap(page.findViewById(R.id.quietModeCheckBox));
        // Cancel closes the end time's choice; on the start time's a finger picks the hour below 22:00 and OK saves it.
        Finger.tap(page.findViewById(R.id.endTimeModify));
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // Cancel must close the end-time dialog, which leaves the end time as it was.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Finger.tap(page.findViewById(R.id.startTimeModify));
        Dialog choice = ShadowDialog.getLatestDialog();
        // Checks that the dialog's texts include the no-disturb title, so this is the time choice
        // and not some other dialog.
        assertTrue(Screens.texts(choice.getWindow().getDecorView()).contains(page.getString(R.string.mine_choose_no_disturb_time)));
        tapRowBelow(choice.findViewById(R.id.year_wheel_view));
        Finger.tap(choice.findViewById(R.id.tv_confirm));
        // "23:00-07:00" is the start moved one row below 22:00, with the end unchanged because its
        // dialog was cancelled.
        assertTrue("not saved", Screens.waitFor(() -> { NotificationSetBean saved = saved(); return saved != null && "23:00-07:00".equals(saved.getQuietFromTo()); }, 10));
    }

    @Test
    public void signedOutUserGetsOnlyTheSwitchesOfTheDevice() throws Exception {
        // No sign-in here, so the page has only the device's switches.
        NotificationSetActivity page = open();
        RecyclerView list = page.findViewById(R.id.recycle_mine_notification_list);
        assertEquals(Screens.rowTexts(list).toString(), 4, list.getAdapter().getItemCount()); // system, AI, chat, message details
        assertFalse(button(list, page.getString(R.string.mine_set_notification_chat)).isChecked());
    }

    /** Opens the page from the settings list; no Dart runs here, so the test answers the settings channel as Dart would: chat muted. */
    private static NotificationSetActivity open() throws Exception {
        // The map is returned for settingNoticeStatus; every other method on the channel gets
        // null.
        JSONObject dart = new JSONObject().put("newMessageNotice", true).put("messageShowDetail", true).put("chatNotice", false).put("niuRankNotice", true);
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "fast/bull/setting", JSONMethodCodec.INSTANCE)
                .setMethodCallHandler((call, result) -> result.success("settingNoticeStatus".equals(call.method) ? dart : null));
        MineSetActivity settings = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.rv_mine_set_item);
        // Finger.row finds the settings row by its text, so the tap follows the list as laid out.
        Finger.tap(Finger.row(rows, settings.getString(R.string.mine_set_notice_set)));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationSetActivity.class.getName(), intent.getComponent().getClassName());
        NotificationSetActivity page = Robolectric.buildActivity(NotificationSetActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recycle_mine_notification_list);
        // Waits only for an adapter to be set; the idle that follows gives the rows time to settle
        // before tests read them.
        assertTrue("no settings", Screens.waitFor(() -> list.getAdapter() != null, 10));
        Screens.idle(200);
        return page;
    }

    /** The switch of the row the list shows with this name, as laid out on the page. */
    private static SlideButton button(RecyclerView list, String name) {
        // Looks up the sb_status switch inside the row whose text is the given name.
        return Finger.row(list, name).findViewById(R.id.sb_status);
    }

    /** A finger on the wheel's row below the picked one (rows are 40dp); the wheel turns to it as its frames are drawn. */
    private static void tapRowBelow(View wheel) {
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // The finger goes to the wheel's centre plus one 40dp row; for example, at density 2.0 it
        // lands 80 px below the centre.
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f + 40 * wheel.getResources().getDisplayMetrics().density;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down then up at one point and time make a tap. Dispatching from the root view routes
            // it by window coordinates as a real touch would, and each event is recycled after
            // use.
            MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
            wheel.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        // Thirty drawn frames let the wheel run its turn to the tapped row before the choice is
        // confirmed.
        Screens.drawFrames(wheel.getRootView(), 30);
    }

    private static int savedQuotesNotice() {
        NotificationSetBean saved = saved();
        // -1 marks a failed read, so a comparison with 0 or 1 keeps waiting instead of passing.
        return saved == null ? -1 : saved.getNoticeQuotes();
    }

    /** The settings the server keeps for the user, or null when it fails to answer. */
    private static NotificationSetBean saved() {
        // One-element arrays let the anonymous callback hand back its results.
        NotificationSetBean[] value = {null};
        boolean[] answered = {false};
        MineApi.getUserNoticeByUid(10001, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                value[0] = BLJsonUtils.fromJson(model.getBodyMessage(), NotificationSetBean.class);
                answered[0] = true;
            }

            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
                // answered is set on error too, so the wait ends at once and value stays null.
                answered[0] = true;
            }
        });
        // The wait's result is ignored; after five seconds with no answer, value is still null,
        // the same as on error.
        Screens.waitFor(() -> answered[0], 5);
        return value[0];
    }
}
