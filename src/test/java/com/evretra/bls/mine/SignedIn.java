package com.evretra.bls.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.mine.entity.AccountLoginBean;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLActivityUtils;
import com.galvenia.common.utils.BLEncryptUtils;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test set-up shared by the mine, wallet, vip and chat tests: signs in through the app's own request and store, and waits for the server. */
public final class SignedIn {

    /** Signs in as a user of data.json the way EmailLoginFragment's model does (MineApi.passwordLogin, LoginUtil.saveUserInfo). */
    public static void as(String account, String password) {
        AccountLoginBean bean = new AccountLoginBean();
        bean.setAccount(account);
        bean.setPassword(BLEncryptUtils.getMD5(password));
        bean.setClientType(2);
        ReturnModel[] answer = new ReturnModel[1];
        MineApi.passwordLogin(BLJsonUtils.toJson(bean), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                answer[0] = model;
            }

            @Override
            public void onError(boolean isNetworkError, int code, String msg) {
                throw new AssertionError("sign-in request failed: " + code + " " + msg);
            }
        });
        waitFor(() -> answer[0] != null, 10);
        assertTrue(answer[0].getMessage(), answer[0].isSuccess());
        LoginUtil.saveUserInfo(BLJsonUtils.fromJson(answer[0].getBodyMessage(), UserInfo.class));
    }

    /** After a test: finishes the screens it left open and drops the signed-in user, which the app keeps in static fields beyond the test. */
    public static void closeScreens() {
        for (Activity top = BLActivityUtils.getTopActivity(); top != null; top = BLActivityUtils.getTopActivity()) top.finish();
        LoginUtil.clearUserInfo();
    }

    /** Runs the main looper (and real time, for the app's HTTP threads) until done, at most the given seconds. */
    public static boolean waitFor(BooleanSupplier done, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return done.getAsBoolean();
    }

    /** Whether a toast with this text was shown (ToastUtils shows its text in a TextView of its own). */
    public static boolean toastShown(String text) {
        for (android.widget.Toast t : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() instanceof TextView && text.contentEquals(((TextView) t.getView()).getText())) return true;
        }
        return false;
    }

    /** The texts of every row of a list as its adapter builds them (the test window is too short to lay them all out). */
    @SuppressWarnings("unchecked")
    public static List<List<String>> rowTexts(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<List<String>> rows = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(row, p);
            List<String> texts = new ArrayList<>();
            collect(row.itemView, texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
