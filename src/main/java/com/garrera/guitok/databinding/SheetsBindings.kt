/*
 * Binds five sheet screens and one note row, looking up each view once when the binding object is
 * built. requireViewById throws IllegalArgumentException for a missing id, so a layout mismatch
 * fails at construction rather than on first use. @JvmField and @JvmStatic let Java read plain
 * fields and call bind or inflate statically. The screen bindings inflate with a null parent,
 * while FragmentBelrazoBinding and SheetNoteItemBinding wrap a view that already exists.
 */
package com.garrera.guitok.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garrera.guitok.R
import com.garrera.guitok.widget.RecordRoundProgressView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

// View bindings of the sheet screens written for this project (layouts fragment_belrazo, activity_rank_list,
// activity_rank_detail, activity_sheet_note_detail, dialog_record), in the form the generated ones take.

class FragmentBelrazoBinding(private val rootView: View) : ViewBinding {
    /**
     * Property initializers run in declaration order inside the constructor, so all lookups happen
     * at once. Building a new binding repeats every one of them.
     */
    @JvmField val ivSearch: ImageView = rootView.requireViewById(R.id.iv_search)
    @JvmField val refreshLayout: SmartRefreshLayout = rootView.requireViewById(R.id.refreshLayout)
    @JvmField val recyclerView: RecyclerView = rootView.requireViewById(R.id.recyclerView)
    override fun getRoot() = rootView
    /**
     * Only bind is offered, so the fragment layout is inflated elsewhere and passed in, as
     * BelraZoFragment does with requireView().
     */
    companion object { @JvmStatic fun bind(view: View) = FragmentBelrazoBinding(view) }
}

class ActivityRankListBinding(private val rootView: View) : ViewBinding {
    @JvmField val ivBack: ImageView = rootView.requireViewById(R.id.iv_back)
    @JvmField val refreshLayout: SmartRefreshLayout = rootView.requireViewById(R.id.refreshLayout)
    @JvmField val recyclerView: RecyclerView = rootView.requireViewById(R.id.recyclerView)
    override fun getRoot() = rootView
    companion object {
        /**
         * With a null parent, LayoutInflater has no parent to build layout params from, so the
         * root's layout_width and layout_height are not turned into params when it is inflated.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater) =
            ActivityRankListBinding(inflater.inflate(R.layout.activity_rank_list, null, false))
    }
}

class ActivityRankDetailBinding(private val rootView: View) : ViewBinding {
    @JvmField val ivBack: ImageView = rootView.requireViewById(R.id.iv_back)
    @JvmField val tvHead: TextView = rootView.requireViewById(R.id.tv_head)
    @JvmField val refreshLayout: SmartRefreshLayout = rootView.requireViewById(R.id.refreshLayout)
    @JvmField val recyclerView: RecyclerView = rootView.requireViewById(R.id.recyclerView)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) =
            ActivityRankDetailBinding(inflater.inflate(R.layout.activity_rank_detail, null, false))
    }
}

class ActivitySheetNoteDetailBinding(private val rootView: View) : ViewBinding {
    @JvmField val ivBack: ImageView = rootView.requireViewById(R.id.iv_back)
    @JvmField val refreshLayout: SmartRefreshLayout = rootView.requireViewById(R.id.refreshLayout)
    @JvmField val recyclerView: RecyclerView = rootView.requireViewById(R.id.recyclerView)
    @JvmField val ivAvatar: ImageView = rootView.requireViewById(R.id.iv_avatar)
    @JvmField val etComment: EditText = rootView.requireViewById(R.id.et_comment)
    /**
     * etContent is not a separate view. It is the same EditText as etComment under a second name.
     */
    @JvmField val etContent: EditText = etComment
    @JvmField val tvSend: TextView = rootView.requireViewById(R.id.tv_send)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) =
            ActivitySheetNoteDetailBinding(inflater.inflate(R.layout.activity_sheet_note_detail, null, false))
    }
}

class DialogRecordBinding(private val rootView: View) : ViewBinding {
    @JvmField val tvTime: TextView = rootView.requireViewById(R.id.tv_time)
    /**
     * requireViewById casts to the declared type, so the view with id record_view must be a
     * RecordRoundProgressView or construction throws ClassCastException.
     */
    @JvmField val recordView: RecordRoundProgressView = rootView.requireViewById(R.id.record_view)
    @JvmField val tvCancel: TextView = rootView.requireViewById(R.id.tv_cancel)
    @JvmField val tvConfirm: TextView = rootView.requireViewById(R.id.tv_confirm)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) =
            DialogRecordBinding(inflater.inflate(R.layout.dialog_record, null, false))
    }
}

class SheetNoteItemBinding(private val rootView: View) : ViewBinding {
    /**
     * llTop uses findViewById and is nullable, so a row layout without ll_top still binds. Every
     * other field here is required and throws if its id is missing.
     */
    @JvmField val llTop: android.widget.LinearLayout? = rootView.findViewById(R.id.ll_top)
    @JvmField val tvContent: TextView = rootView.requireViewById(R.id.tv_content)
    @JvmField val tvTime: TextView = rootView.requireViewById(R.id.tv_time)
    @JvmField val tvZanCount: TextView = rootView.requireViewById(R.id.tv_zan_count)
    @JvmField val ivZan: ImageView = rootView.requireViewById(R.id.iv_zan)
    @JvmField val ivAvatar: ImageView = rootView.requireViewById(R.id.iv_avatar)
    @JvmField val tvNick: TextView = rootView.requireViewById(R.id.tv_nick)
    @JvmField val tvReply: TextView = rootView.requireViewById(R.id.tv_reply)
    @JvmField val audioWaveLayout: com.garrera.guitok.widget.audiowave.AudioWaveLayout = rootView.requireViewById(R.id.audio_wave_layout)
    override fun getRoot() = rootView
    companion object { @JvmStatic fun bind(view: View) = SheetNoteItemBinding(view) }
}
