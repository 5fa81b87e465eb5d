package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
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
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 126: notification settings (Settings → NotificationSetActivity): switches from the server and Flutter's chat ones; a change is saved; signed out, only the device's switches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class)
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
        assertFalse(button(list, page.getString(R.string.mine_set_notification_chat)).isChecked());
        SlideButton price = button(list, page.getString(R.string.mine_set_notification_price));
        assertTrue(price.isChecked());
        Screens.tap(price);
        assertTrue("not saved", Screens.waitFor(() -> savedQuotesNotice() == 0, 10));
        Screens.tap(price);
        assertTrue(Screens.waitFor(() -> savedQuotesNotice() == 1, 10));
    }

    @Test
    public void signedOutUserGetsOnlyTheSwitchesOfTheDevice() throws Exception {
        NotificationSetActivity page = open();
        RecyclerView list = page.findViewById(R.id.recycle_mine_notification_list);
        assertEquals(Screens.rowTexts(list).toString(), 4, list.getAdapter().getItemCount()); // system, AI, chat, message details
        assertFalse(button(list, page.getString(R.string.mine_set_notification_chat)).isChecked());
    }

    /** Opens the page from the settings list; no Dart runs here, so the test answers the settings channel as Dart would: chat muted. */
    private static NotificationSetActivity open() throws Exception {
        JSONObject dart = new JSONObject().put("newMessageNotice", true).put("messageShowDetail", true).put("chatNotice", false).put("niuRankNotice", true);
        new MethodChannel(BlsFlutter.getFlutterBoostEngine().getDartExecutor(), "fast/bull/setting", JSONMethodCodec.INSTANCE)
                .setMethodCallHandler((call, result) -> result.success("settingNoticeStatus".equals(call.method) ? dart : null));
        MineSetActivity settings = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.rv_mine_set_item);
        Screens.tap(row(rows, settings.getString(R.string.mine_set_notice_set)).itemView);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationSetActivity.class.getName(), intent.getComponent().getClassName());
        NotificationSetActivity page = Robolectric.buildActivity(NotificationSetActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recycle_mine_notification_list);
        assertTrue("no settings", Screens.waitFor(() -> list.getAdapter() != null, 10));
        return page;
    }

    private static SlideButton button(RecyclerView list, String name) {
        return row(list, name).itemView.findViewById(R.id.sb_status);
    }

    static RecyclerView.ViewHolder row(RecyclerView list, String name) {
        List<List<String>> texts = Screens.rowTexts(list);
        int position = 0;
        while (position < texts.size() && !texts.get(position).contains(name)) position++;
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row;
    }

    private static int savedQuotesNotice() {
        int[] value = {-9};
        MineApi.getUserNoticeByUid(10001, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                value[0] = BLJsonUtils.fromJson(model.getBodyMessage(), NotificationSetBean.class).getNoticeQuotes();
            }

            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
                value[0] = -1;
            }
        });
        Screens.waitFor(() -> value[0] != -9, 5);
        return value[0];
    }
}
