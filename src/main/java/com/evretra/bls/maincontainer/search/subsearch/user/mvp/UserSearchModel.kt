/*
 * Sends user search and follow or unfollow requests over the Flutter boost api channel and turns
 * each JSON reply into exactly one presenter call. Each reply is parsed as a ReturnModel. Search
 * reads bodyMessage as a list of TradingAccountBean, while follow and unfollow compare subCode
 * with a fixed value. Channel errors are classified by checking device connectivity when the error
 * arrives. When online, the caller gets the server-error string; otherwise it gets the
 * network-error string.
 */
package com.evretra.bls.maincontainer.search.subsearch.user.mvp

import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.search.subsearch.user.bean.TradingAccountBean
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.channels.OnChannelResult
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLNetWorkInfoUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import org.xutils.x

/**
 * Sends search and follow requests over the Flutter api channel. Every path in each callback ends
 * in a single presenter call, except that a search reply to an earlier key than the latest is
 * dropped.
 */
class UserSearchModel(private val presenter: UserContract.IPresenter) : UserContract.IModel {
    /**
     * The latest key requested; each search callback compares the key it captured against this
     * field.
     */
    private var key: String? = null

    override fun searchUser(key: String) {
        this.key = key
        BlsFlutter.flutterBoostBinding.apiChannel.searchAccountByKeyword(
            key,
            object : OnChannelResult<String?>() {
                override fun onSuccess(result: String?) {
                    // Example: searchUser("ab") and then searchUser("abc"). If the "ab" reply
                    // arrives last, "ab" != "abc", so it returns and cannot overwrite the newer
                    // results.
                    if (key != this@UserSearchModel.key) return
                    try {
                        val jb = BLJsonUtils.fromJson(result, ReturnModel::class.java)
                        // A missing reply or a blank body is reported like a parse failure, with
                        // isServerErr false and no message.
                        if (jb?.bodyMessage.isNullOrBlank()) {
                            presenter.searchFail(false, null)
                        } else {
                            // try to parse
                            val userList = BLJsonUtils.fromJsonToList(
                                jb?.bodyMessage,
                                TradingAccountBean::class.java
                            )
                            // If fromJsonToList yields null, the !! throws. The catch below then
                            // turns that into searchFail(false, null).
                            presenter.searchSuccess(userList!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        presenter.searchFail(false, null)
                    }
                }

                override fun error(
                    errorCode: String,
                    errorMessage: String?,
                    errorDetails: Any?
                ) {
                    if (key != this@UserSearchModel.key) return
                    // The classification ignores errorCode. An online device is passed as
                    // isServerErr true, together with the server-error string.
                    val isNetwork = BLNetWorkInfoUtils.isNetworkConnected(x.app())
                    presenter.searchFail(
                        isNetwork,
                        if (isNetwork) BLStringUtils.getString(R.string.commonlib_server_err)
                        else BLStringUtils.getString(R.string.commonlib_network_err)
                    )
                }
            }
        )
    }

    override fun addAttention(toUserId: Long, position: Int) {
        BlsFlutter.flutterBoostBinding.apiChannel.addAttention(
            toUserId,
            object : OnChannelResult<String?>() {
                override fun onSuccess(result: String?) {
                    try {
                        val returnModel = BLJsonUtils.fromJson(result, ReturnModel::class.java)
                        // Only this exact subCode counts as success. Any other value, including a
                        // reply that parsed to null, takes the else branch.
                        if (returnModel?.subCode == "CC00C00") {
                            presenter.addAttentionCallback(
                                position,
                                true,
                                BLResUtils.getString(R.string.mine_attention_success)
                            )
                        } else {
                            // The !! throws when the reply parsed to null. The catch then reports
                            // failure with the exception's message, which may itself be null.
                            presenter.addAttentionCallback(
                                position,
                                false,
                                returnModel!!.message
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        presenter.addAttentionCallback(position, false, e.message)
                    }
                }

                override fun error(
                    errorCode: String,
                    errorMessage: String?,
                    errorDetails: Any?
                ) {
                    // Same classification as in search: online means server-error text, offline
                    // means network-error text, and the result is always a failure.
                    val isNet = BLNetWorkInfoUtils.isNetworkConnected(x.app())
                    presenter.addAttentionCallback(
                        position,
                        false,
                        if (isNet) BLStringUtils.getString(R.string.commonlib_server_err)
                        else BLStringUtils.getString(R.string.commonlib_network_err)
                    )
                }

            })
    }

    override fun unAttention(toUserId: Long, position: Int) {
        BlsFlutter.flutterBoostBinding.apiChannel.unAttention(
            toUserId,
            object : OnChannelResult<String?>() {
                override fun onSuccess(result: String?) {
                    try {
                        val returnModel = BLJsonUtils.fromJson(result, ReturnModel::class.java)
                        // Unfollow checks its own success subCode, which differs from the one
                        // follow uses.
                        if (returnModel?.subCode == "CC00B00") {
                            presenter.unAttentionCallback(
                                position,
                                true,
                                BLResUtils.getString(R.string.mine_unattention_success)
                            )
                        } else {
                            // The safe call here means a reply that parsed to null reports failure
                            // with a null message instead of reaching the catch.
                            presenter.unAttentionCallback(
                                position,
                                false,
                                returnModel?.message
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        presenter.unAttentionCallback(position, false, e.message)
                    }
                }

                override fun error(
                    errorCode: String,
                    errorMessage: String?,
                    errorDetails: Any?
                ) {
                    // Same connectivity-based message choice as for follow errors, and the result
                    // is always a failure.
                    val isNet = BLNetWorkInfoUtils.isNetworkConnected(x.app())
                    presenter.unAttentionCallback(
                        position,
                        false,
                        if (isNet) BLStringUtils.getString(R.string.commonlib_server_err)
                        else BLStringUtils.getString(R.string.commonlib_network_err)
                    )
                }

            })
    }
}
