/*
 * Shows a one-row filter header with the current time-range label and type label, plus three
 * clickable areas. The labels start from string resources, and setTimeText or setTypeText replaces
 * them, each triggering a rebind. The time and type click handlers live in the adapter. The holder
 * receives lambdas that read those fields when clicked, so setCallback may be called before or
 * after the row is created.
 */
package com.evretra.bls.vip.niu.list.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.SignalViewNiuRankListFilterBinding
import com.galvenia.common.utils.BLResUtils

class NiuRankListTitleFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both callbacks are null until setCallback is called; a click before that does nothing.
     */
    private var timeCallback: (() -> Unit)? = null
    private var typeCallback: (() -> Unit)? = null
    fun setCallback(
        timeCallback: () -> Unit,
        typeCallback: () -> Unit,
    ) {
        this.timeCallback = timeCallback
        this.typeCallback = typeCallback
    }

    private var time = BLResUtils.getString(R.string.fx_common_niu_nearly_six_months)
    private var type = BLResUtils.getString(R.string.niu_common_twr)
    fun setTimeText(text: String) {
        this.time = text
        notifyDataSetChanged()
    }

    fun setTypeText(text: String) {
        this.type = text
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SignalViewNiuRankListFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder gets wrappers that read the fields at click time, not the current values.
        // This lets callbacks set later still take effect.
        return TitleRankViewHolder(binding, {
            timeCallback?.invoke()
        }, {
            typeCallback?.invoke()
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleRankViewHolder) {
            // Both labels are written on every bind, so each setter call refreshes the whole row.
            holder.setText(time, type)
        }
    }

    override fun getItemCount(): Int {
        // Always exactly one row; this adapter has no show toggle.
        return 1
    }


    class TitleRankViewHolder(
        val binding: SignalViewNiuRankListFilterBinding, timeCallback: () -> Unit,
        typeCallback: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.llFilterTime.setOnClickListener {
                timeCallback.invoke()
            }
            binding.llFilterType.setOnClickListener {
                typeCallback.invoke()
            }
            // Opens a Flutter route with an empty argument map directly, without going through the
            // adapter's callbacks.
            binding.llFilterAll.setOnClickListener {
                BlsFlutter.openFlutterActivity(
                    "/niu/ranking/NiuPersonFilterPage",
                    emptyMap()
                )
            }
        }

        fun setText(timeText: String, typeText: String) {
            binding.tvFilterTime.text = timeText
            binding.tvFilterType.text = typeText
        }
    }


}
