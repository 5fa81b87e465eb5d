/*
 * Shows crude-oil basics as a RecyclerView of cards, a production card and a shipping card, all
 * filled from the one OilBasicBean given to the adapter. getItemViewType returns the type stored
 * in each ItemBean, onCreateViewHolder inflates the matching layout, and onBindViewHolder calls
 * that holder's bindData. bindData fills the title views, tables and chart in a fixed order. Each
 * holder owns flat header and cell lists, which it clears and refills on every bind, and keeps its
 * dropdown choice in selectIndex fields. Choosing from a dropdown dialog changes that index and
 * rebuilds only the affected table or chart, reading basicBean again.
 */
package com.evretra.bls.market.detail.main.tab.oil.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.detail.main.tab.oil.entity.ItemBean
import com.evretra.bls.uilib.chart.MajorCountryModelsBean
import com.evretra.bls.uilib.entity.OilBasicBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ChartBottomView
import com.evretra.bls.uilib.widget.SlideTableView
import com.evretra.bls.uilib.widget.StackedBarChartPanel
import com.evretra.bls.uilib.widget.TableChartTitleView
import com.evretra.bls.uilib.widget.TableView
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter
import com.evretra.commonlib.utils.LogUtil
import com.github.mikephil.charting.charts.BarChart
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLResUtils
import java.io.Serializable

/**
 * basicBean is a private val, so the reference can't be swapped after construction; every holder
 * reads it directly on each bind or dialog choice, and notifyData only rebuilds the item list and
 * rebinds against the same bean.
 */
