/*
 * Runs a search each time the text, the chosen chip or a pull to refresh changes. Each search
 * builds a flat list of SearchSection rows: a title row, a summary row and one row per moment.
 * Local and archived results come from MomentRepository; public ones come from MomentApi and are
 * filtered here by name. Only one search runs at a time: searchJob holds the latest, and each new
 * search cancels it before starting.
 */
package com.briverex.ticker.activity

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.moment.MomentRepository
import com.briverex.ticker.R
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.databinding.ActivitySearchBinding
import com.briverex.ticker.service.worker.sync.toMoment
import com.briverex.ticker.ui.adapter.SearchMomentAdapter
import com.briverex.ticker.ui.adapter.SearchSection
import com.briverex.ticker.util.ext.open
import com.briverex.ticker.util.ext.request
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Search: finds the moments whose name contains the typed text in the chosen place (local, archived, public), listed
 * under that place's title.
 */
class SearchActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySearchBinding
    private val momentApi: MomentApi by inject()
    private val adapter = SearchMomentAdapter(arrayListOf())
    /**
     * Holds the search in progress so the next one can cancel it; it is null before the first
     * search.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            // Headers carry no moment; a public moment is not in the store (id 0) and has nothing to open.
            adapter.getItem(position).moment?.takeIf { it.id > 0 }?.open(this)
        }

        mBinding.imgClose.setOnClickListener { finish() }
        mBinding.inputSearch.doAfterTextChanged { search() }
        mBinding.chipGroup.setOnCheckedStateChangeListener { _, _ -> search() }
        mBinding.refreshLayout.setOnRefreshListener { search() }
    }

    /**
     * Searches the chosen place for the typed text; an empty text clears the results. A search still
     * waiting for the server is dropped for the new one.
     */
    private fun search() {
        // Blank input such as "  " trims to empty and clears the list.
        val keyword = mBinding.inputSearch.text.toString().trim()
        // Cancelling stops a slow server search from finishing after a newer keyword and
        // overwriting its results.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            val sections = arrayListOf<SearchSection>()
            if (keyword.isNotEmpty()) {
                // Only the first checked chip is searched; with no chip checked, a non-empty
                // keyword still gives an empty list.
                when {
                    mBinding.chipLocal.isChecked ->
                        addGroup(sections, R.string.search_local, MomentRepository.searchVisible(keyword))
                    mBinding.chipArchived.isChecked ->
                        addGroup(sections, R.string.search_archived, MomentRepository.searchArchived(keyword))
                    mBinding.chipPublic.isChecked ->
                        addGroup(sections, R.string.search_public, findPublic(keyword))
                }
            }
            adapter.setList(sections)
            // This runs after every search, ending the pull-to-refresh spinner whichever trigger
            // started it.
            mBinding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * The group's title, a line with how many were found (or that none were), then the moments.
     */
    private fun addGroup(sections: MutableList<SearchSection>, @StringRes title: Int, moments: List<Moment>) {
        // For example, three moments found give five rows: the title (true marks it as a header),
        // the summary line, then the three moments.
        sections.add(SearchSection(getString(title), true))
        val summary = if (moments.isEmpty()) getString(R.string.search_nothing_found)
        else getString(R.string.search_found, moments.size)
        sections.add(SearchSection(summary, false))
        moments.forEach { sections.add(SearchSection(it)) }
    }

    /**
     * The server's public moments whose name contains [keyword]; none when the server can't be reached.
     * They are not the user's: without a uuid (shown with the cloud badge) and not stored (id 0).
     */
    private suspend fun findPublic(keyword: String): List<Moment> {
        var found = emptyList<Moment>()
        // found is read only after request returns, so a failed call leaves it empty and the group
        // shows the nothing-found line.
        request({ momentApi.getPublicMoments() }, { result ->
            found = result.data
                .filter { it.name.contains(keyword, ignoreCase = true) }
                .map { it.toMoment().apply { uuid = null; id = 0 } }
        })
        return found
    }
}
