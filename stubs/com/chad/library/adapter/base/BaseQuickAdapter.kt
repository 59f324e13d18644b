// Stand-in for BaseRecyclerViewAdapterHelper v3's BaseQuickAdapter (the library is served by no registry here):
// a RecyclerView adapter over a list of items, one item layout, item and child-view clicks, an empty view and the
// drag module. Only what the app calls; the listener types are the app's own adapter.listener ones.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.listener.AdapterListenerSetter
import adapter.listener.GridSpanSizeLookup
import adapter.listener.OnItemChildClickListener
import adapter.listener.OnItemChildLongClickListener
import adapter.listener.OnItemClickListener
import adapter.listener.OnItemLongClickListener
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int = 0,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>(), AdapterListenerSetter {

    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    private var recyclerViewOrNull: RecyclerView? = null

    /** The context of the RecyclerView the adapter is attached to. */
    val context: Context
        get() = recyclerViewOrNull!!.context

    /** Shown as the only row while [data] is empty, once set. */
    var emptyLayout: FrameLayout? = null
        private set

    private val childClickViewIds = LinkedHashSet<Int>()
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private var onItemChildLongClickListener: OnItemChildLongClickListener? = null
    private var gridSpanSizeLookup: GridSpanSizeLookup? = null
    private var diffCallback: DiffUtil.ItemCallback<T>? = null

    /**
     * Made for any adapter on first use here, while the library's draggableModule throws unless
     * the adapter implements DraggableModule.
     */
    private var draggableModuleOrNull: BaseDraggableModule? = null

    /** Dragging rows to reorder [data]. */
    val draggableModule: BaseDraggableModule
        get() = draggableModuleOrNull ?: BaseDraggableModule(this).also { draggableModuleOrNull = it }

    protected abstract fun convert(holder: VH, item: T)

    override fun getItemCount(): Int = if (showsEmptyView()) 1 else data.size

    override fun getItemViewType(position: Int): Int =
        if (showsEmptyView()) EMPTY_VIEW else getDefItemViewType(position)

    protected open fun getDefItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == EMPTY_VIEW) {
            val empty = emptyLayout!!
            (empty.parent as? ViewGroup)?.removeView(empty)
            return createBaseViewHolder(empty)
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        bindViewClickListener(holder)
        return holder
    }

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == EMPTY_VIEW) return
        convert(holder, getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull = recyclerView
        draggableModuleOrNull?.attachToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        val lookup = gridSpanSizeLookup
        // Sets a span lookup only when the app gave one, and then passes it the empty view's type
        // too; the library always installs one and gives the empty view the full span count
        // itself.
        if (manager is GridLayoutManager && lookup != null) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    lookup.getSpanSize(manager, getItemViewType(position), position)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerViewOrNull = null
    }

    /**
     * Builds the view holder of the type the subclass names (e.g. a BaseDataBindingHolder), from its (View)
     * constructor.
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        var type: Class<*>? = javaClass
        var holderClass: Class<*>? = null
        while (holderClass == null && type != null) {
            holderClass = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
                ?.map { if (it is ParameterizedType) it.rawType else it }
                ?.filterIsInstance<Class<*>>()
                ?.firstOrNull { BaseViewHolder::class.java.isAssignableFrom(it) }
            type = type.superclass
        }
        return (holderClass ?: BaseViewHolder::class.java).getConstructor(View::class.java).newInstance(view) as VH
    }

    private fun bindViewClickListener(holder: VH) {
        // Click listeners are always set here and read the current listener at click time, while
        // the library sets them only for listeners already given when the holder is made.
        holder.itemView.setOnClickListener { view ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, view, position)
        }
        holder.itemView.setOnLongClickListener { view ->
            val position = holder.bindingAdapterPosition
            position != RecyclerView.NO_POSITION &&
                onItemLongClickListener?.onItemLongClick(this, view, position) == true
        }
        for (id in childClickViewIds) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemChildClickListener?.onItemChildClick(this, view, position)
            }
            // Long clicks use the same ids as clicks here; the library keeps separate ids,
            // registered through addChildLongClickViewIds.
            holder.itemView.findViewById<View>(id)?.setOnLongClickListener { view ->
                val position = holder.bindingAdapterPosition
                position != RecyclerView.NO_POSITION &&
                    onItemChildLongClickListener?.onItemChildLongClick(this, view, position) == true
            }
        }
    }

    /** Child views (by id) whose clicks go to the item-child click listener. */
    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun getItem(position: Int): T = data[position]

    fun addData(item: T) {
        data.add(item)
        notifyItemInserted(data.size - 1)
    }

    fun addData(position: Int, item: T) {
        data.add(position, item)
        notifyItemInserted(position)
    }

    fun addData(newData: Collection<T>) {
        val start = data.size
        data.addAll(newData)
        notifyItemRangeInserted(start, newData.size)
    }

    fun removeAt(position: Int) {
        // An out-of-range position throws here, while the library returns without change and also
        // notifies the rows after it as changed.
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    /** Removes [item] when the list holds it. */
    fun remove(item: T) {
        val position = data.indexOf(item)
        if (position != -1) removeAt(position)
    }

    /** Replaces the whole list. */
    open fun setList(list: Collection<T>?) {
        // Swaps in a copy and leaves the old list object untouched, whereas the library clears and
        // refills its current list.
        data = if (list == null) arrayListOf() else ArrayList(list)
        notifyDataSetChanged()
    }

    /** How [setDiffNewData] tells rows and their contents apart. */
    fun setDiffCallback(callback: DiffUtil.ItemCallback<T>) {
        diffCallback = callback
    }

    /** Replaces the list, telling the RecyclerView only the rows that changed (by the diff callback). */
    fun setDiffNewData(list: MutableList<T>?) {
        val callback = diffCallback ?: return setList(list)
        val old = data
        val new = list ?: arrayListOf()
        // The diff runs synchronously on the calling thread, unlike the library, which diffs in
        // the background and posts the result.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areItemsTheSame(old[oldPosition]!!, new[newPosition]!!)
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areContentsTheSame(old[oldPosition]!!, new[newPosition]!!)
        })
        val wasEmpty = showsEmptyView()
        data = new
        if (wasEmpty != showsEmptyView()) notifyDataSetChanged() else result.dispatchUpdatesTo(this)
    }

    fun setEmptyView(emptyView: View) {
        val layout = emptyLayout ?: FrameLayout(emptyView.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            emptyLayout = this
        }
        layout.removeAllViews()
        (emptyView.parent as? ViewGroup)?.removeView(emptyView)
        layout.addView(emptyView)
        notifyDataSetChanged()
    }

    fun setEmptyView(@LayoutRes layoutResId: Int) {
        val recyclerView = recyclerViewOrNull ?: return
        setEmptyView(LayoutInflater.from(recyclerView.context).inflate(layoutResId, recyclerView, false))
    }

    private fun showsEmptyView(): Boolean = emptyLayout != null && data.isEmpty()

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        onItemLongClickListener = listener
    }

    override fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    override fun setOnItemChildLongClickListener(listener: OnItemChildLongClickListener?) {
        onItemChildLongClickListener = listener
    }

    override fun setGridSpanSizeLookup(lookup: GridSpanSizeLookup?) {
        gridSpanSizeLookup = lookup
    }

    companion object {
        const val EMPTY_VIEW = 0x10000555
    }
}
