/*
 * Shows labels as a scrolling list. LabelConfigScreen observes the view model's label LiveData as
 * Compose state and passes the current list to LabelList. LabelList draws one DescribedButton per
 * label with its name and event count. Tapping a button starts LabelEditActivity for that label.
 */
package com.briverex.ticker.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.blankj.utilcode.util.LogUtils
import com.briverex.ticker.R
import com.briverex.ticker.composable.DescribedButton
import com.briverex.ticker.composable.TickerTheme

@Composable
fun LabelConfigScreen(vm: LabelConfigViewModel) {
    // Recomposes on each LiveData emission, and the value stays null until the first one arrives.
    val labelDataState = vm.getLabelList().observeAsState()

    TickerTheme {
        // A null value before the first emission becomes an empty list, so no rows are drawn until
        // data arrives.
        val labelList = labelDataState.value ?: listOf()
        LabelList(labelList)
    }
}

@Composable
fun LabelList(list: List<LabelItem>) {
    // Read here in composable scope because onClick runs outside composition, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(
            items = list) {
            // Logs on every composition of this row, not just once per label.
            LogUtils.d(it.getName() + "-" + it.getEventCount())
            DescribedButton(
                title = it.getName(),
                desc = stringResource(R.string.label_event_count, it.getEventCount()),
                onClick = {
                    LabelEditActivity.start(context, it.getLabel())
                })
        }
    }
}
