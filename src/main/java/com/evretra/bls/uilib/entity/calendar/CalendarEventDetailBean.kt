/*
 * Holds the details of one calendar event and moves them between Android components as a
 * Parcelable, with the writer and the reader hand-coded to match each other. writeToParcel writes
 * every constructor field in declaration order, and CREATOR.createFromParcel reads them back in
 * that same order into the constructor. A nullable scalar is written as a presence int, 0 or 1,
 * followed by its value when present. A nullable list is written as a presence int, a size and its
 * elements. toProAnalysisBea copies a subset of the fields into a CalendarEventProAnalysisBean.
 */
package com.evretra.bls.uilib.entity.calendar

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * The constructor parameter order is the parcel order, so adding, removing or reordering a field
 * needs the same change in both writeToParcel and createFromParcel, or every later read shifts.
 */
data class CalendarEventDetailBean(var avgPoint:Double?,
                                   var baseId:String,
                                   var calendarEventStatisticModelList:
                                   List<CalendarEventStatisticModel>?,
                                   var countryImg:String?,
                                   var description:String?,
                                   var downNum:Int = 0,
                                   var downPro:Double = 0.0,
                                   var upPro:Double = 0.0,
                                   var eventContent:String?,
                                   var eventId:String?,
                                   var frequency:String?,
                                   var isDetermine:Boolean?,
                                   var occurNum:Int?,
                                   var releasedDate:Long,
                                   var releasedDateList: List<Long>?,
                                   var newsTimeList: List<Long>?,
                                   var source:String?,
                                   var sourceUrl:String?,
                                   var star:Int,      //星级
                                   var symbol:String?,
                                   var symbolList:List<Symbol>?,
                                   var timeLabel:String?,
                                   var upNum:Int = 0,
                                   var usualEffect:String?,
                                   var whyTradersCare:String?) : Parcelable {



    // Copies the statistics fields into a new bean keyed by baseId and flattens symbolList into
    // plain symbol strings.
    fun toProAnalysisBea():CalendarEventProAnalysisBean{
        val bean=CalendarEventProAnalysisBean(baseId)
        val list=ArrayList<String>()
        val symbolList=this.symbolList
        // When symbolList is null, bean.symbolList is never assigned and keeps whatever the new
        // bean started with.
        if(symbolList!=null){
            for (i in 0 until symbolList.size){
                // Each Symbol here must have a non-null symbol, because the !! throws otherwise.
                list.add(this.symbolList!![i].symbol!!)
            }
            bean.symbolList=list
        }
        bean.usualEffect=usualEffect
        bean.occurNum=occurNum
        bean.symbol=symbol
        bean.upPro=upPro
        bean.upNum=upNum
        bean.downPro=downPro
        bean.downNum=downNum
        // This assigns the same list reference, so both beans share one list object.
        bean.calendarEventStatisticModelList=calendarEventStatisticModelList
        return bean
    }

    // Named CREATOR so that the companion's static field carries the name that Android's
    // Parcelable machinery looks up.
    companion object CREATOR : Parcelable.Creator<CalendarEventDetailBean> {
        override fun createFromParcel(parcel: Parcel): CalendarEventDetailBean {

            return CalendarEventDetailBean(
                if(parcel.readInt()==0)
                    null
                else
                    parcel.readDouble(),
                parcel.readString()!!,
                if(parcel.readInt()==0)
                    null
                else
                    ArrayList<CalendarEventStatisticModel>().apply {
                        // The range end is evaluated once, so the size int is read a single time
                        // before the elements that follow it.
                        for (i in 0 until parcel.readInt()){
                            // The elements were written with their own writeToParcel and no class
                            // name, so each one is read straight through the type's creator.
                            this.add(parcelableCreator<CalendarEventStatisticModel>().createFromParcel(parcel))
                        }
                    },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0)
                    null
                else
                    parcel.readInt()!=0,
                if(parcel.readInt()==0)
                    null
                else
                    parcel.readInt(),
                parcel.readLong(),
                if(parcel.readInt()==0)
                    null
                else
                    ArrayList<Long>().apply {
                        // The size and then the longs are read in the order the writer put them,
                        // so [10, 20] arrives as 1, 2, 10, 20.
                        for (i in 0 until parcel.readInt()){
                            this.add(parcel.readLong())
                        }
                    },
                if(parcel.readInt()==0)
                    null
                else
                    ArrayList<Long>().apply {
                        for (i in 0 until parcel.readInt()){
                            this.add(parcel.readLong())
                        }
                    },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt()==0)
                    null
                else
                    ArrayList<Symbol>().apply {
                        // This mirrors the symbolList branch of writeToParcel: the presence flag,
                        // then the size, then each Symbol's own fields.
                        for (i in 0 until parcel.readInt()){
                            this.add(parcelableCreator<Symbol>().createFromParcel(parcel))
                        }
                    },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<CalendarEventDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    // True for three or more stars, so a star value of 3 counts as important and 2 does not.
    val isImportant:Boolean
        get() = star>=3



    // Returns 0 because the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The order of these writes must stay identical to the reads in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Copying the property into a local lets the smart cast to non-null work on this mutable
        // var.
        val avgPoint=this.avgPoint
        if(avgPoint==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(avgPoint)
        }

        parcel.writeString(baseId)
        val calendarEventStatisticModelList=this.calendarEventStatisticModelList
        if(calendarEventStatisticModelList==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many elements to pull.
            parcel.writeInt(calendarEventStatisticModelList.size)
            for (i in calendarEventStatisticModelList){
                i.writeToParcel(parcel,flags)
            }
        }

        parcel.writeString(countryImg)
        parcel.writeString(description)
        parcel.writeInt(downNum)
        parcel.writeDouble(downPro)
        parcel.writeDouble(upPro)
        parcel.writeString(eventContent)
        parcel.writeString(eventId)
        parcel.writeString(frequency)

        // A Boolean takes up to two ints: null writes 0, false writes 1 then 0, and true writes 1
        // then 1.
        val isDetermine=this.isDetermine
        if(isDetermine==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(isDetermine) 1 else 0)
        }
        val occurNum=this.occurNum
        if(occurNum==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(occurNum)
        }

        // releasedDate and star are non-null primitives, so they are written without a presence
        // flag.
        parcel.writeLong(releasedDate)
        val releasedDateList=this.releasedDateList
        if(releasedDateList==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(releasedDateList.size)
            // Each timestamp is written as a raw long after the flag and the size.
            releasedDateList.forEach {
                parcel.writeLong(it)
            }
        }

        val newsTimeList=this.newsTimeList
        if(newsTimeList==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(newsTimeList.size)
            newsTimeList.forEach {
                parcel.writeLong(it)
            }
        }
        parcel.writeString(source)
        parcel.writeString(sourceUrl)
        parcel.writeInt(star)
        parcel.writeString(symbol)

        // The same local-copy and flag pattern is used for the Symbol list.
        val symbolList=this.symbolList
        if(symbolList==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(symbolList.size)
            for (i in symbolList){
                i.writeToParcel(parcel,flags)
            }
        }

        parcel.writeString(timeLabel)
        parcel.writeInt(upNum)
        parcel.writeString(usualEffect)
        // whyTradersCare is the last field, and it must also stay the last read in
        // createFromParcel.
        parcel.writeString(whyTradersCare)

    }

}
