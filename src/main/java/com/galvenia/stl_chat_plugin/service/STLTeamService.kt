/*
 * Bridges Flutter method-channel calls about teams to the SIM SDK. onMethodCall compares
 * call.method with the string constants and hands off to a private handler. Each handler casts the
 * arguments, calls SIMTeamService and answers through SimpleSimCallback or SimpleSimCallback2,
 * which convert SDK beans with TeamConvert. Subscribing registers four lambda fields with
 * SIMTeamServiceObserver, and those lambdas push converted events back over channel. Unsubscribing
 * passes the same lambda instances that subscribing registered.
 */
package com.galvenia.stl_chat_plugin.service

import com.google.gson.Gson
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLog
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.service.SIMTeamService
import com.galvenia.sim.base.service.SIMTeamServiceObserver
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback2
import com.galvenia.stl_chat_plugin.convert.SessionConvert
import com.galvenia.stl_chat_plugin.convert.TeamConvert
import com.galvenia.stl_chat_plugin.interfaces.STLService
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult
import io.flutter.plugin.common.MethodCall

// 多人会话服务
class STLTeamService : STLService() {
    /**
     * Returned by the host override at the end of the class.
     */
    val HOST = "team"

    val _METHOD_GET_ALL_TEAM = "getAllMyTeams"
    val _METHOD_GET_TEAM_MEMBER_INFO = "getTeamMember"
    val _METHOD_GET_TEAM_MEMBER_INFO_BLOCK = "getTeamMemberBlock"
    val _METHOD_QUERY_TEAM = "queryTeam"
    val _METHOD_QUERY_ALL_MEMEBER = "getAllMemeber"
    val _METHOD_UPDATE_TEAM_MESSAGE_NOTIFY_TYPE = "updateTeamMessageNotifyType"
    val _METHOD_GET_TEAM_MESSAGE_NOTIFY_TYPE = "getTeamMessageNotifyType"
    val _METHOD_SEARCH_TEAM_BY_ID = "searchTeamById"
    val _METHOD_APPLY_JOIN_TEAM = "applyJoinTeam"
    val _METHOD_PASS_APPLY_JOIN_TEAM = "passApplyJoinTeam"
    val _METHOD_REJECT_APPLY_JOIN_TEAM = "rejectApplyJoinTeam"

    // 订阅
    val _METHOD_SUBSCRIBE_TEAM_SERVICE = "subscribeTeamService"
    val _METHOD_UNSUBSCRIBE_TEAM_SERVICE = "unsubscribeTeamService"
    // 回调
    // 群成员变化
    val _METHOD_ON_TEAM_MEMBER_UPDATE = "onTeamMemberUpdate"
    // 群移除
    val _METHOD_ON_TEAM_REMOVED = "onTeamRemoved"
    // 群新增
    val _METHOD_ON_TEAM_ADDED = "onTeamAdded"
    // 群变化
    val _METHOD_ON_TEAM_UPDATED = "onTeamUpdated"




  /**
   * The base handler runs first, then the first matching constant picks the handler. A name
   * matching no constant leaves result unanswered in this override.
   */
  override fun onMethodCall(call: MethodCall, result: STLMethodChannelResult) {
    super.onMethodCall(call, result)
    val method = call.method
    if (method == _METHOD_SUBSCRIBE_TEAM_SERVICE) {
      subscribeTeamService(result)
    } else if (method == _METHOD_UNSUBSCRIBE_TEAM_SERVICE) {
      unsubscribeTeamService(result)
    } else if (method == _METHOD_GET_ALL_TEAM) {
      queryTeamList(call.arguments, result)
    } else if (method == _METHOD_QUERY_TEAM) {
      // The argument is cast straight to a teamId String, so any other argument type throws
      // ClassCastException before the SDK is called.
      queryTeam(call.arguments as String, result)
    } else if (method == _METHOD_SEARCH_TEAM_BY_ID) {
      fetchTeamById(call.arguments as String, result)
    } else if (method == _METHOD_QUERY_ALL_MEMEBER) {
      // Expects a map holding a String "teamId"; a missing key fails the cast to String.
      queryAllMember(call.arguments as Map<*, *>, result)
    } else if (method == _METHOD_GET_TEAM_MEMBER_INFO) {
      queryTeamMember(call.arguments, result)
    } else if (method == _METHOD_GET_TEAM_MEMBER_INFO_BLOCK) {
      queryTeamMemberBlock(call.arguments, result)
    } else if (method == _METHOD_UPDATE_TEAM_MESSAGE_NOTIFY_TYPE) {
      updateTeamMessageNotify(call.arguments, result)
    } else if (method == _METHOD_GET_TEAM_MESSAGE_NOTIFY_TYPE) {
      getTeamMessageNotifyType(call.arguments, result)
    } else if (method == _METHOD_APPLY_JOIN_TEAM) {
      applyJoinTeam(call.arguments, result)
    } else if (method == _METHOD_PASS_APPLY_JOIN_TEAM) {
      passApplyJoinTeam(call.arguments, result)
    } else if (method == _METHOD_REJECT_APPLY_JOIN_TEAM) {
      rejectApplyJoinTeam(call.arguments, result)
    }
  }


