/*
 * Mutable holder for login request values: registration id, account, password, device id and
 * model, client type and country code. It has setters but no getters, so code elsewhere must read
 * the fields some other way.
 */
package com.evretra.bls.mine.entity

class AccountLoginBean{

    private var regId:String?=null
    private var account:String?=null
    private var deviceModel:String?=null
    private var password:String?=null
    private var deviceId:String?=null
    /**
     * Stays 0 unless setClientType is called; every String field starts as null.
     */
    private var clientType:Int = 0
    private var countryCode:String?=null

    fun setRegId(regId: String?) {
        this.regId = regId
    }

    fun setAccount(account: String?) {
        this.account = account
    }

    fun setClientType(clientType: Int) {
        this.clientType = clientType
    }

    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    fun setDeviceModel(deviceModel: String?) {
        this.deviceModel = deviceModel
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun setCountryCode(countryCode: String?) {
        this.countryCode = countryCode
    }

}
