package com.galvenia.sim.base.constant

/**
 * SDK 错误码
 */
object SIMErrorCode {

    /** 未知 */
    const val UNDEFINE_ERROR = -1

    /** 非法参数 */
    const val INVALID_PARAM = -2

    /** 会话不存在 */
    const val SESSION_NOT_EXISTS = 100

    /** 附件下载失败 */
    const val ATTACHMENT_DOWNLOAD_FAIL = 101

    /** 获取userInfo失败 */
    const val GET_USER_INFO_FAIL = 102

    /** 更新userInfo失败 */
    const val UPDATE_USER_INFO_FAIL = 103

    /** 创建群失败 */
    const val CREATE_TEAM_FAIL = 104

    /** 同步失败 */
    const val SYNC_FAIL = 105

    /** 群成员不存在 */
    const val QUERY_TEAM_MEMBER_FAIL = 106

    /** 群信息不存在 */
    const val QUERY_TEAM_INFO_FAIL = 107

    /** 添加群成功 */
    const val TEAM_APPLY_SUCCESS = 108

    /** 已在群中 */
    const val TEAM_ALREADY_IN = 109

    /** 申请群失败 */
    const val TEAM_APPLY_FAIL = 110

    /** 修改群成员名称失败 */
    const val UPDATE_MEMBER_NICK_FAIL = 111

    /** 群申请处理失败 */
    const val OPERATE_TEAM_APPLY_FAIL = 112

    /** 更新数据库失败 */
    const val UPDATE_DATA_FAIL = 113

    /** 群不存在 */
    const val TEAM_NOT_EXIST = 114

    /**
     * 用户未登陆
     */
    const val USER_NOT_LOGIN = 115

    /** GIF 文件大小超出限制 */
    const val GIF_SIZE_LIMIT = 34003

    /** 视频消息时长超过限制的错误码 */
    const val SIGHT_MSG_DURATION_LIMIT_EXCEED = 34002
}
