/*
 * A suspend wrapper that hands group profile editing to the Flutter router.
 */
package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.flutter.BlsFlutterRouter

/**
 * 打开 Flutter 的群资料编辑页 edit_group_profile。
 */
internal suspend fun renameTeamProfile(teamId: String) {
    BlsFlutterRouter.openEditGroupProfilePage(teamId)
}
