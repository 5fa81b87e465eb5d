/*
 * Declares the Retrofit endpoints for groups and their members: creating or updating a group
 * through a PUT, listing a user's groups, querying one group, reading one member or all members,
 * setting a member nickname, and applying to join or answering a join request. Every call returns
 * LiveData of ReturnModel, and the writes send either a request bean or a string map as the body.
 */
package com.galvenia.sim.rongcloud.repository.api

import androidx.lifecycle.LiveData
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.rongcloud.im.bean.request.RCApplyTeamBean
import com.galvenia.sim.rongcloud.im.bean.request.RCCreateTeamBean
import com.galvenia.sim.rongcloud.im.bean.request.RCOperateTeamApply
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamEntity
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamMemberEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit resolves paths that start with a slash, such as /imTeam/queryTeam, from the host root
 * instead of appending them to the base URL path, while imTeam/createTeam, imTeam/queryByUserId
 * and imTeamUser/queryTeamUser are relative; both kinds reach the same place only when the base
 * URL has no path of its own. updateMemberNick takes a raw string map, so its keys are not checked
 * at compile time.
 */
interface RCTeamApiService {

    /**
     * 健全创建群(也可用来更新群)
     * * @param createTeamBean RCCreateTeamBean 实体类
     * */
    @PUT("imTeam/createTeam")
    fun createTeam(@Body createTeamBean: RCCreateTeamBean): LiveData<ReturnModel<RCTeamEntity>>

    /**
     * 查询我的群列表
     * * @param userId 用户ID
     * */
    @GET("imTeam/queryByUserId")
    fun queryTeamList(@Query("userId") userId: String): LiveData<ReturnModel<List<RCTeamEntity>>>

    /**
     * 查询群
     * * @param userId 用户ID
     * * @param teamId 群ID
     * */
    @GET("/imTeam/queryTeam")
    fun queryTeam(@Query("userId") userId: String, @Query("teamId")  teamId: String): LiveData<ReturnModel<RCTeamEntity>>

    /**
     * 设置群成员备注名
     * */
    @POST("/imTeamUser/setNickname")
    fun updateMemberNick(@Body param: Map<String, String>): LiveData<ReturnModel<String>>

    /**
     * 查询单个群成员
     * * @param userId 用户ID
     * * @param teamId 群id
     * */
    @GET("imTeamUser/queryTeamUser")
    fun queryTeamMember(@Query("userId") userId: String, @Query("teamId")  teamId: String): LiveData<ReturnModel<RCTeamMemberEntity>>

    /**
     * 查询群成员列表
     * * @param teamId 群id
     * */
    @GET("/imTeamUser/queryUserPage")
    fun queryMemberList(@Query("teamId") teamId: String): LiveData<ReturnModel<List<RCTeamMemberEntity>>>

    /**
     * 申请加入群
     * * @param applyTeam 加群申请参数
     * */
    @POST("/imTeamApply/apply")
    fun applyJoinTeam(@Body applyTeam: RCApplyTeamBean): LiveData<ReturnModel<RCTeamEntity>>

    /**
     * 同意、拒绝加入群
     * * @param param
     * */
    @POST("/imTeamApply/operate")
    fun operateTeamApply(@Body param: RCOperateTeamApply): LiveData<ReturnModel<String>>
}
