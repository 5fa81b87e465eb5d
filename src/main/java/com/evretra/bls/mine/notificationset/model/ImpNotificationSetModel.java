/*
 * Loads and saves notification settings through MineApi and reports each outcome to the presenter.
 * Loading parses the server body into a NotificationSetBean, then overwrites four of its flags
 * with values from the Flutter setting channel before it reports success, so the presenter gets
 * the server data merged with those channel values. Saving turns the bean into JSON and sends it.
 * Both paths count only sub code "1000000" as success; any other sub code or an error callback
 * becomes a failure.
 */
package com.evretra.bls.mine.notificationset.model;

import com.evretra.bls.mine.notificationset.interfaces.NotificationSetMVP;
import com.evretra.bls.uilib.entity.NotificationSetBean;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.flutter.channels.SettingNoticeType;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpNotificationSetModel implements NotificationSetMVP.IModel {
    private final NotificationSetMVP.IPresenter iPresenter;


    public ImpNotificationSetModel(NotificationSetMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetNotificationSet(int uid) {
        MineApi.getUserNoticeByUid(uid, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Any sub code other than this one goes to the failure branch together with the
                // server's message.
                if (returnModel.getSubCode().equals("1000000")) {
                    NotificationSetBean notificationSetBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), NotificationSetBean.class);
                    // Success is reported inside the channel callback, so it arrives only after
                    // the Flutter side answers, not when the HTTP call returns; if the channel
                    // never answers, the presenter is never told.
                    BlsFlutter.getFlutterBoostBinding().getSettingChannel().getNoticeStatus(s -> {
                        //设置新消息提醒
                        notificationSetBean.setNewMessageNotice(s.get(SettingNoticeType.newMessageNotice));
                        //设置消息显示详情
                        notificationSetBean.setMessageShowDetail(s.get(SettingNoticeType.messageShowDetail));
                        //设置聊天信息
                        notificationSetBean.setChatNotice(s.get(SettingNoticeType.chatNotice));
                        //设置牛等级变更通知
                        notificationSetBean.setNiuRankNotice(s.get(SettingNoticeType.niuRankNotice));
                        iPresenter.m2pGetNotificationSetSuccess(notificationSetBean);
                        return null;
                    });

                } else {
                    // A non-success sub code is reported with isNetError set to true, even though
                    // the request did reach the server.
                    iPresenter.m2pGetNotificationSetFailure(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean networkError, int errorCode, String msg) {
                // The network flag and message are passed on, but errorCode is dropped.
                iPresenter.m2pGetNotificationSetFailure(networkError, msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mSetNotification(NotificationSetBean bean) {
        // The whole bean is serialized to JSON and sent as the request body.
        MineApi.putUpdateUserNotice(BLJsonUtils.toJson(bean), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (returnModel.getSubCode().equals("1000000")) {
                    iPresenter.m2pSetNotificationSuccess();
                } else {
                    iPresenter.m2pSetNotificationFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean networkError, int errorCode, String msg) {
                // Only the message reaches the presenter here; the network flag and error code are
                // not passed on, so this failure looks the same as a non-success sub code.
                iPresenter.m2pSetNotificationFailure(msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
