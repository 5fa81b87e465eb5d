/*
 * Holds navigation-setting state shared by the setup screens. This covers the chosen tab id list
 * and the edit and back visibility flags as LiveData, a setting type, and an optional nav value
 * that setNavOptional writes both to a plain field and to LiveData.
 */
package com.evretra.bls.maincontainer.nav

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NavSettingViewModel : ViewModel() {

    /**
     * Backing value for getNavOptional, kept in step with navOptionalLiveData only through
     * setNavOptional.
     */
    private var navOptional = 0


    /**
     * 临时记录的navData
     */
    var navOptionalTmp = 0

    private  var navSettingType  = NAV_SETTING

    private val _editNavVisible = MutableLiveData<Boolean>()
    val editNavVisible: LiveData<Boolean> = _editNavVisible

    /**
     * Written by step two's next button through setNavTabs; a null value means no tab list has
     * been set yet.
     */
    private val _navTabs = MutableLiveData<List<Int>>()
    val navTabs: LiveData<List<Int>> = _navTabs

    val navOptionalLiveData = MutableLiveData<Int>()

    val backLiveData  = MutableLiveData<Boolean>()

    fun setSettingType(type:Int){
        navSettingType = type
    }

    fun isFirstSetting():Boolean{
        // False until setSettingType is called, since the default is 0.
        return navSettingType ==FIRST_NAV_SETTING
    }

    fun setEditNavVisible(visible: Boolean) {
        // Assigning LiveData.value must happen on the main thread.
        _editNavVisible.value = visible
    }
    fun setBackVisible(visible: Boolean) {
        backLiveData.value = visible
    }

    fun setNavTabs(data: List<Int>) {
        _navTabs.value = data
    }


    fun setNavOptional(navData: Int) {
        this.navOptional = navData
        navOptionalLiveData.value = navData
    }

    fun getNavOptional(): Int {
        return navOptional
    }

}