  /**
   * Converts every member, then serializes the list with BLJsonUtils, while the three team
   * observers below use Gson. Nothing is sent while channel is null.
   */
  private val memberUpdateObserver: (List<SIMTeamMember>) -> Unit = { it ->
    val list = it.map { TeamConvert.convertTo(it) }
    channel?.invokeMethod(_METHOD_ON_TEAM_MEMBER_UPDATE, BLJsonUtils.toJson(list))
  }

  /**
   * Fires once per removed team and sends a single converted object, not a list.
   */
  private val teamRemoveObserver: ((SIMTeam) -> Unit) = {
    channel?.invokeMethod(_METHOD_ON_TEAM_REMOVED, Gson().toJson(TeamConvert.convertTo(it)))
  }

  /**
   * Sends the whole batch of updated teams as one JSON array.
   */
  private val teamUpdateObserver: ((List<SIMTeam>) -> Unit) = {
    channel?.invokeMethod(_METHOD_ON_TEAM_UPDATED, Gson().toJson(it.map {
      TeamConvert.convertTo(it)
    }))
  }

  /**
   * Sends the whole batch of added teams as one JSON array, in the same shape as the update event.
   */
  private val teamAddedObserver: ((List<SIMTeam>) -> Unit) = { it ->
    channel?.invokeMethod(_METHOD_ON_TEAM_ADDED, Gson().toJson(it.map {
      TeamConvert.convertTo(it)
    }))
  }

  // 订阅
  private fun subscribeTeamService(result: STLMethodChannelResult) {
    // Passing true registers the observer. The service is fetched again for each of the four event
    // kinds.
    SIMClient.getService(SIMTeamServiceObserver::class.java)
      .observeMemberUpdate(true, memberUpdateObserver)
    SIMClient.getService(SIMTeamServiceObserver::class.java)
      .observeTeamRemove(true, teamRemoveObserver)
    SIMClient.getService(SIMTeamServiceObserver::class.java)
      .observeTeamUpdate(true, teamUpdateObserver)
    SIMClient.getService(SIMTeamServiceObserver::class.java)
      .observeTeamAdded(true, teamAddedObserver)

    // Success is reported only after all four registrations have been made.
    result.onSuccess(null)
  }

  /**
   * Passing false removes the observers, so the lambdas must be the same field instances that were
   * given in subscribeTeamService.
   */
  private fun unsubscribeTeamService(result: STLMethodChannelResult) {
    SIMClient.getService(SIMTeamServiceObserver::class.java)
      .observeMemberUpdate(false, memberUpdateObserver)
    SIMClient.getService(SIMTeamServiceObserver::class.java)
      .observeTeamRemove(false, teamRemoveObserver)
    SIMClient.getService(SIMTeamServiceObserver::class.java)
      .observeTeamUpdate(false, teamUpdateObserver)
    SIMClient.getService(SIMTeamServiceObserver::class.java)
      .observeTeamAdded(false, teamAddedObserver)

    result.onSuccess(null)
  }


  /**
   * Both "teamId" and "postscript" must be non-null Strings, or the cast throws. On success, the
   * SDK's value is converted with TeamConvert.
   */
  private fun applyJoinTeam(arguments: Any?, result: STLMethodChannelResult) {
    val argus = arguments as Map<*, *>
    SIMClient.getService(SIMTeamService::class.java)
      .applyJoinTeam(
        argus["teamId"] as String,
        argus["postscript"] as String,
        SimpleSimCallback2(result) {
          TeamConvert.convertTo(it)
        })
  }

  /**
   * Logs and replies with a failure without calling the SDK. The arguments are never read.
   */
  private fun passApplyJoinTeam(arguments: Any?, result: STLMethodChannelResult) {
    BLog.e("SIM 未实现 passApplyJoinTeam")
    result.onFail(msg = "SIM 未实现 passApplyJoinTeam")
  }

