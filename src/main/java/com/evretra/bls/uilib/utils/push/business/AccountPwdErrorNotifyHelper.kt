package com.evretra.bls.uilib.utils.push.business

import com.evretra.bls.uilib.event.AccountBasicSettingEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.utils.push.ActivityUtils
import com.evretra.bls.uilib.utils.push.event.ReceiveAccountPwdErrorEvent
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import kotlin.jvm.JvmStatic

/**
 * 账户密码错误推送业务帮助类。
 *
 * <p>
 * 根据推送 payload 中的 accountIds 匹配账户并处理业务流程。
 * 使用 volatile 保证多线程可见性。
 *
 */
object AccountPwdErrorNotifyHelper {

    /**
     * 待处理的账户 ID（App 在后台时暂存，等待回到前台后消费）。
     * 大于 0 表示有待处理的账户，0 表示没有
     */
    @Volatile
    private var pendingAccountId: Long = 0

    /**
     * 根据 payload 中的 accountIds 匹配账户，处理业务流程。
     *
     * <p>
     * 根据当前 App 前后台状态决定处理方式：
     * <ul>
     *   <li>App 前台：直接发射 [ReceiveAccountPwdErrorEvent] 事件</li>
     *   <li>App 后台：将 accountId 暂存到 [pendingAccountId]，等 App 回到前台后由 [consumePendingAccountId] 消费</li>
     * </ul>
     *
     * @param dataJson 推送原始 JSON
     */
    @JvmStatic
    fun notifyOrCache(dataJson: String) {
        // Malformed JSON, an empty payload or an absent accountIds field all end in the catch and
        // are only printed.
        try {
            // 从 JSON 中取出 accountIds
            val accountIds = BvGsonParse.getGSON()
                .fromJson(dataJson, NotifyAccountIds::class.java)
                .accountIds

            // 遍历账户列表，找到第一个匹配的账户
            val targetAccount = AccountOrderManager.accountList?.firstOrNull { it.accountId in accountIds }
                ?: return  // 没找到匹配账户，不处理

            // Only the first matching account in accountList order is handled; other matching ids
            // in the payload are ignored.
            val accountId = targetAccount.accountId;
            // 无论前后台，都通知账户设置刷新及 Flutter 端账户列表刷新
            EventBusUtil.post(AccountBasicSettingEvent())
            BlsFlutter.getFlutterBoostBinding().apiChannel.tradeAccountAdd()
            // Only one pending id is kept, so a later background push overwrites an earlier one.
            if (ActivityUtils.isAppForeground()) {
                // App 当前可见，直接发射事件
                EventBusUtil.post(ReceiveAccountPwdErrorEvent(accountId))
            } else {
                // App 在后台，暂存等待前台回调
                synchronized(this) { pendingAccountId = accountId }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 消费缓存的待处理账户 ID。
     *
     * <p>
     * 取走缓存的 accountId 并立即置空（避免重复消费）。
     *
     * @return 待处理的账户 ID，没有缓存则返回 0
     */
    @JvmStatic
    fun consumePendingAccountId(): Long {
        // 0 is the "nothing pending" marker, so reading clears it for the next caller.
        synchronized(this) {
            val accountId = pendingAccountId
            pendingAccountId = 0
            return accountId
        }
    }

    /**
     * App 回到前台时检查是否有待处理的账户密码错误弹窗。
     *
     * <p>
     * 与 [consumePendingAccountId] 的区别：
     * <ul>
     *   <li>[consumePendingAccountId]：纯消费 accountId，不做业务判断</li>
     *   <li>[checkShowAccountErrorDialog]：封装完整流程——取值 → 条件判断 → 触发弹窗。
     *       调用方只需在合适时机调用，无需关心取值逻辑</li>
     * </ul>
     *
     *
     * @param showDialog 弹窗回调，参数为需要展示的账户 ID，由调用方实现具体的弹窗逻辑
     */
    @JvmStatic
    fun checkShowAccountErrorDialog(showDialog: (accountId: Long) -> Unit) {
        val accountId = consumePendingAccountId()
        // Ids of 0 or below count as nothing pending and never show a dialog.
        if (accountId > 0) {
            showDialog(accountId)
        }
    }

}
