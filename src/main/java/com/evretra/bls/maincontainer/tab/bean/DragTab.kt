/*
 * Describes one draggable navigation tab: a tab id, a category, a title, an icon, and the text
 * colors used at rest and while dragged. The companion factories work out the category, title and
 * icon from the id alone. They differ only in which color pair from DragTabKt they pass. A single
 * trade tab with id 5 is built lazily, cannot be dragged, and is shared by every caller.
 */
package com.evretra.bls.maincontainer.tab.bean

import com.evretra.bls.maincontainer.R
import com.evretra.bls.uilib.helper.Tab
import com.galvenia.common.utils.BLResUtils

/**
 * Both default colors are looked up through BLResUtils each time a tab is built with them.
 */
class DragTab(
        val tab:Int,
    val classType:Int,
    val title:String,
        var icon:Int,
        var normalColor:Int = BLResUtils.getColor(R.color.font_1),
        var dragColor:Int = BLResUtils.getColor(R.color.color_CC5B616E),
        val allowDrag:Boolean=true
    ) {
    /**
     * Set to false by MainTabRecycleView when a drag that started in that view ends.
     */
    var isDrag : Boolean = false
    companion object{
        /**
         * Builds a tab with the sub colors; createMain differs only in passing the main colors.
         */
        fun createSub(tab:Int,allowDrag:Boolean = true):DragTab{
            return DragTab(
                tab,
                getClassType(tab),
                Tab.getName(tab),
                getTabIcon(tab),
                subNormalColor,
                subDragColor,
                allowDrag
            )
        }

        fun createMain(tab:Int,allowDrag:Boolean = true):DragTab{
            return DragTab(
                tab,
                getClassType(tab),
                Tab.getName(tab),
                getTabIcon(tab),
                mainNormalColor,
                mainDragColor,
                allowDrag
            )
        }

        /**
         * Ids not listed fall back to the news icon, so id 3 gets the same icon as id 1.
         */
        private fun getTabIcon(id: Int):Int{
            return when(id){
                5 ->{
                    R.drawable.ic_main_tab_trade_normal
                }
                10 ->{
                    R.drawable.ic_main_tab_pro_normal
                }
                1 ->{
                    R.drawable.ic_main_tab_news_normal
                }
                8 ->{
                    R.drawable.ic_main_tab_analysis_normal
                }
                6 ->{
                    R.drawable.ic_main_tab_video_normal
                }
                2 ->{
                    R.drawable.ic_main_tab_columns_normal
                }
                7 ->{
                    R.drawable.ic_main_tab_data_normal
                }
                21 ->{
                    R.drawable.ic_main_tab_chat_normal
                }
                11 ->{
                    R.drawable.ic_main_tab_signal_normal
                }
                22 ->{
                    R.drawable.ic_main_tab_competition_normal
                }
                13 ->{
                    R.drawable.ic_main_tab_recommend_normal
                }
                15 ->{
                    R.drawable.ic_main_tab_market_normal
                }
                else ->{
                    R.drawable.ic_main_tab_news_normal
                }
            }
        }

        /**
         * Ids 1, 5 and 21 map to MAIN and 11, 15 and 22 map to QUOTE. Every other id, such as 13,
         * maps to NEWS.
         */
        private fun getClassType(tab:Int):Int{
            return when(tab){
                1,5,21 ->{
                    ClassType.MAIN
                }
                11,15,22->{
                    ClassType.QUOTE
                }
                else ->{
                    ClassType.NEWS
                }
            }
        }

        /**
         * Built on first access with LazyThreadSafetyMode.NONE, so creation is not synchronized.
         * DragTab does not override equals, so list checks match only this one instance.
         */
        val tradeDragTab : DragTab by lazy (LazyThreadSafetyMode.NONE) {
             createMain(5,false);
        }
    }

}
