/*
 * Renders gold supply and demand figures as a scrollable table. setData builds a two-level column
 * header and one row per year, and SupplyDemandsTableRow supplies each row's cells. The upper
 * header (title) marks where the supply and demand column groups begin, and the lower header
 * (titleSub) names each column. One TableContentAdapter drives the body and is linked to both
 * header lists.
 */
package com.evretra.bls.market.detail.main.tab.metal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketMetalSupplyDemandAbleBinding
import com.evretra.bls.market.detail.main.v2.view.table.TableContentAdapter
import com.evretra.bls.uilib.adapter.DivideItemDecoration
import com.evretra.bls.uilib.entity.BasicBean
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.report.ITableRow
import com.evretra.bls.uilib.report.RightItem
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

import kotlin.math.min

class SupplyDemandTable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this layout as parent, so the table views become children of this
     * LinearLayout.
     */
    private val binding: MarketMetalSupplyDemandAbleBinding =
        MarketMetalSupplyDemandAbleBinding.inflate(LayoutInflater.from(context), this)
    private var tableAdapter: TableContentAdapter? = null

    init {
        orientation = VERTICAL
        // Draws a 0.5 dp grey divider between table rows.
        binding.table.addItemDecoration(
            DivideItemDecoration(
                ScreenUtil.dp2px(0.5f),
                getColor(R.color.grey_3),
                0, 0,
                true
            )
        )
    }

    fun setData(data: BasicBean.SupplyDemandsBean) {
        val titleSub = mutableListOf<String>()
        val titleMain = mutableListOf<String>()

        // Column names come only from the first supply model, so every row's values are shown
        // under these names by position.
        if (data.goldSupplyModels.isNotEmpty()) {
            titleMain.addAll(
                data.goldSupplyModels.first().supplies.map {
                    it.name
                }
            )
        }

        if (data.goldDemandModels.isNotEmpty()) {
            titleSub.addAll(
                data.goldDemandModels.first().supplies.map {
                    it.name
                }
            )
        }

        // There is one header cell per column, blank except where a group begins. With 3 supply
        // and 2 demand columns the list has 5 cells, with the supply label at 0 and the demand
        // label at 3.
        val titleStrings = MutableList(titleSub.size + titleMain.size) {
            ""
        }
        if (titleMain.isNotEmpty()) {
            titleStrings[0] = BLResUtils.getString(R.string.vip_table_supply)
        }
        if (titleSub.isNotEmpty()) {
            titleStrings[titleMain.size] = BLResUtils.getString(R.string.vip_table_demand)
        }
        binding.title.setTitle("", titleStrings)

        // titleMain now lists supply names then demand names, the same order in which rightItems
        // joins a row's values.
        titleMain.addAll(titleSub)
        binding.titleSub.setTitle(
            BLResUtils.getString(R.string.vip_table_field_time),
            titleMain
        )

        // The adapter is built and linked only on the first call; later calls reuse it and just
        // resubmit rows.
        val adapter = tableAdapter ?: TableContentAdapter(binding.titleSub.recycleView).also {
            tableAdapter = it
            it.addLinkRecycleView(binding.title.recycleView)
            binding.table.setAdapter(it)
        }
        // Rows stop at the shorter list: 10 supply years and 8 demand years give 8 rows, each
        // labelled with the supply model's year.
        adapter.submitData(
            Array(
                min(
                    data.goldSupplyModels.size,
                    data.goldDemandModels.size
                )
            ) { pos ->
                SupplyDemandsTableRow(
                    data.goldSupplyModels.run {
                        get(pos).year
                    },
                    data.goldSupplyModels[pos].supplies,
                    data.goldDemandModels[pos].supplies
                )
            }.toList()
        )
    }

    class SupplyDemandsTableRow(
        val year: String,
        private val supply: List<BasicBean.SupplyDemandsBean.GoldSupplyModelsBean.SuppliesBeanX>,
        private val demands: List<BasicBean.SupplyDemandsBean.GoldDemandModelsBean.SuppliesBean>
    ) : ITableRow {

        /**
         * Cache of the built cells, filled on the first rightItems read and returned as is
         * afterwards.
         */
        private var items: MutableList<RightItem>? = null

        override val rightItems: List<RightItem> get() {
            items?.let {
                return it
            }

            return mutableListOf<RightItem>().also { listOf ->
                items = listOf

                supply.forEach {
                    listOf.add(RightItem(it.value))
                }

                // items was assigned just above, so this appends to the same list being returned.
                demands.forEach { demandsBean ->
                    items?.add(RightItem(demandsBean.value))
                }
            }
        }

        /**
         * The fixed left column shows the year; a new item is created on each read.
         */
        override val leftStationaryItem: RightItem get() {
            return RightItem(year)
        }
    }
}
