/*
 * The home tab's list of moments, filtered by the labels the LabelModel has selected and sorted by
 * the stored sort mode. Data flows from the selected labels through showLabels, which swaps the
 * LiveData of moments it follows, into showMoments, which sorts a copy and hands it to the
 * adapter. Changes made here go back to the store: a tap on a row's child toggles its open state,
 * and the end of a drag writes every position and sets the sort mode to manual. The sort dialog
 * and the debug taps live here too; beforeLaunch and afterLaunch are called around the debug
 * settings.
 */
package com.briverex.ticker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.listener.ItemDragListener
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.ui.account.ProfileActivity
import com.briverex.ticker.activity.LabelConfigActivity
import com.briverex.ticker.activity.SearchActivity
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.model.LabelModel
import com.briverex.ticker.bean.model.MomentModel
import com.briverex.ticker.databinding.FragmentMomentListBinding
import com.briverex.ticker.ui.adapter.MomentDiffCallback
import com.briverex.ticker.ui.adapter.MomentsListAdapter
import com.briverex.ticker.ui.label.LabelSettingsDialog
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.util.ext.open
import com.briverex.ticker.util.ext.sortMoments
import org.joda.time.LocalDate

/**
 * The home tab: today's date, the user, the label filter, and the moments of the chosen labels
 * in the chosen order. The list follows the store; a tap opens a moment, a long press drags it
 * to a new place, which switches the order to the manual one.
 */
class MomentListFragment : Fragment() {

    private lateinit var mBinding: FragmentMomentListBinding

    /**
     * Scoped to the activity, so other fragments of it share this moments model.
     */
    private val momentModel: MomentModel by activityViewModels()
    private val labelModel by lazy(LabelModelInjector(this, null, OwnerViewModelProvider(this), null))
    private val userModel by lazy(UserModelInjector(this, null, null))
    private val timeSpans by lazy(TimeSpanLiveDataProvider)

    /**
     * Built once with the fragment, so it outlives each view; onViewCreated attaches it to the new
     * RecyclerView.
     */
    val adapter: MomentsListAdapter = MomentAdapterFactory()

    /**
     * Kept so showLabels can drop its observer when the labels change, and so chooseSort can sort
     * the last list again without a new query.
     */
    private var momentsLiveData: LiveData<List<Moment>>? = null
    private var selectedLabels: List<Label> = emptyList()

    /** Taps on the date; enough of them in a row open the debug settings. */
    private var dateTaps = 0

    /**
     * The lazy delegate's value is cast back to LabelModel here; the code below reaches the label
     * model only through this.
     */
    fun labelModelOf(): LabelModel = labelModel as LabelModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_moment_list, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tvHomeDate.text = LocalDate.now().toString(getString(R.string.format_home_date))
        // importing birthdays from the contacts comes with BirthdayImportActivity (the settings tab)
        mBinding.importFromContactsCard.root.visibility = View.GONE
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        adapter.setDiffCallback(MomentDiffCallback())
        adapter.setOnItemClickListener { _, _, position -> adapter.getItem(position).open(requireContext()) }
        // A tap on a row's child flips the moment open or closed rather than opening it.
        adapter.setOnItemChildClickListener { _, _, position -> toggleExpanded(adapter.getItem(position)) }
        adapter.draggableModule.setOnItemDragListener(object : ItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, position: Int) {}
            override fun onItemDragMove(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {}
            // Only the end of a drag saves; start and move need nothing.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, position: Int) = saveOrder()
        })

        userModel.user.observe(viewLifecycleOwner) { user ->
            mBinding.tvNick.text = user?.nick ?: getString(R.string.not_logged_in)
            ImageLoader.with(mBinding.ivAvatar).load(user?.avatar ?: R.drawable.default_avatar).circleCrop().into(mBinding.ivAvatar)
        }
        labelModelOf().selectedLabelData.observe(viewLifecycleOwner) { labels -> showLabels(labels) }
        // Called after the observer above is in place.
        labelModelOf().getSelectedLabelData()
        // time spent changes the time-usage rows
        timeSpans.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }

        mBinding.llTags.setOnClickListener {
            LabelSettingsDialog(requireContext(), selectedLabels, LabelSelectionListener(this)).show()
        }
        // the account: its page once signed in, else the sign-in
        mBinding.ivAvatar.setOnClickListener { ProfileActivity.start(requireActivity()) }
        mBinding.ivTags.setOnClickListener { LabelConfigActivity.start(requireContext()) }
        mBinding.btnSort.setOnClickListener { chooseSort() }
        mBinding.btnSearch.setOnClickListener { startActivity(android.content.Intent(requireContext(), SearchActivity::class.java)) }
        mBinding.tvHomeDate.setOnClickListener {
            // Counts taps since the last beforeLaunch; the seventh tap and every later one launch.
            if (++dateTaps >= DEBUG_TAPS) DebugSettingsLauncher(this).launch()
        }
    }

    /** Follows the moments of these labels. */
    private fun showLabels(labels: List<Label>) {
        // Kept so the label dialog opens with the current choice.
        selectedLabels = labels
        mBinding.tvTags.text = labels.joinToString("、") { it.name }
        // Without this the previous labels' list would still call showMoments and could overwrite
        // the new one.
        momentsLiveData?.removeObservers(viewLifecycleOwner)
        momentsLiveData = momentModel.getMomentsLiveData(labels.map { it.id }.toLongArray()).also { live ->
            live.observe(viewLifecycleOwner) { moments -> showMoments(moments) }
        }
    }

    private fun showMoments(moments: List<Moment>) {
        // A copy, since sortMoments sorts in place and the LiveData's own list is left as it is.
        val sorted = moments.toMutableList()
        sorted.sortMoments()
        adapter.setMoments(sorted)
        // The welcome card stands in for an empty list.
        mBinding.welcomeCard.root.visibility = if (sorted.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun toggleExpanded(moment: Moment) {
        moment.isExpanded = !moment.isExpanded
        MomentRepository.saveMoment(moment, markUpdate = false)
    }

    /** The dragged order becomes the manual order, which the list then keeps. */
    private fun saveOrder() {
        // adapter.data is already in the dragged order, so each moment's index there becomes its
        // position: dragging the third row to the top gives it 0 and moves the old first and
        // second to 1 and 2.
        val moments = adapter.data
        moments.forEachIndexed { index, moment -> moment.position = index }
        MomentRepository.saveAll(moments)
        // Mode 0 makes sortMoments keep these positions instead of sorting by date again.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt(KEY_SORT_MODE, 0).apply()
    }

    private fun chooseSort() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The checked item defaults to 1 when no mode was stored; which is the index into
        // R.array.sort and is stored as the new mode.
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(R.array.sort, prefs.getInt(KEY_SORT_MODE, 1)) { dialog, which ->
                prefs.edit().putInt(KEY_SORT_MODE, which).apply()
                dialog.dismiss()
                // A new mode changes no stored moment, so the last list is sorted again here;
                // before any list has arrived value is null and nothing happens.
                momentsLiveData?.value?.let { showMoments(it) }
            }
            .show()
    }

    /** Before the debug settings open: the taps that opened them are used up. */
    fun beforeLaunch() {
        dateTaps = 0
    }

    /** After the debug settings open: says so. */
    fun afterLaunch() {
        Toast.makeText(requireContext(), R.string.debug_settings, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** The preference sortMoments reads: 0 manual, 1 by date, 2 by time added (R.array.sort). */
        private const val KEY_SORT_MODE = "KEY_SORT_MODE"
        /**
         * Seven taps on the date open the debug settings.
         */
        private const val DEBUG_TAPS = 7
    }
}
