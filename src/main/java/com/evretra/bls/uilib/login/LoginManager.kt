/*
 * Keeps the current login-method configuration in memory, seeded on first access from JSON stored
 * in shared preferences and refreshed by a remote call. syncConfig calls getRemoteConfig, whose
 * callback removes disabled entries from each sort list and passes the bean to saveConfig, which
 * replaces loginTypeBean and writes it back as JSON. A failed local read, a network error or a
 * parse error each yields an empty LoginTypeBean, whose getters then supply default sort orders.
 * The nested beans are Parcelable: nullable members are written behind a 0/1 presence int and
 * lists behind a size int, so each Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.evretra.bls.uilib.login

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils

/**
 * 登录方式配置管理器
 */
object LoginManager {
    /**
     * File name and key under which saveConfig stores the JSON and getLocalConfig reads it back.
     */
    const val SP_FILE_NAME = "sp_login_type_config"
    const val SP_KEY = "login_type_config"

    //普通登录
    const val LOGIN_NORMAL = 0

    //手机号登录
    const val PHONE = 1

    //邮箱登录
    const val EMAIL = 2

    //微信登录
    const val LOGIN_WE_CHART = 2

    //第三方平台登录
    const val LOGIN_FACEBOOK = 4
    const val LOGIN_GOOGLE = 6
    const val LOGIN_ZALO = 10

    //配置内容
    @JvmStatic
    var loginTypeBean: LoginTypeBean = getLocalConfig()


    /**
     * A null result from fromJson fails the !! check and, like any other exception, lands in the
     * catch, so a missing or unreadable stored value gives an empty bean with all members null.
     */
    private fun getLocalConfig(): LoginTypeBean {
        return try {
            BLJsonUtils.fromJson(
                BLSpUtils.getInstance().getString(SP_FILE_NAME, SP_KEY),
                LoginTypeBean::class.java
            )!!
        } catch (e: Exception) {
            e.printStackTrace()
            LoginTypeBean()
        }
    }

    /**
     * Memory is updated before storage, so readers of loginTypeBean see the new value even if the
     * write is slow.
     */
    private fun saveConfig(bean: LoginTypeBean) {
        loginTypeBean = bean
        BLSpUtils.getInstance().putString(SP_FILE_NAME, SP_KEY, BLJsonUtils.toJson(bean))
    }

    /**
     * Whatever the callback delivers is saved, including the empty bean produced on errors, which
     * also overwrites the previously stored JSON.
     */
    @JvmStatic
    fun syncConfig() {
        getRemoteConfig { bean ->
            saveConfig(bean)
        }
    }

