/*
 * Holds the state for the Google authentication flow in the activity's ViewModel. It keeps the
 * fetched authenticator data and a list of backup codes. Each value is written through a setter
 * and exposed read-only as LiveData, so observers can read it but cannot change it.
 */
package com.evretra.bls.mine.authentication.open

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evretra.bls.mine.authentication.bean.AuthenticationGoogle

class AuthenticationOpenViewModel : ViewModel() {

    private val _authenticationGoogle = MutableLiveData<AuthenticationGoogle>()
    val authenticationGoogle: LiveData<AuthenticationGoogle>
        get() = _authenticationGoogle

    private val _authenticationBackupCodeList = MutableLiveData<List<String>>()
    val authenticationBackupCodeList: LiveData<List<String>>
        get() = _authenticationBackupCodeList

    fun setAuthenticationGoogleValue(authenticationGoogle: AuthenticationGoogle) {
        // LiveData's value setter must run on the main thread.
        _authenticationGoogle.value = authenticationGoogle
    }

    fun setAuthenticationBackupCodeList(authenticationBackupCodeList: List<String>) {
        // A new list replaces the previous one as a whole, and observers are told of the change.
        _authenticationBackupCodeList.value = authenticationBackupCodeList
    }
}