  /**
   * "teamId" and "account" are required, but "reason" may be absent or null and is then sent as an
   * empty string.
   */
  private fun rejectApplyJoinTeam(arguments: Any?, result: STLMethodChannelResult) {
    val argus = arguments as Map<*, *>
    SIMClient.getService(SIMTeamService::class.java)
      .rejectApply(
        argus["teamId"] as String, argus["account"] as String, (argus["reason"] as String?).orEmpty(),
        SimpleSimCallback(result)
      )
  }


  // 查询群组列表
  private fun queryTeamList(argus: Any?, result: STLMethodChannelResult) {
    // The argument is ignored. Each team in the returned list is converted one by one.
    SIMClient.getService(SIMTeamService::class.java)
      .queryTeamList(
        SimpleSimCallback2(result) {
          it.map { TeamConvert.convertTo(it) }
        })
  }

  // 查询群成员对象
  private fun queryTeamMember(argus: Any?, result: STLMethodChannelResult) {
    // A teamId and userId are read from the map only when argus is a Map; any other argument never
    // reaches the SDK.
    if (argus is Map<*, *>) {
      SIMClient.getService(SIMTeamService::class.java)
        .queryTeamMember(
          (argus as Map<String, Any>)["teamId"] as String,
          argus["userId"] as String, SimpleSimCallback2(result) {
            TeamConvert.convertTo(it)
          })
    }
  }
  
  // 查询群成员对象，成员可能为空
  private fun queryTeamMemberBlock(argus: Any?, result: STLMethodChannelResult) {
    // Same argument rules as queryTeamMember, but the SDK call here may deliver no member.
    if (argus is Map<*, *>) {
      SIMClient.getService(SIMTeamService::class.java)
        .queryTeamMemberBlock((argus as Map<String, Any>)["teamId"] as String,
          argus["userId"] as String, SimpleSimCallback2(result) {
            // A null member is passed through as null instead of being converted, so the caller
            // receives an empty result rather than an error.
            if (it != null) {
              TeamConvert.convertTo(it)
            } else {
              null
            }
          })
    }
  }

  // 查询群对象
  private fun queryTeam(teamId: String, result: STLMethodChannelResult) {
    SIMClient.getService(SIMTeamService::class.java)
      .queryTeam(teamId, SimpleSimCallback2(result) {
        TeamConvert.convertTo(it)
      })
  }

  /**
   * Returns every member of the team, each converted with TeamConvert.
   */
  private fun queryAllMember(data: Map<*, *>, result: STLMethodChannelResult) {
    SIMClient.getService(SIMTeamService::class.java)
      .queryMemberList(data["teamId"] as String, SimpleSimCallback2(result) {
        it.map {
          TeamConvert.convertTo(it)
        }
      })
  }


  // 设置群消息提示类型
  private fun updateTeamMessageNotify(arguments: Any?, result: STLMethodChannelResult) {
    // All three keys are required. "messageNotifyType" and "sessionType" arrive as Ints and are
    // mapped to SDK types by TeamConvert and SessionConvert before muteTeam.
    val argus = arguments as Map<String, *>
    val teamId = argus["teamId"] as String
    val notifyType = argus["messageNotifyType"] as Int
    val sessionType = SessionConvert.convertTo(argus["sessionType"] as Int)
    SIMClient.getService(SIMTeamService::class.java)
      .muteTeam(teamId, sessionType, TeamConvert.convertTo(notifyType), SimpleSimCallback(result))
  }

  // 获取群消息提示类型
  private fun getTeamMessageNotifyType(arguments: Any?, result: STLMethodChannelResult) {
    // Mirrors updateTeamMessageNotify without the notify type. The SDK's type is converted back
    // through TeamConvert for the reply.
    val argus = arguments as Map<String, *>
    val teamId = argus["teamId"] as String
    val sessionType = SessionConvert.convertTo(argus["sessionType"] as Int)
    SIMClient.getService(SIMTeamService::class.java)
      .getTeamMessageNotifyType(teamId, sessionType, SimpleSimCallback2(result) {
        TeamConvert.convertTo(it)
      })
  }

  /**
   * Uses the SDK's searchTeam, whereas queryTeam handles the separate "queryTeam" method; both
   * take a bare teamId String.
   */
  private fun fetchTeamById(teamId: String, result: STLMethodChannelResult) {
    val teamService = SIMClient.getService(SIMTeamService::class.java)
    teamService.searchTeam(teamId, SimpleSimCallback2(result) {
      TeamConvert.convertTo(it)
    })
  }

  /**
   * Always returns HOST ("team").
   */
  override val host: String
    get() {
      return HOST;
    }
}
