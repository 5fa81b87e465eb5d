/*
 * Declares Retrofit GET endpoints for groups and their members, each returning its ReturnModel
 * through LiveData.
 */
package com.galvenia.sim.fastbull.core.im.network.api

import androidx.lifecycle.LiveData
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.fastbull.core.im.db.entity.TeamEntity
import com.galvenia.sim.fastbull.core.im.db.entity.TeamMemberEntity
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Paths start with "/", so they resolve from the host root. queryMemberList needs only teamId,
 * while queryTeamMember and queryTeam also send userId. queryTeamList lists the groups of one
 * userId.
 */
internal interface TeamApiService {
    /**
     * 查询群成员
     */
    @GET("/api/core/imTeamUser/queryUserPage")
    fun queryMemberList(@Query("teamId") teamId: String): LiveData<ReturnModel<List<TeamMemberEntity>>>

    /**
     * 查询单个群成员信息
     */
    @GET("/api/core/imTeamUser/queryTeamUser")
    fun queryTeamMember(@Query("userId") userId: String, @Query("teamId") teamId: String): LiveData<ReturnModel<TeamMemberEntity>>


    /**
     * 获取单个群信息
     */
    @GET("/api/core/imTeam/queryTeam")
    fun queryTeam(@Query("userId") userId: String, @Query("teamId") teamId: String): LiveData<ReturnModel<TeamEntity>>

    /**
     * 查询群列表
     */
    @GET("/api/core/imTeam/queryByUserId")
    fun queryTeamList(@Query("userId") userId: String): LiveData<ReturnModel<List<TeamEntity>>>
}
