/*
 * Shows the actual, consensus and previous values of a calendar data item in a row layout that it
 * inflates into itself, and colours only the actual value. Callers pass all three strings and a
 * colour to setData. When LanguageUtil.isAr() is true, a value that begins with a percent sign is
 * shown with that sign moved to the end. Any other value goes through showBLSValidValue.
 */
package com.evretra.bls.news.mergeCalendarList.dialog.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsCalendarGroupDataValueBinding
import com.evretra.bls.uilib.ktx.showBLSValidValue
import com.evretra.bls.uilib.utils.LanguageUtil
import com.ruffian.library.widget.RConstraintLayout

class CalendarDataValueGroupView : RConstraintLayout {

    var binding: NewsCalendarGroupDataValueBinding

    lateinit var dataBean: NewsCalendarGroupDataValueBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // With attachToRoot true, inflate returns this view itself, so bind finds the value views
        // among its new children.
        binding = NewsCalendarGroupDataValueBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.news_calendar_group_data_value, this, true)
        )

    }

    constructor(context: Context) : this(context, null)

     fun setData(
         upDownColor: Int,
         actual:String?,
         consensus:String?,
         previous:String?
     ) {
         // Example: "%2.5" is shown as "2.5%". A null value takes the else branch and sets the
         // text to null.
         if (actual?.startsWith("%") == true && LanguageUtil.isAr()){
             binding.actualValue.text = "${actual.substring(1)}%"
         } else {
             binding.actualValue.text = actual?.showBLSValidValue()
         }
         if (consensus?.startsWith("%") == true && LanguageUtil.isAr()){
             binding.consensusValue.text = "${consensus.substring(1)}%"
         } else {
             binding.consensusValue.text = consensus?.showBLSValidValue()
         }
         if (previous?.startsWith("%") == true && LanguageUtil.isAr()){
             binding.previousValue.text = "${previous.substring(1)}%"
         } else {
             binding.previousValue.text = previous?.showBLSValidValue()
         }
         // The colour is applied only to the actual value; consensus and previous keep their
         // layout colour.
         binding.actualValue.setTextColor(upDownColor)
    }
}
