/*
 * Shows saved chat items as a RecyclerView list, choosing a text, audio or file row from each
 * item's collectionType, with every type not matched as text or audio falling back to the file
 * row. The adapter owns the mutable items list; submitData replaces it, addAll appends to it and
 * removeOfFirst deletes from it, each sending the matching change notification. When isChoice is
 * true, rows show a selection mark, and a tap flips the item's isSelect flag before calling
 * onClickItem. When isChoice is false, rows forward taps and long presses to the two callbacks.
 */
package com.evretra.bls.chat.collect.list.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.collect.bean.ChatCollectBean
import com.evretra.bls.chat.collect.bean.ChatCollectAudioExtensionBean
import com.evretra.bls.chat.common.untils.ChatFileUtils
import com.evretra.bls.chat.databinding.ChatItemCollectAudioListBinding
import com.evretra.bls.chat.databinding.ChatItemCollectFileListBinding
import com.evretra.bls.chat.databinding.ChatItemCollectTextListBinding
import com.evretra.bls.uilib.adapter.getDrawable
import com.evretra.bls.uilib.chat.bean.FXCollectType
import com.evretra.bls.uilib.utils.FileUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat

/**
 * 收藏列表
 *
 */
class CollectListAdapter(private val isChoice: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row positions index straight into this list, so any change made to it from outside must be
     * followed by a matching notify call.
     */
    var items: MutableList<ChatCollectBean> = mutableListOf()
    // 长按事件
    var onLongClickItem: ((ChatCollectBean) -> Unit)? = null
        set(value) {
            // Each bind captures the callback value current at that moment, so assigning a new
            // callback only reaches rows bound after the assignment.
            field = value
        }

    // 点击事件
    var onClickItem: ((ChatCollectBean) -> Unit)? = null
        set(value) {
            field = value
        }

    /**
     * 重新显示收藏列表
     */
    fun submitData(data: List<ChatCollectBean>) {
        // Copies the input, so later changes to the caller's list do not touch the adapter's list.
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    fun addAll(data: List<ChatCollectBean>) {
        // The old size is the first new position; for example, 10 items plus 3 added notifies
        // positions 10 to 12.
        val lastIndex = this.items.size
        this.items.addAll(data)
        notifyItemRangeInserted(lastIndex, data.size)
    }

    fun removeOfFirst(id:Long){
        // Only the first item with a matching id is removed, so duplicates stay; an id not found
        // gives -1 and nothing changes.
        items.indexOfFirst { it.id==id }.apply {
            if(this!=-1){
                items.removeAt(this)
                notifyItemRemoved(this)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null collectionType becomes 5. That value goes through the same when in
        // onCreateViewHolder, so it gets the text or audio row only if it equals one of those
        // constants, and the file row otherwise.
        return items[position].collectionType ?: 5
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the value from getItemViewType, so a row's layout follows the item's
        // collectionType.
        return when (viewType) {
            FXCollectType.TEXT -> {
                val binding = ChatItemCollectTextListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TextViewHolder(binding)
            }

            FXCollectType.AUDIO -> {
                val binding = ChatItemCollectAudioListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AudioViewHolder(binding)
            }

            else -> {
                // 其它类型按文件显示
                val binding = ChatItemCollectFileListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FileViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class follows from viewType, so exactly one branch below runs for each row.
        val bean = items[position]
        if (holder is FileViewHolder) {
            holder.bindData(bean, isChoice, onClickItem, onLongClickItem)
        } else if (holder is AudioViewHolder) {
            holder.bindData(bean, isChoice, onClickItem, onLongClickItem)
        } else if (holder is TextViewHolder) {
            holder.bindData(bean, isChoice, onClickItem, onLongClickItem)
        }
    }

    /**
     * 文本
     */
    class TextViewHolder(val binding: ChatItemCollectTextListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so every view and listener is set again on each bind; otherwise a
         * row would keep the previous item's state.
         */
        fun bindData(
            item: ChatCollectBean,
            isChoice: Boolean,
            onClickItem: ((ChatCollectBean) -> Unit)?,
            onLongClickItem: ((ChatCollectBean) -> Unit)?
        ) { // 内容
            binding.tvContent.text = item.content
            // 来源
            binding.tvSourceName.text = item.sourceName
            // 时间
            binding.tvTime.text = item.collectionTimeLang?.let {
                // A null collection time leaves the time text null instead of formatting.
                BLDateFormat.formatTime(it, BLDateFormat.formatYMD)
            }
            // In choice mode no long-press listener is set here; only taps are handled.
            if (isChoice) {
                binding.llSelect.visibility = View.VISIBLE
                // 查看数据数据，如果select 是true
                if (item.isSelect) {
                    // The mark is redrawn from the bean's isSelect, so the selection survives
                    // scrolling and rebinding.
                    binding.ivSelect.setImageDrawable(getDrawable(R.drawable.chat_ic_msg_choice_sel))
                } else {
                    binding.ivSelect.setImageDrawable(getDrawable(R.drawable.chat_ic_msg_choice))
                }

                binding.root.setOnClickListener {
                    // The bean is changed in place. The adapter's list holds the same object, so
                    // the new state shows on the next bind without a notify call.
                    item.isSelect = !item.isSelect
                    if (item.isSelect) {
                        binding.ivSelect.setImageDrawable(getDrawable(R.drawable.chat_ic_msg_choice_sel))
                    } else {
                        binding.ivSelect.setImageDrawable(getDrawable(R.drawable.chat_ic_msg_choice))
                    }
                    // The callback runs after the toggle, so it sees the updated isSelect.
                    onClickItem?.invoke(item)
                }
            } else {
                binding.llSelect.visibility = View.GONE
                binding.root.setOnClickListener {
                    onClickItem?.invoke(item)
                }
                binding.root.setOnLongClickListener {
                    onLongClickItem?.invoke(item)
                    // Returning true consumes the long press, so no tap is also delivered.
                    true
                }
            }
        }
    }

    /**
     * 语音
     */
    class AudioViewHolder(val binding: ChatItemCollectAudioListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Same bind pattern as the text row, with duration text in place of the content.
         */
        fun bindData(
            item: ChatCollectBean,
            isChoice: Boolean,
            onClickItem: ((ChatCollectBean) -> Unit)?,
            onLongClickItem: ((ChatCollectBean) -> Unit)?
        ) {
            // 语音
            val audioExt: ChatCollectAudioExtensionBean? = item.audioExtension
            // Empty text when there is no extension or no duration; otherwise the duration is
            // divided by 1000 and two apostrophes are appended.
            binding.tvAudio.text = if (audioExt?.duration!=null) {
                ((audioExt.duration!!).div(1000)).toString()+"''"
            } else ""
            // 来源
            binding.tvSourceName.text = item.sourceName
            // 时间
            binding.tvTime.text = item.collectionTimeLang?.let {
                BLDateFormat.formatTime(it, BLDateFormat.formatYMD)
            }
            // Same selection handling as the text row: the mark is shown and taps toggle isSelect
            // before the callback runs.
            if (isChoice) {
                binding.llSelect.visibility = View.VISIBLE
                // 查看数据数据，如果select 是true
                if (item.isSelect) {
                    binding.ivSelect.setImageDrawable(getDrawable(R.drawable.chat_ic_msg_choice_sel))
                } else {
                    binding.ivSelect.setImageDrawable(getDrawable(R.drawable.chat_ic_msg_choice))
                }

                binding.root.setOnClickListener {
                    item.isSelect = !item.isSelect
                    if (item.isSelect) {
                        binding.ivSelect.setImageDrawable(getDrawable(R.drawable.chat_ic_msg_choice_sel))
                    } else {
                        binding.ivSelect.setImageDrawable(getDrawable(R.drawable.chat_ic_msg_choice))
                    }
                    onClickItem?.invoke(item)
                }
            } else {
                // In normal mode the mark is hidden and both tap and long press reach the
                // callbacks.
                binding.llSelect.visibility = View.GONE
                binding.root.setOnClickListener {
                    onClickItem?.invoke(item)
                }
                binding.root.setOnLongClickListener {
                    onLongClickItem?.invoke(item)
                    true
                }
            }
        }
    }

    /**
     * 文件
     */
    class FileViewHolder(val binding: ChatItemCollectFileListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The icon is chosen from the extension of the content string, not from name, which is
         * what the title shows.
         */
        fun bindData(
            item: ChatCollectBean,
            isChoice: Boolean,
            onClickItem: ((ChatCollectBean) -> Unit)?,
            onLongClickItem: ((ChatCollectBean) -> Unit)?
        ) { // 显示图标，根据地址后缀来判断显示小图标
            val fileName = ChatFileUtils.getFileExt(item.content)
            // A picture extension loads the thumbnail URL into the icon view; any other extension
            // gets a static icon for its type.
            if (ChatFileUtils.isPicture(fileName)) {
                ImageLoadUtils.showImageView(
                    itemView.context,
                    item.fileExtension?.thumbnailUrl,
                    binding.ivType
                )
            } else {
                ChatFileUtils.showFileIcon(binding.ivType, fileName)
            }
            // title
            binding.tvTitle.text = item.name
            // 大小
            binding.tvSubTitle.text = FileUtils.toFileSize(item.fileExtension?.size?.toLong() ?: 0L)
            // 来源
            binding.tvSourceName.text = item.sourceName
            // 时间
            binding.tvTime.text = item.collectionTimeLang?.let {
                // A missing extension or size is shown as 0 through toFileSize, as is a missing
                // time through the null check here.
                BLDateFormat.formatTime(it, BLDateFormat.formatYMD)
            }
            if (isChoice) {
                binding.llSelect.visibility = View.VISIBLE
                // 查看数据数据，如果select 是true
                if (item.isSelect) {
                    binding.ivSelect.setImageDrawable(getDrawable(R.drawable.chat_ic_msg_choice_sel))
                } else {
                    binding.ivSelect.setImageDrawable(getDrawable(R.drawable.chat_ic_msg_choice))
                }

                // Same toggle-then-callback order as the other rows, so the callback always sees
                // the new isSelect value.
                binding.root.setOnClickListener {
                    item.isSelect = !item.isSelect
                    if (item.isSelect) {
                        binding.ivSelect.setImageDrawable(getDrawable(R.drawable.chat_ic_msg_choice_sel))
                    } else {
                        binding.ivSelect.setImageDrawable(getDrawable(R.drawable.chat_ic_msg_choice))
                    }
                    onClickItem?.invoke(item)
                }
            } else {
                binding.llSelect.visibility = View.GONE
                binding.root.setOnClickListener {
                    onClickItem?.invoke(item)
                }
                // Set only when isChoice is false; returning true stops the long press from also
                // counting as a tap.
                binding.root.setOnLongClickListener {
                    onLongClickItem?.invoke(item)
                    true
                }
            }
        }
    }
}