class OilBasicsAdapter(private val context: Context, private val basicBean: OilBasicBean?) :
  ListDataAdapter<RecyclerView.ViewHolder, OilBasicBean>() {
  /**
   * These values must match the type numbers given to the ItemBeans below, because getItemViewType
   * returns ItemBean.type and onCreateViewHolder compares it with TYPE_PRODUCTION.
   */
  companion object {
    private const val TYPE_PRODUCTION = 0
    private const val TYPE_SHIPPING = 1
  }

  /**
   * Type 0 equals TYPE_PRODUCTION and type 1 equals TYPE_SHIPPING; changing one side without the
   * other swaps or breaks the card layouts.
   */
  private val typeProduction = ItemBean(0)
  private val typeShipping = ItemBean(1)

  /**
   * Kept mutable because notifyData clears and refills this same list instance; getItemCount and
   * getItemViewType both read it.
   */
  private val itemBeans = ItemBean.create(typeProduction, typeShipping)

  /**
   * Recreates the item list from the same two ItemBeans and forces a full refresh, so every
   * visible holder runs bindData again and rereads basicBean.
   */
  @android.annotation.SuppressLint("NotifyDataSetChanged")
  fun notifyData() {
    itemBeans.clear()
    val create = ItemBean.create(typeProduction, typeShipping)
    itemBeans.addAll(create)

    notifyDataSetChanged()
  }

  /**
   * Only type 0 gets the production layout; any other view type falls to the shipping layout and
   * ShippingHolder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == TYPE_PRODUCTION) {
      val production =
        LayoutInflater.from(parent.context).inflate(R.layout.market_item_oil_basics_production,
          parent, false)
      ProductionHolder(production)
    } else {
      val shipping =
        LayoutInflater.from(parent.context).inflate(R.layout.market_item_oil_basics_shipping,
          parent, false)
      ShippingHolder(shipping)
    }
  }

  /**
   * The position is not used: each holder type knows which section of basicBean it draws, so
   * dispatch by holder class is enough.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    when (holder) {
      is ProductionHolder -> {
        holder.bindData()
      }
      is ShippingHolder -> {
        holder.bindData()
      }
      else -> {
      }
    }
  }

  override fun getItemCount(): Int {
    return itemBeans.size
  }

  override fun getItemViewType(position: Int): Int {
    return itemBeans[position].type
  }

  /**
   * Production card with three tables: an OPEC survey slide table, a top-five ranking table
   * switchable through a two-option dialog, and an oil rig count table.
   */
  inner class ProductionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val topView = itemView.findViewById<TextView>(R.id.top_view)
    private val tableTitleView1 = itemView.findViewById<TableChartTitleView>(R.id.table_title_view1)

    val tableTitleView2 = itemView.findViewById<TableChartTitleView>(R.id.table_title_view2)
    private val tableTitleView3 = itemView.findViewById<TableChartTitleView>(R.id.table_title_view3)

    private val tableView1 = itemView.findViewById<SlideTableView>(R.id.table_view1)
    private val tableView2 = itemView.findViewById<TableView>(R.id.table_view2)
    private val tableView3 = itemView.findViewById<TableView>(R.id.table_view3)
    val tvTitleExplanation = itemView.findViewById<TextView>(R.id.tv_title_explanation)

    /**
     * initTableTitleView2Data sets this back to 0 on every bind, so rebinding drops an earlier
     * dialog choice.
     */
    var selectIndex = 0 //pop选择的下标

    /**
     * Cell lists are flat and row-major: each row appends one cell per header in header order.
     * titles/data feed the fixed column of tableView1, titles2/data2 its scrolling part,
     * titles3/data3 tableView2 and titles4/data4 tableView3.
     */
    var titles = mutableListOf<String>()
    var titles2 = mutableListOf<String>()
    var titles3 = mutableListOf<String>()
    var titles4 = mutableListOf<String>()
    var data = mutableListOf<String>()
    var data2 = mutableListOf<String>()
    /**
     * Nullable because a rank entry with ranking 0 gets a null rank cell.
     */
    var data3 = mutableListOf<String?>()
    var data4 = mutableListOf<String>()

    var yieldReqsBeans: List<OilBasicBean.CrudeOilProductionBean.YieldReqsBean>? =
      mutableListOf()                 //产量达标
    var yieldRankModelsBeans: List<OilBasicBean.CrudeOilProductionBean.YieldRankModelsBean>? =
      mutableListOf()
    /**
     * Holder-owned buffer, never reassigned here; clickSelectShowTableData clears it and copies
     * the chosen model's ranks into it, so it relies on this initial empty list.
     */
    var yieldRanksBeans: MutableList<OilBasicBean.CrudeOilProductionBean.YieldRankModelsBean.YieldRanksBean>? =
      mutableListOf()           //具体表格数据
    var rigPriceModelsBeans: List<OilBasicBean.CrudeOilProductionBean.RigPriceModelsBean>? =
      mutableListOf() //油井数量

    /**
     * Built lazily on the first bind and then reused, so the two option names are resolved only
     * once per holder.
     */
    private var listDialogBeans: MutableList<ListDialogBean>? = null
    /**
     * Each init step works on its own lists and view, so the order only decides which part of the
     * card is filled first.
     */
    fun bindData() {

      initTopViewData()
      initTableTitleView1Data()
      initTableTitleView2Data()
      initTableTitleView3Data()

    }

    /**
     * Rig count table: three headers and three cells per rigPriceModels entry, so two entries give
     * six cells, laid out as two rows. If any link in the null chain is missing, only the headers
     * are shown, since data4 was just cleared.
     */
    private fun initTableTitleView3Data() {
      tableTitleView3.setTableChartTitle(BLResUtils.getString(R.string.vip_crude_oil_crude_rig_count_detail))
      tableTitleView3.getTitleView().setTextColor(BLResUtils.getColor(R.color.black))
      tableTitleView3.showVTitleType(false)
      tableTitleView3.setTitleTypeColor(BLResUtils.getColor(R.color.black),
        BLResUtils.getColor(R.color.black))

      tableTitleView3.showTableChartMore(true, View.OnClickListener {
        PageJumpUtil.startOilPriceActivity()
      })
      titles4.clear()
      data4.clear()
      titles4.add(BLResUtils.getString(R.string.vip_table_period_of_time))
      titles4.add(BLResUtils.getString(R.string.vip_table_American_oil_rig))
      titles4.add(BLResUtils.getString(R.string.vip_table_wti_oil))

      // Checks each level before reading rigPriceModels; rigPriceModelsBeans keeps its last value
      // when the check fails.
      if (null != basicBean && null != basicBean.crudeOilProduction && null != basicBean.crudeOilProduction.rigPriceModels) {
        rigPriceModelsBeans = basicBean.crudeOilProduction.rigPriceModels
        rigPriceModelsBeans?.let {
          for (j in 0 until it.size) {
            data4.add(rigPriceModelsBeans!![j].timeSpan)
            data4.add(rigPriceModelsBeans!![j].oilRig)
            data4.add(rigPriceModelsBeans!![j].wtiCrude)
          }
        }
      }

      // The table widgets receive color resource IDs here, while the title views above receive
      // colors already resolved by BLResUtils.getColor.
      tableView3.setTexColor(R.color.color_8E939D)
      tableView3.setWhiteMode()
      tableView3.setTableBackground(R.color.color_F5F5F6)
      tableView3.setData(titles4, data4)
    }

    /**
     * Top-five table: sets up the type dropdown, resets the choice to the first option with its
     * matching explanation text, then loads model 0 into tableView2.
     */
    private fun initTableTitleView2Data() {
      tableTitleView2.setTableChartTitle(BLResUtils.getString(R.string.vip_crude_oil_the_top_five))
      tableTitleView2.getTitleView().setTextColor(BLResUtils.getColor(R.color.black))
      tableTitleView2.getTypeView().setTextColor(BLResUtils.getColor(R.color.black))
      tableTitleView2.showVTitleType(true, View.OnClickListener {
        showSelectDialog(selectIndex)
      })
      tableTitleView2.showTableChartMore(false)
      tableTitleView2.setTitleTypeColor(BLResUtils.getColor(R.color.black),
        BLResUtils.getColor(R.color.black))
      tvTitleExplanation.text =
        BLResUtils.getString(R.string.vip_crude_oil_data_include_oil)
      // Two options, in this order; their positions are the indices later passed to initTableData
      // and so select yieldRankModels by the same index.
      if (listDialogBeans == null) {
        listDialogBeans = mutableListOf()
        val dialogBean1 = ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_opec))
        val dialogBean2 = ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_not_opec))
        listDialogBeans?.add(dialogBean1)
        listDialogBeans?.add(dialogBean2)
      }

      // Header label, explanation text and table data are all reset to option 0 together, so they
      // can't disagree after a rebind.
      selectIndex = 0
      tableTitleView2.showType(listDialogBeans!![0].name)

      initTableData(0)
    }

    /**
     * Survey table: one fixed header (country/region) and seven scrolling headers, the first being
     * the publishTime of the first yieldReqs entry. When the list is null or empty,
     * tableView1.setData is not called.
     */
    private fun initTableTitleView1Data() {
      tableTitleView1.setTableChartTitle(BLResUtils.getString(R.string.vip_crude_oil_opec_survey))
      tableTitleView1.titleView.setTextColor(BLResUtils.getColor(R.color.black))

      tableTitleView1.showVTitleType(false)
      tableTitleView1.showTableChartMore(true, View.OnClickListener {
        PageJumpUtil.startOpecSurvey(basicBean as Serializable?)
      })
      titles.clear()
      titles2.clear()
      data.clear()
      data2.clear()
      if (basicBean != null) {
        yieldReqsBeans = basicBean.crudeOilProduction.yieldReqs
        if (!yieldReqsBeans.isNullOrEmpty()) {
          titles.add(BLResUtils.getString(R.string.vip_table_country_region))
          // The "latest" column is labelled by the first entry's publish time instead of a fixed
          // string.
          titles2.add(yieldReqsBeans!![0].publishTime)
          titles2.add(BLResUtils.getString(R.string.news_previous_str))
          titles2.add(BLResUtils.getString(R.string.vip_table_production_base))
          titles2.add(BLResUtils.getString(R.string.vip_table_promised_production_cuts))
          titles2.add(BLResUtils.getString(R.string.vip_table_reduced_production_achieved))
          titles2.add(BLResUtils.getString(R.string.vip_table_compllance))
          titles2.add(BLResUtils.getString(R.string.vip_table_implled_target))

          // This reads at most the first five entries.
          // Each row adds one fixed-column cell and seven scrolling cells, one for each titles2
          // header.
          for (i in 0 until minOf(5, yieldReqsBeans!!.size)) {
            data.add(yieldReqsBeans!![i].country)
            data2.add(yieldReqsBeans!![i].latest)
            data2.add(yieldReqsBeans!![i].previous)
            data2.add(yieldReqsBeans!![i].cutProduction)
            data2.add(yieldReqsBeans!![i].promiseProduction)
            data2.add(yieldReqsBeans!![i].realizeProduction)
            data2.add(yieldReqsBeans!![i].compllance)
            data2.add(yieldReqsBeans!![i].mplledTarget)
          }

          tableView1.setTableTextColor(R.color.color_8E939D)
          tableView1.setTableBg(R.color.color_F5F5F6)
          tableView1.setWhiteMode()
          // Example: three entries give data three cells and data2 twenty-one cells, seven per row
          // matching the seven titles2 headers.
          tableView1.setData(titles, data, titles2, data2)
        }
      }
    }

    private fun initTopViewData() {
      topView.text = BLResUtils.getString(R.string.vip_crude_oil_output)
    }

    /**
     * Fills data3 for the chosen model first, then rebuilds four headers: rank, country/region, a
     * latest-output header made from publishTime plus the units string, and percentage. That
     * matches the four cells per row. The units header always uses the first rank of model 0,
     * whatever index is chosen.
     */
    private fun initTableData(index: Int) {
      //OPEC 和非Opec
      if (basicBean != null) {
        yieldRankModelsBeans = basicBean.crudeOilProduction.yieldRankModels
        clickSelectShowTableData(index)
        titles3.clear()
        titles3.add(BLResUtils.getString(R.string.vip_table_rank))
        titles3.add(BLResUtils.getString(R.string.vip_table_country_region))
        // When rank models are null, data3 was left empty by clickSelectShowTableData and only
        // three headers are added.
        if (null != yieldRankModelsBeans) {
          titles3.add(
            yieldRankModelsBeans!![0].yieldRanks[0].publishTime + BLResUtils.getString(R.string.vip_table_millions_of_barrels_per_day))
        }
        titles3.add(BLResUtils.getString(R.string.vip_table_percentage_of_Opec_production))
      }
      // Styling and setData run even when basicBean is null, using whatever titles3 and data3 then
      // hold.
      tableView2.setTexColor(R.color.color_8E939D)
      tableView2.setWhiteMode()
      tableView2.setTableBackground(R.color.color_F5F5F6)

      tableView2.setData(titles3, data3)
    }

    /**
     * Copies the ranks of model index into yieldRanksBeans and flattens four cells per rank.
     * Example: rankings 1 and 0 give ["1", c1, l1, p1, null, c2, l2, p2], so the second row has an
     * empty rank cell.
     */
    private fun clickSelectShowTableData(index: Int) {
      yieldRanksBeans!!.clear()
      data3.clear()
      if (null != yieldRankModelsBeans) {
        yieldRanksBeans!!.addAll(yieldRankModelsBeans!![index].yieldRanks)

        if (null != yieldRanksBeans) {
          for (j in 0 until yieldRanksBeans!!.size) {
            if (yieldRanksBeans!![j].ranking == 0) {
              data3.add(null)
              data3.add(yieldRanksBeans!![j].country)
              data3.add(yieldRanksBeans!![j].latest)
              data3.add(yieldRanksBeans!![j].percentage)

            } else {
              data3.add(yieldRanksBeans!![j].ranking.toString())
              data3.add(yieldRanksBeans!![j].country)
              data3.add(yieldRanksBeans!![j].latest)
              data3.add(yieldRanksBeans!![j].percentage)
            }
          }
        }
        else{
          data3.add(null)
        }
      }
    }

    //popuWind 2
    private fun showSelectDialog(index: Int) {
      tableTitleView2.showIconRotation()
      ListWithArrowDialog(context).builder().setDependView(tableTitleView2.icon)
        .setData(listDialogBeans, index, object : ListDialogListener {
          override fun dismiss() {
            tableTitleView2.showIcon()
          }

          override fun clickItem(selectIndex: Int, bean: ListDialogBean) {
            // The qualified this is needed because the callback parameter is also named
            // selectIndex and would otherwise shadow the holder field.
            this@ProductionHolder.selectIndex = selectIndex
            if (selectIndex == 0) {
              tvTitleExplanation.text =
                BLResUtils.getString(R.string.vip_crude_oil_data_include_oil)
            } else {
              tvTitleExplanation.text =
                BLResUtils.getString(R.string.vip_crude_oil_data_title_explanation)
            }
            tableTitleView2.showType(bean.name)
            initTableData(selectIndex)
          }

        }).show()
    }
  }

  /**
   * Shipping card with two sections: a stacked bar chart for one region of majorCountryModels with
   * zone labels underneath, and a tanker floating slide table switched among three ship-type
   * options.
   */
  inner class ShippingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val topView = itemView.findViewById<TextView>(R.id.top_view)
    private val barChart = itemView.findViewById<BarChart>(R.id.barChart)

    val tableTitleView1 = itemView.findViewById<TableChartTitleView>(R.id.table_title_view1)
    val tableTitleView2 = itemView.findViewById<TableChartTitleView>(R.id.table_title_view2)
    private val slideTableView = itemView.findViewById<SlideTableView>(R.id.slide_table_view)
    private val chartBottomView = itemView.findViewById<ChartBottomView>(R.id.chartBottomView)
    /**
     * selectIndex1 drives the chart's region dialog and selectIndex the tanker table's dialog.
     * Unlike ProductionHolder, neither is reset in bindData, so a rebind keeps both choices.
     */
    var selectIndex1 = 0
    var selectIndex = 0

    var titles = mutableListOf<String>()
    var titles2 = mutableListOf<String>()
    var data = mutableListOf<String>()
    var data2 = mutableListOf<String>()

    /**
     * listDialogBeans1 holds one option per non-null region of majorCountryModels;
     * listDialogBeans2 holds three fixed ship types. Both are built once per holder.
     */
    private var listDialogBeans1: MutableList<ListDialogBean>? = null
    private var listDialogBeans2: MutableList<ListDialogBean>? = null

    var majorCountriesBeans: List<MajorCountryModelsBean.MajorCountriesBean> = mutableListOf()
    var yearTrafficsBeans: List<MajorCountryModelsBean.MajorCountriesBean.YearTrafficsBean> =
      mutableListOf()
    var tankerFloatingModelsBeans: List<OilBasicBean.CrudeOilShippingBean.TankerFloatingModelsBean> =
      mutableListOf()
    var tankerFloatingsBeans: MutableList<OilBasicBean.CrudeOilShippingBean.TankerFloatingModelsBean.TankerFloatingsBean>? =
      mutableListOf()

    fun bindData() {

      initTopView()
      initTableTitleView1Data()
      initTableTitleView2Data()
    }

    /**
     * listDialogBeans2 must exist before initTableData runs, because clickSelectShowTableData
     * reads listDialogBeans2[index].name for the ship-type column.
     */
    private fun initTableTitleView2Data() {
      tableTitleView2.setTableChartTitle(BLResUtils.getString(R.string.vip_crude_oil_tanker_float))
      tableTitleView2.getTitleView().setTextColor(BLResUtils.getColor(R.color.black))
      tableTitleView2.getTypeView().setTextColor(BLResUtils.getColor(R.color.black))
      tableTitleView2.setTitleTypeColor(BLResUtils.getColor(R.color.black),
        BLResUtils.getColor(R.color.black))
      tableTitleView2.showVTitleType(true, View.OnClickListener {
        showSelectDialog2(selectIndex)
      })

      tableTitleView2.showTableChartMore(true, View.OnClickListener {
        PageJumpUtil.startOilFloat()
      })
      if (null == listDialogBeans2) {
        listDialogBeans2 = mutableListOf()
        val dialogBean21 =
          ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_large_oil_tankers))
        val dialogBean22 =
          ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_the_suez_type))
        val dialogBean23 = ListDialogBean(BLResUtils.getString(R.string.vip_crude_oil_Fus_type))
        listDialogBeans2?.add(dialogBean21)
        listDialogBeans2?.add(dialogBean22)
        listDialogBeans2?.add(dialogBean23)
      }
      // The label follows the kept selectIndex, so after a rebind it still names the table being
      // shown.
      tableTitleView2.showType(listDialogBeans2!![selectIndex].name)
      initTableData(selectIndex)

    }

    /**
     * Chart section: initChartData runs before the region options are built, since the chart reads
     * basicBean directly and not the dialog list.
     */
    private fun initTableTitleView1Data() {
      tableTitleView1.setTableChartTitle(BLResUtils.getString((R.string.vip_crude_oil_transport)))
      tableTitleView1.getTitleView().setTextColor(BLResUtils.getColor(R.color.black))
      tableTitleView1.getTypeView().setTextColor(BLResUtils.getColor(R.color.black))
      tableTitleView1.setTitleTypeColor(BLResUtils.getColor(R.color.black),
        BLResUtils.getColor(R.color.black))
      tableTitleView1.showVTitleType(true, View.OnClickListener { showSelectDialog1(selectIndex1) })

      tableTitleView1.showTableChartMore(true,
        View.OnClickListener { PageJumpUtil.startOilTransport(basicBean as Serializable?) })

      initChartData(selectIndex1)

      // This whole block, including the showType label, runs only on the first bind; later binds
      // leave listDialogBeans1 and the label as they were.
      if (null == listDialogBeans1) {
        listDialogBeans1 = mutableListOf()
        if (basicBean != null
          && !BLCollectionUtils.isEmpty(setOf(basicBean))
          && !BLCollectionUtils.isEmpty(setOf(basicBean.crudeOilShipping))
          && !BLCollectionUtils.isEmpty(basicBean.crudeOilShipping?.majorCountryModels)) {

          // The label is set to option 0 after each option is added, so it ends on the first
          // region's name.
          for (i in 0 until (basicBean.crudeOilShipping?.majorCountryModels!!.size)) {
            if (basicBean.crudeOilShipping?.majorCountryModels!![i] != null) {

              val dialogBean1 = ListDialogBean(
                basicBean.crudeOilShipping!!.majorCountryModels[i].region)
              listDialogBeans1!!.add(dialogBean1)
              listDialogBeans1.let {
                if (listDialogBeans1!![0] != null) {
                  tableTitleView1.showType(listDialogBeans1!![0].name)
                }
              }
            }
          }
        }
      }
    }

    /**
     * Wraps barChart in a new StackedBarChartPanel on each call, feeds it the region model at
     * selectIndex, fills the bottom labels from the same model, and installs the touch handler.
     */
    private fun initChartData(selectIndex: Int) {
      if (basicBean != null) {
        if (null != basicBean.crudeOilShipping && null != basicBean.crudeOilShipping.majorCountryModels) {
          basicBean.crudeOilShipping.majorCountryModels[selectIndex]
        }
      }

      val stackedBarChartPanel = StackedBarChartPanel(barChart, context)
      stackedBarChartPanel.setData(basicBean?.crudeOilShipping?.majorCountryModels?.get(selectIndex))

      val majorCountryModels = basicBean?.crudeOilShipping?.majorCountryModels
      if (majorCountryModels != null) {
        initChartBottomViewData(majorCountryModels[selectIndex])
      }
      // While the chart is zoomed in, parents are told not to intercept the touch so drags pan the
      // chart; once it is fully zoomed out, parents such as the list can scroll again. Returning
      // false lets the chart still handle the event.
      barChart.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
          barChart.requestDisallowInterceptTouchEvent(!barChart.isFullyZoomedOut)
          return false
        }

      })
    }

    /**
     * Builds one label per yearTraffics zone for each country; a null or empty zone becomes the
     * text "null". Any empty country or entry returns at once, skipping all later countries. With
     * several countries, the last one processed sets the final labels.
     */
    private fun initChartBottomViewData(majorCountryModelsBean: MajorCountryModelsBean?) {
      if (null == majorCountryModelsBean) {
        return
      }
      majorCountriesBeans = majorCountryModelsBean.majorCountries

      if (BLCollectionUtils.isEmpty(majorCountriesBeans)) {
        return
      }
      for (i in 0 until majorCountriesBeans.size) {
        if (BLCollectionUtils.isEmpty(setOf(majorCountriesBeans[i]))) {
          return
        }
        yearTrafficsBeans = majorCountriesBeans[i].yearTraffics
        // Sized from yearTraffics before the emptiness check; slots not yet filled stay null.
        val name = arrayOfNulls<String>(yearTrafficsBeans.size)
        if (BLCollectionUtils.isEmpty(yearTrafficsBeans)) {
          return
        }
        for (j in 0 until yearTrafficsBeans.size) {
          if (BLCollectionUtils.isEmpty(setOf(yearTrafficsBeans[j]))) {
            return
          }
          if (null != yearTrafficsBeans[j]?.zone && "" != yearTrafficsBeans[j]!!.zone) {
            name[j] = yearTrafficsBeans[j]!!.zone
          } else {
            name[j] = "null"
          }

          // Called inside the inner loop, so each call passes the array filled so far; the last
          // call for a country carries all its labels.
          chartBottomView.setGridChartBottomView(name, 3)
        }
      }
    }

    /*init */
    private fun initTopView() {
      topView.text = BLResUtils.getString(R.string.vip_crude_oil_shipping)
    }

    /**
     * Tanker table: refills data and data2 only when tankerFloatingModels is present, then
     * rebuilds one fixed header (ship number) and seven scrolling headers, matching the seven
     * data2 cells per ship.
     */
    private fun initTableData(index: Int) {
      if (basicBean != null) {
        basicBean.crudeOilShipping?.let { oilShippingBean ->
          if (null != oilShippingBean.tankerFloatingModels) {
            tankerFloatingModelsBeans = oilShippingBean.tankerFloatingModels
            clickSelectShowTableData(index)
          }
        }
      }

      titles.clear()
      titles2.clear()
      titles.add(BLResUtils.getString(R.string.vip_table_ship_number))
      titles2.add(BLResUtils.getString(R.string.vip_table_ships_name))
      titles2.add(BLResUtils.getString(R.string.vip_table_ships_type))
      titles2.add(BLResUtils.getString(R.string.vip_table_weight_tonnage))
      titles2.add(BLResUtils.getString(R.string.vip_table_full_tonnage))
      titles2.add(BLResUtils.getString(R.string.vip_table_start_time))
      titles2.add(BLResUtils.getString(R.string.vip_table_end_of_time))
      titles2.add(BLResUtils.getString(R.string.vip_table_time_of_duration))
      slideTableView.setTableTextColor(R.color.color_8E939D)
      slideTableView.setTableBg(R.color.color_F5F5F6)
      slideTableView.setWhiteMode()
      slideTableView.setData(titles, data, titles2, data2)
    }

    /**
     * Rows are built only when index is within tankerFloatingModels; otherwise data and data2 stay
     * empty. Each ship adds its number to data and seven cells to data2; an empty lastPositionTime
     * shows the market_value_default string instead.
     */
    private fun clickSelectShowTableData(index: Int) {
      tankerFloatingsBeans!!.clear()
      data.clear()
      data2.clear()
      if (tankerFloatingModelsBeans.size > index) {
        tankerFloatingsBeans!!.addAll(tankerFloatingModelsBeans[index].tankerFloatings)

        if (null != tankerFloatingsBeans) {
          for (j in 0 until tankerFloatingsBeans!!.size) {
            data.add(tankerFloatingsBeans!![j].shipNumber)
            data2.add(tankerFloatingsBeans!![j].name)
            // The type cell is the dialog option name, not a ship field, so model index i is
            // labelled with option i.
            data2.add(listDialogBeans2!![index].name)
            data2.add(tankerFloatingsBeans!![j].loadTonnage)
            data2.add(tankerFloatingsBeans!![j].carryingCapacity)
            data2.add(tankerFloatingsBeans!![j].departureTime)
            if (TextUtils.isEmpty(tankerFloatingsBeans!![j].lastPositionTime)) {
              data2.add(BLResUtils.getString(R.string.market_value_default))
            } else {
              data2.add(tankerFloatingsBeans!![j].lastPositionTime)
            }
            data2.add(tankerFloatingsBeans!![j].days)
          }
        }
      }
    }

    //PopupWindow 2
    private fun showSelectDialog2(index: Int) {
      tableTitleView2.showIconRotation()
      ListWithArrowDialog(context).builder().setDependView(tableTitleView2.icon)
        .setData(listDialogBeans2, index, object : ListDialogListener {
          override fun dismiss() {
            tableTitleView2.showIcon()
          }

          override fun clickItem(selectIndex: Int, bean: ListDialogBean) {
            this@ShippingHolder.selectIndex = selectIndex
            tableTitleView2.showType(bean.name)
            initTableData(selectIndex)
          }

        }).show()
    }

    //PopupWindow 1
    private fun showSelectDialog1(index: Int) {
      tableTitleView1.showIconRotation()
      ListWithArrowDialog(context).builder().setDependView(tableTitleView1.icon)
        .setData(listDialogBeans1, index, object : ListDialogListener {
          override fun dismiss() {
            tableTitleView1.showIcon()
          }

          override fun clickItem(selectIndex: Int, bean: ListDialogBean) {
            selectIndex1 = selectIndex
            tableTitleView1.showType(bean.name)
            LogUtil.d("initChartData", "initChartData:$selectIndex")
            initChartData(selectIndex)
          }
        }).show()
    }
  }
}
