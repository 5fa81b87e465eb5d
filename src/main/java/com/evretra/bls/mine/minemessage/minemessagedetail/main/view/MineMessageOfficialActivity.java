/*
 * Registers MineMessageDetailActivity's behaviour, unchanged, under the router key
 * "message_detail_activity_off".
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.main.view;

import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

@SimpleRouterClassRegister(key = "message_detail_activity_off", type = 0)
public class MineMessageOfficialActivity extends MineMessageDetailActivity {
}
