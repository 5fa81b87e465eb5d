/*
 * Panel channel that only pushes calls to Dart. Its onMethodCall accepts every incoming method,
 * does nothing and leaves the result unanswered, while startTeamAVCall sends its team id and media
 * type to Dart as one JSON object string.
 */
package com.evretra.bls.uilib.flutter.channels

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ChatBottomPanelChannel(dartExecutor: DartExecutor) :
    BaseChannel(dartExecutor) {
    companion object {
        //分享图片
        const val method_share_image = "shareImage"
        const val method_receive_album = "receiveAlbum"
        const val method_receive_file = "receiveFile"
        const val method_receive_account = "receiveAccount"
        const val method_receive_user_card = "receiveUserCard"

        //开启群音视频
        const val method_start_team_av_call = "startTeamAvCall"
    }

    override fun getChannelName(): String {
        return "fast/chat/bottom/panel"
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            else -> {
            }
        }
    }

    /**
     * <p>开启多人音视频</p>
     *
     * @param teamId 群组id
     * @param mediaType 媒体类型
     */
    fun startTeamAVCall(teamId: String, mediaType: Int) {
        // For example, teamId "t1" and mediaType 2 are serialized into a single JSON text holding
        // both keys, which Dart must decode itself.
        invokeMethod(method_start_team_av_call, mapOf("teamId" to teamId, "mediaType" to mediaType))
    }
}
