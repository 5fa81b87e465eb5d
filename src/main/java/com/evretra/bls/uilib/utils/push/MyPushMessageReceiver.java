/*
 * Receives SPush callbacks and forwards each one to the Flutter push channel. The message, open
 * and arrival callbacks pass a boolean to a callback; false means Flutter did not handle the
 * event, and the native MessageDisposeHelper handles it instead. It also keeps the alias in step
 * with the registration id: when the id changes it re-sets the alias, and when the server reports
 * an alias that is empty or different it sets it again. Tag results are routed through
 * PushHelper's sequence sets, which tell add and delete confirmations apart from query results.
 */
package com.evretra.bls.uilib.utils.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.utils.push.business.MessageDisposeHelper;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLActivityUtils;
import com.galvenia.spush.core.bean.SCmdMessage;
import com.galvenia.spush.core.bean.SCustomMessage;
import com.galvenia.spush.core.bean.SNotificationMessage;
import com.galvenia.spush.core.bean.SPushMessage;
import com.galvenia.spush.core.service.SPushMessageReceiver;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public class MyPushMessageReceiver extends SPushMessageReceiver {
    @Override
    public void onMessage(Context context, SCustomMessage message) {
        Log.d("fast_bull_push", "--->onMessage:" + message.toString());
        // The native fallback runs only when Flutter reports that it did not consume the message.
        BlsFlutter.getFlutterBoostBinding().getPushChannel().onMessage(message, aBoolean -> {
            if (!aBoolean) {
                MessageDisposeHelper.disposeCustom(message.getExtras(), message.getMessage(), message.getTitle());
            }
            return null;
        });
        super.onMessage(context, message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, SNotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Log.d("fast_bull_push", "---->onNotifyMessageOpened:" + BLJsonUtils.toJson(notificationMessage));
        BlsFlutter
                .getFlutterBoostBinding()
                .getPushChannel()
                .onNotifyMessageOpened(notificationMessage, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean useFlutter) {
                        try {
                            // With no Flutter handling, the extras JSON decides what is passed to
                            // messageOpen. Malformed JSON throws and is caught below, so nothing
                            // is opened in that case.
                            if (!useFlutter) {
                                String extra = notificationMessage.getExtras();
                                JSONObject object = new JSONObject(extra);
                                // Extras carrying both sessionId and sessionType are wrapped whole
                                // into a BlsNotificationMsg of type 100000. Extras with an attach
                                // field pass only that field's string. Anything else passes the
                                // raw extras.
                                if (object.has("sessionId") && object.has("sessionType")) {
                                    BlsNotificationMsg msg = new BlsNotificationMsg();
                                    msg.setType(100000);
                                    msg.setData(extra);
                                    MessageDisposeHelper.messageOpen(BLJsonUtils.toJson(msg));
                                } else if (object.has("attach")) {
                                    String attach = object.getString("attach");
                                    MessageDisposeHelper.messageOpen(attach);
                                } else {
                                    MessageDisposeHelper.messageOpen(extra);
                                }
                            } else if (!ActivityUtils.isHomeActivityExistsInStack()) {
                                // 首页不在任务栈中时启动应用
                                BLActivityUtils.startLauncherActivity();
                            }
                        } catch (Exception e) {
                            // When Flutter handled the event but the home activity is not in the
                            // task stack, the launcher activity is started instead.
                            e.printStackTrace();
                        }
                        return null;
                    }
                });
    }

    @Override
    public void onNotifyMessageArrived(Context context, SNotificationMessage message) {
        Log.d("fast_bull_push", "----->onNotifyMessageArrived:" + message.toString());

        super.onNotifyMessageArrived(context, message);

        BlsFlutter.getFlutterBoostBinding().getPushChannel().onNotifyMessageArrived(message, aBoolean -> {
            if (!aBoolean) {
                // Native arrival handling runs only when the Flutter channel returned false.
                MessageDisposeHelper.notifyArrived(message);
            }
            return null;
        });
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.d(PushHelper.TAG, "onRegister | RegistrationId: " + registrationId);
        super.onRegister(context, registrationId);
        BlsFlutter.getFlutterBoostBinding().getPushChannel().onRegister(registrationId);
        if (!TextUtils.isEmpty(registrationId)) {
            // The new id is saved before setAlias, because AliasHelper.getAlias reads the cached
            // id first and would otherwise rebuild the alias from the stale one.
            if (!registrationId.equals(AliasHelper.getLocalRegistrationID())) {
                AliasHelper.saveRegistrationID(registrationId);
                PushHelper.getInstance().setAlias();
            }
        }
    }

    @Override
    public void onTagOperatorResult(Context context, SPushMessage pushMessage) {
        super.onTagOperatorResult(context, pushMessage);
        Log.d(PushHelper.TAG, "onTagOperatorResult|TAG:" + pushMessage);
        int sequence = pushMessage.getSequence();
        // The sequence is looked up in the add set first and then in the delete set, and a match
        // is removed from its set. Those confirmations need no further work.
        if (PushHelper.getInstance().isAddTags(sequence, true)) {//添加标签成功
        } else if (PushHelper.getInstance().isDeleteTags(sequence, true)) {//删除标签成功
        } else if (!AppSetUtil.getFirstOperation("FIRST_ENTER_SYNC_PUSH_TAG_new")
                || pushMessage.getAlias() == null || pushMessage.getAlias().isEmpty()
        ) {//标签同步
            // Tag sync runs when the first-sync flag reads false or the result carries no alias.
            // The flag is then set to true.
            PushUtils.onQueryTags(pushMessage.getTags());
            AppSetUtil.saveFirstOperation("FIRST_ENTER_SYNC_PUSH_TAG_new", true);
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, SPushMessage pushMessage) {
        super.onAliasOperatorResult(context, pushMessage);
        Log.d(PushHelper.TAG, "onAliasOperatorResult: " + pushMessage.getAlias());

        // An empty alias, or one that differs from the locally built alias, triggers setAlias
        // again.
        if (TextUtils.isEmpty(pushMessage.getAlias())) {
            PushHelper.getInstance().setAlias();//设置别名
        } else {
            if (!Objects.equals(pushMessage.getAlias(), AliasHelper.getAlias())) {
                PushHelper.getInstance().setAlias();//重新设置别名
            }
        }
    }

    @Override
    public void onCommandResult(Context context, SCmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        // Command results go only to the Flutter channel; there is no native fallback.
        BlsFlutter.getFlutterBoostBinding().getPushChannel().onCommandResult(cmdMessage);
    }
}
