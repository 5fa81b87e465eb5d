/*
 * Asks the Flutter router to open the page for editing a team's introduction.
 */
package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.flutter.BlsFlutterRouter

/**
 * 打开修改群介绍页面
 */
suspend fun openEditGroupProfile(teamId: String){
    BlsFlutterRouter.openEditGroupProfilePage(teamId)
}
