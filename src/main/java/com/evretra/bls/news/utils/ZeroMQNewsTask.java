/*
 * Subscribes to news push topics and routes each incoming message to NewsHelper by topic. Topic
 * names join a one-letter code with the current push language id. Heartbeats, repeated bodies and
 * malformed frames are dropped before dispatch. Connection events go to the NewsZeroManager
 * singleton, and connect messages are stored through NewsRecordDao. The host is chosen by VIP
 * login status, and the monitor address is built once from that host.
 */
package com.evretra.bls.news.utils;

import android.text.TextUtils;
import android.util.Log;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.module.news.db.NewsReceiveBean;
import com.evretra.bls.uilib.module.news.db.NewsRecordDao;
import com.evretra.bls.uilib.push.AbstractZeroBaseTask;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLEncryptUtils;

import java.util.List;

public class ZeroMQNewsTask extends AbstractZeroBaseTask {
	/**
	 * Body of the last message that was dispatched. A repeat of the same body under any topic is
	 * dropped, and only bodies from recognised topics update it.
	 */
	private String oldStr;
	/**
	 * Built on the first call and then reused, so later changes to host do not change it.
	 */
	private String monitorStr;

	static final String SUB_DATA_NEWS_BEAT = "N";
	static final String SUB_DATA_VOICE_BEAT = "V";
	static final String SUB_DATA_NEWS_INTER_BEAT = "R";


	ZeroMQNewsTask() {
		setTag("news");
	}

	@Override
	protected String[] getOtherSub() {
		// With voice push on, the subscription is news plus voice; otherwise it is news plus
		// interpretation, so voice and interpretation are never subscribed together here.
		if (NewsSpUtil.isPushVoice()) {
			return new String[] {getLangEv(SUB_DATA_NEWS_BEAT), getLangEv(SUB_DATA_VOICE_BEAT)};
		}
		return new String[] {getLangEv(SUB_DATA_NEWS_BEAT), getLangEv(SUB_DATA_NEWS_INTER_BEAT)};
	}

	private String getLangEv(String code) {
		// For example, code "N" with a language id of 1 gives "N_1", the same form that the
		// getSubData methods build when matching received topics.
		String str = String.format("%s_%s", code, LanguageUtil.getZMQPushLanguageId());
		log("sub_str ===" + str);
		return str;
	}

	@Override
	protected void receiveData(List<String> list) {
		// A heartbeat frame returns before the size check is made. An empty list would throw here.
		if (list.get(0).equals("H")) {
			log("心跳包");
			return;
		}
		LogUtil.i(tag + "快讯zmq接受消息-receiveData:", list.toString());
		if (list.size() == 2) {
			String meg_type = list.get(0);
			String meg_value = list.get(1);
			log(meg_type + " | " + meg_value);

			//拦截相同数据
			if (TextUtils.equals(oldStr, list.get(1))) {
				log("相同数据 ");
				return;
			}

			// Topic names are rebuilt from the current language id for every message. A topic
			// built with a different language id matches no branch and is ignored without being
			// logged.
			if (TextUtils.equals(meg_type, getSubDataNewsBeat())) {
				oldStr = meg_value;
				Log.d("接受消息-快讯", meg_value);
				// The same NewsHelper entry point handles both news and interpretation items, told
				// apart by the boolean flag.
				NewsHelper.getInstance().receiveData(oldStr,true);
			} else if (TextUtils.equals(meg_type, getSubDataVoiceBeat())) {
				oldStr = meg_value;
				NewsHelper.getInstance().receiveVoiceData(oldStr);
			}else if (TextUtils.equals(meg_type, getSubDataNewsInterBeat())) {
				oldStr = meg_value;
				Log.d("接受消息-快讯解读", meg_value);
				NewsHelper.getInstance().receiveData(oldStr,false);
			}
		} else {
			String s = "接收出错===size," + list.size() + "==" + BLJsonUtils.toJson(list);
			LogUtil.i(tag+"接收出错===size:",s);
		}
	}

	@Override
	protected void saveConnectMsg(String s, String type) {
		save(s, type);
	}

	private void save(String s, String tag) {

		NewsReceiveBean receiveBean = new NewsReceiveBean();
		// Each record is stamped with the device's wall-clock time at the moment it is saved.
		receiveBean.setTimestamp(System.currentTimeMillis() );
		receiveBean.setContent(s);
		receiveBean.setTag(tag);
		NewsRecordDao.save(receiveBean);
	}

	@Override
	protected String getHost() {
		LogUtil.d("获取host", LoginUtil.isVip() ? NewsApi.getZmqVipHost() : NewsApi.getZmqCommonHost());
		return LoginUtil.isVip() ? NewsApi.getZmqVipHost() : NewsApi.getZmqCommonHost();
	}

	@Override
	protected String getMonitorStr() {
		if (monitorStr == null) {
			monitorStr = "inproc://reqmoniter_news_" + BLEncryptUtils.getMD5(host);
		}
		return monitorStr;
	}


	@Override
	protected void startConn() {
		// The lifecycle hooks all forward to the NewsZeroManager singleton; disConn passes this
		// task so the manager knows which task dropped.
		NewsZeroManager.getInstance().startConn();
	}

	@Override
	protected void disConn() {
		NewsZeroManager.getInstance().notifyDisConnect(this);
	}

	@Override
	protected void conn() {
		NewsZeroManager.getInstance().notifyConn();
	}

	private String getSubDataNewsBeat() {
		return SUB_DATA_NEWS_BEAT + "_" + LanguageUtil.getZMQPushLanguageId();
	}

	private String getSubDataNewsInterBeat() {
		return SUB_DATA_NEWS_INTER_BEAT + "_" + LanguageUtil.getZMQPushLanguageId();
	}

	/**
	 * Public and static so code outside this task can build the voice topic for the current
	 * language.
	 */
	public static String getSubDataVoiceBeat() {
		return SUB_DATA_VOICE_BEAT + "_" + LanguageUtil.getZMQPushLanguageId();
	}
}
