/*
 * Holds the selected symbol and its precision as LiveData shared through the activity's
 * ViewModelProvider.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PositionDataViewModel : ViewModel() {
    val symbol = MutableLiveData<Pair<String, Int>>()
}