    /**
     * The callback runs with a filtered bean on success, or with an empty bean on error or parse
     * failure; a reply whose subCode is not "1000000" invokes no callback.
     */
    @JvmStatic
    fun getRemoteConfig(callback: OnConfigCallback) {
        MineApi.getLoginInit(object : SimpleCallBack() {
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // A network or server error still reports a result, an empty bean whose getters
                // fall back to defaults.
                callback.onResult(LoginTypeBean())
            }

            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    try {
                        BLJsonUtils.fromJson(returnModel.bodyMessage, LoginTypeBean::class.java)
                            .run {
                                //从排序中去掉被禁用的登录方式
                                this.loginCommon?.run {
                                    // this@run is the innermost receiver, the LoginCommonBean
                                    // itself; for example sort [1, 2, 4] with disable [2] becomes
                                    // [1, 4].
                                    sort = loginCommon?.sort?.filter {
                                        !this@run.disable.contains(it)
                                    } ?: arrayListOf()
                                }

                                // Same filtering for the menu list; sort is a var in
                                // LoginCommonBean so it can be replaced here.
                                this.loginMenus?.run {
                                    sort = loginMenus?.sort?.filter {
                                        !this@run.disable.contains(it)
                                    } ?: arrayListOf()
                                }

                                callback.onResult(this)
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A body that cannot be parsed is treated like an error and yields an
                        // empty bean.
                        callback.onResult(LoginTypeBean())
                    }
                }
            }
        })
    }

    /**
     * 1:手机号登录
     * 2:邮箱登录
     * 4:facebook
     * 6:谷歌登录
     */
    class LoginTypeBean(
        val loginCommon: LoginCommonBean? = null,
        val loginMenus: LoginCommonBean? = null,
        val loginMore: List<LoginMoreBean>? = null,
        val phoneDisableArea: List<Int>? = null
    ) : Parcelable {
        /** 全局禁止使用：0 禁止，1 或 null 不禁止；由 ProhibitManager 同步，不随 Parcel 传递. */
        var prohibit: Int? = 1

        /**
         * Only 0 counts as prohibited; 1 and null do not.
         */
        fun isProhibit(): Boolean = prohibit == 0

        /**
         * Reads in the same order writeToParcel writes: loginCommon, loginMenus, loginMore,
         * phoneDisableArea, each behind a 0/1 presence int.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else LoginCommonBean.CREATOR.createFromParcel(
                parcel
            ),
            if (parcel.readInt() == 0) null else LoginCommonBean.CREATOR.createFromParcel(
                parcel
            ),
            if (parcel.readInt() != 0) {
                val loginMoreBeans = ArrayList<LoginMoreBean>()
                // The int after the presence flag is the item count; a count of 0 gives an empty
                // list rather than null.
                parcel.readInt().run {
                    for (i in 0 until this) {
                        loginMoreBeans.add(LoginMoreBean.CREATOR.createFromParcel(parcel))
                    }
                    loginMoreBeans
                }
            } else null,
            if (parcel.readInt() != 0) {
                val ints = ArrayList<Int>()
                parcel.readInt().run {
                    for (i in 0 until this) {
                        ints.add(parcel.readInt())
                    }
                    ints
                }
            } else null
        )

        /**
         * Falls back when loginCommon is null or its sort is empty, for example after every entry
         * was filtered out as disabled; the default [1, 2] matches PHONE and EMAIL with nothing
         * disabled.
         */
        fun getLoginCommonBean(): LoginCommonBean {
            return if (this.loginCommon != null && this.loginCommon.sort.isNotEmpty()) this.loginCommon else LoginCommonBean(
                mutableListOf(1, 2),
                emptyList()
            )
        }

        /**
         * 更多登录方式
         */
        fun getLoginMenusBean(): LoginCommonBean {
            // Same fallback rule; the default depends on language, [0, 2] when LanguageUtil
            // reports Chinese, otherwise [0, 4, 6].
            return if (loginMenus != null && loginMenus.sort.isNotEmpty()) loginMenus else {
                val arrayListOf =
                    if (LanguageUtil.isChinese()) mutableListOf(0, LOGIN_WE_CHART) else
                        mutableListOf(0, LOGIN_FACEBOOK, LOGIN_GOOGLE)
                LoginCommonBean(arrayListOf, emptyList())
            }
        }

        /**
         * prohibit is not written, so a bean read back from a Parcel has its default value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            loginCommon.run {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    this.writeToParcel(parcel, flags)
                }
            }

            loginMenus.run {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    this.writeToParcel(parcel, flags)
                }
            }

            loginMore.run {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    // The size comes before the items so the reader knows how many LoginMoreBean
                    // entries follow.
                    parcel.writeInt(this.size)
                    this.forEach { bean ->
                        bean.writeToParcel(parcel, flags)
                    }
                }
            }

            phoneDisableArea.run {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(this.size)
                    this.forEach {
                        parcel.writeInt(it)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LoginTypeBean> {
            override fun createFromParcel(parcel: Parcel): LoginTypeBean {
                return LoginTypeBean(parcel)
            }

            override fun newArray(size: Int): Array<LoginTypeBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    class LoginCommonBean(
        var sort: List<Int>,
        val disable: List<Int>
    ) :
        Parcelable {
        /**
         * Both lists are size-prefixed, sort first and disable second, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            ArrayList<Int>().apply {
                parcel.readInt().run {
                    for (i in 0 until this) {
                        add(parcel.readInt())
                    }
                }
            },
            ArrayList<Int>().apply {
                parcel.readInt().run {
                    for (i in 0 until this) {
                        add(parcel.readInt())
                    }
                }
            }
        )


        /**
         * Write order must stay in step with the Parcel constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(sort.size)
            sort.forEach {
                parcel.writeInt(it)
            }

            parcel.writeInt(disable.size)
            disable.forEach {
                parcel.writeInt(it)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LoginCommonBean> {
            override fun createFromParcel(parcel: Parcel): LoginCommonBean {
                return LoginCommonBean(parcel)
            }

            override fun newArray(size: Int): Array<LoginCommonBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    class LoginMoreBean(
        val appName: String = "",
        val link: String = ""
    ) :
        Parcelable {
        /**
         * writeToParcel always writes the two non-null properties, so both reads are expected to
         * return non-null strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(appName)
            parcel.writeString(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LoginMoreBean> {
            override fun createFromParcel(parcel: Parcel): LoginMoreBean {
                return LoginMoreBean(parcel)
            }

            override fun newArray(size: Int): Array<LoginMoreBean?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * As a fun interface it can be given as a lambda, as syncConfig does.
     */
    fun interface OnConfigCallback {
        fun onResult(bean: LoginTypeBean)
    }
}
