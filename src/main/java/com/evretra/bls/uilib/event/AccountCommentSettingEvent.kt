package com.evretra.bls.uilib.event

//评论相关设置
class AccountCommentSettingEvent {

}
