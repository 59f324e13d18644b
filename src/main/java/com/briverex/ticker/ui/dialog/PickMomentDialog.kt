/*
 * Shows moments in a checkable list so the user can pick one or several, then hands the picks to
 * an optional listener when OK is tapped. onCreate seeds the adapter's selection from the list
 * passed in. It then fills the list in one of two ways: from the active moments of a given type
 * with the label chips hidden, or from the visible moments with a row of label chips that filter
 * them. showForType can refill the list for another type and show the dialog again, but it reads
 * the lateinit binding, so onCreate must have run first.
 */
package com.briverex.ticker.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.briverex.ticker.R
import com.briverex.ticker.activity.AddActivity
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.DialogPickMomentBinding
import com.briverex.ticker.databinding.DialogPickMomentEmptyBinding
import com.briverex.ticker.ui.VerticalSpaceItemDecoration
import com.briverex.ticker.ui.adapter.PickMomentAdapter
import com.briverex.ticker.util.ext.dpToPx
import com.briverex.ticker.util.ext.hideView as gone
import com.briverex.ticker.util.ext.showView as show
import com.briverex.ticker.util.ext.sortMoments
import app.moment.LabelRepository
import app.moment.MomentRepository

/**
 * The constructor's type chooses the mode in onCreate and is also sent to the add screen, while
 * single and allowEmpty are passed straight to the adapter.
 */
class PickMomentDialog(
    context: Context,
    private var checkedMoments: MutableList<Moment>,
    var single: Boolean = true,
    val listener: OnMomentPickedListener? = null,
    val type: MomentType? = null,
    val allowEmpty: Boolean = false
) :
    Dialog(context, R.style.TransparentDialog) {
    /**
     * The adapter owns the live selection that getCheckedMoments and confirmSelection read.
     */
    private val adapter by lazy { PickMomentAdapter() }
    private lateinit var binding: DialogPickMomentBinding

    /**
     * Returns the adapter's current selection, which reflects the user's taps, not the constructor
     * list.
     */
    fun getCheckedMoments(): List<Moment> = adapter.checkedMoments

    /**
     * Since onCreate makes the dialog non-cancelable, the base handler does not close it, so the
     * explicit dismiss is what makes Back close it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPickMomentBinding.inflate(LayoutInflater.from(context))
        setCancelable(false)
        setContentView(binding.root)
        // Copies the elements of the passed list into the selection, so later changes to the
        // caller's list are not seen here.
        adapter.checkedMoments.addAll(checkedMoments)
        adapter.single = single
        adapter.allowEmpty = allowEmpty
        val emptyView = DialogPickMomentEmptyBinding.inflate(LayoutInflater.from(context))
        adapter.setEmptyView(emptyView.root)
        // Tapping the empty placeholder opens the add screen.
        adapter.emptyLayout?.setOnClickListener { openAddActivity(it) }
        binding.momentListView.addItemDecoration(VerticalSpaceItemDecoration(dpToPx(8)))
        binding.momentListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.momentListView.adapter = adapter
        binding.okButton.setOnClickListener { confirmSelection(it) }
        binding.closeButton.setOnClickListener { dismissOnClick(it) }
        // An enum constant's name is never blank, so this branch is taken whenever type is
        // non-null; with type null, the name is null and the label chip mode runs.
        if (!type?.name.isNullOrBlank()) {
            binding.groupLabel.gone()
            val moments = MomentRepository.getActiveByType(type!!)
            adapter.addData(moments)
        } else {
            // The "All" chip starts checked and uses a fixed resource id. filterByLabel falls back
            // to every visible moment when it gets an id that matches no label.
            val allChip = Chip(context).apply {
                id = R.id.label_all
                text = context.getText(R.string.all)
                setChipBackgroundColorResource(R.color.button_secondary)
                isCloseIconVisible = false
                isCheckable = true
                isChecked = true
                setTextColor(ContextCompat.getColor(context, R.color.black_space_shuttle))
            }
            binding.groupLabel.addView(allChip)
            val labels = LabelRepository.getAllLabels()
            for (label in labels) {
                val chip = Chip(context).apply {
                    text = label.name
                    // Label ids are narrowed to Int here, and filterByLabel compares them the same
                    // way.
                    id = label.id.toInt()
                    tag = label.enabledMoments
                    setChipBackgroundColorResource(R.color.button_secondary)
                    isCloseIconVisible = false
                    isCheckable = true
                    setTextColor(ContextCompat.getColor(context, R.color.black_space_shuttle))
                }
                binding.groupLabel.addView(chip)
            }
            binding.groupLabel.setOnCheckedChangeListener { group, id ->
                filterByLabel(labels, group, id)
            }
            val moments = MomentRepository.getVisible().toMutableList()
            moments.sortMoments()
            // With no visible moments, the empty view is swapped for the layout resource before
            // the list is set.
            if (moments.isEmpty()) {
                adapter.setEmptyView(R.layout.dialog_pick_moment_empty)
            }
            adapter.setList(moments.toMutableList())
        }
        // Leaves a 32 dp margin on each side: if dpToPx(32) gives 96 px, a 1080 px wide screen
        // yields 888 px.
        val attributes = window?.attributes
        attributes?.width = ScreenUtils.getScreenWidth() - dpToPx(32) * 2
        window?.attributes = attributes
    }

    /**
     * This type parameter shadows the constructor property, so openAddActivity still uses the
     * constructor's type. The list is replaced here without sorting.
     */
    fun showForType(type: MomentType? = null) {

        if (!type?.name.isNullOrBlank()) {
            binding.groupLabel.gone()
            val moments = MomentRepository.getActiveByType(type!!)
            adapter.setList(moments)
        } else {
            binding.groupLabel.show()
            val moments = MomentRepository.getVisible()
            adapter.setList(moments.toMutableList())
        }
        super.show()
    }

    private fun openAddActivity(v: View) {
        context.startActivity(Intent(context, AddActivity::class.java).apply {
            // Sends the constructor type's name, or COUNTDOWN when no type was given.
            putExtra("type", this@PickMomentDialog.type?.name ?: MomentType.COUNTDOWN.name)
        })
    }

    /**
     * Delivers the adapter's selection to the listener, if any, then closes.
     */
    private fun confirmSelection(v: View) {
        listener?.onMomentPicked(adapter.checkedMoments)
        dismiss()
    }

    private fun dismissOnClick(v: View) {
        dismiss()
    }

    interface OnMomentPickedListener {
        fun onMomentPicked(moments: List<Moment>)
    }

    /**
     * Finds the label whose id matches the checked chip and shows its enabled moments, sorted. Any
     * id that matches no label shows all visible moments, sorted.
     */
    private fun filterByLabel(
        labels: List<Label>,
        group: ChipGroup,
        id: Int
    ) {
        val chip = labels.find { it.id.toInt() == id }
        if (chip == null) {
            val moments = MomentRepository.getVisible().toMutableList()
            moments.sortMoments()
            adapter.setList(moments)
        } else {
            val moments = (chip.enabledMoments).toMutableList()
            moments.sortMoments()
            adapter.setList(moments)
        }
    }

}
