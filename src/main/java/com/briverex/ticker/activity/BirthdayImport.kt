/*
 * Builds a Compose screen that lists contact birthdays, lets the user pick some, optionally reads
 * their dates as lunar dates, and saves the picks as birthday moments. BirthdayImportScreen reads
 * and writes the shared vm.contacts list. The row taps, the check-all action and the lunar action
 * change isSelected, date or dateType on the list's elements, then write them back into the list
 * so the screen redraws. ActionIcon draws the three labelled buttons in the bottom bar, and
 * ContactRow draws one entry. The check button turns every selected contact into a Moment, stores
 * the moments through MomentRepository, then closes the activity.
 */
package com.briverex.ticker.activity

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.moment.MomentRepository
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.composable.SurfaceButton
import com.briverex.ticker.composable.TickerTheme
import com.briverex.ticker.composable.TransparentButton
import com.briverex.ticker.composable.boldSubtitleText
import com.briverex.ticker.composable.boldTitleText
import com.briverex.ticker.composable.normalWeightText
import com.briverex.ticker.composable.semiBoldText
import com.briverex.ticker.util.ContactUtil
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ext.assignUuid
import com.briverex.ticker.util.ext.toLocalDate

/**
 * Stacks an icon over a label inside a TransparentButton. Both are tinted onPrimary so they stand
 * out on the primary-coloured bar they sit in. The icon has an empty content description, so the
 * label is the only text.
 */
@Composable
fun ActionIcon(
    icon: Int, title: String,
    onClick: () -> Unit
) {
    TransparentButton(onClick = onClick) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = "",
                tint = MaterialTheme.colors.onPrimary,
            )
            normalWeightText(
                text = title,
                color = MaterialTheme.colors.onPrimary,
            )
        }
    }

}

/**
 * Every action here works on vm.contacts directly, except duplicate removal, which only posts a
 * flag on the model.
 */
@Composable
fun BirthdayImportScreen(vm: BirthdayImportModel) {
    // Casts the composition context to an Activity so the close and save paths can call finish()
    // and getString(). If this screen is hosted where the context is not an Activity, the cast
    // throws ClassCastException.
    val activity = LocalContext.current as Activity
    TickerTheme {
        Scaffold(
            topBar = {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    boldTitleText(
                        text = stringResource(id = R.string.birthday_import),
                        modifier = Modifier.weight(1f)
                    )
                    // Closes the screen without saving anything; only the check button writes to
                    // MomentRepository.
                    IconButton(
                        onClick = { activity.finish() },
                        content = IconSingletons.closeIconLambda
                    )
                }
            }, content = {

                Column(modifier = Modifier.padding(16.dp)) {
                    // Both branches take weight(1f) in the column, so the list or the empty
                    // placeholder fills the space above the action bar and keeps the bar and check
                    // button at the bottom.
                    when {
                        vm.contacts.isNotEmpty() ->
                            LazyColumn(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                            ) {
                                items(vm.contacts) {
                                    ContactRow(contact = it) {
                                        // indexOf matches by equals and returns the first match,
                                        // so the toggle lands on the first contact equal to the
                                        // tapped one.
                                        val index = vm.contacts.indexOf(it)
                                        val newContact = vm.contacts.elementAt(index)
                                        // Flips the flag on the element object itself; this
                                        // in-place change is not a write to the list.
                                        newContact.isSelected = !newContact.isSelected
                                        // Writing the same element back at its index records a
                                        // change on the list, so views reading vm.contacts
                                        // recompose and the checkbox shows the new state.
                                        vm.contacts[index] = newContact
                                    }
                                }
                            }
                        else ->
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.box),
                                    contentDescription = "",
                                    modifier = Modifier.size(150.dp),
                                )
                                Spacer(modifier = Modifier.size(4.dp))
                                semiBoldText(text = "\u6ca1\u627e\u5230\u8054\u7cfb\u4eba\u751f\u65e5\u6570\u636e")
                            }
                    }

                    Spacer(modifier = Modifier.size(8.dp))
                    Row {
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .height(56.dp)
                                .background(
                                    color = MaterialTheme.colors.primary,
                                    shape = RoundedCornerShape(50)
                                ),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            ActionIcon(
                                icon = R.drawable.ic_order_bool_ascending_variant,
                                title = stringResource(R.string.check_all)
                            ) {
                                // all{} is true for an empty list, and then the loop below has
                                // nothing to change. For example, with three contacts of which two
                                // are selected, allSelected is false and all three become
                                // selected; a second tap then clears all three.
                                val allSelected = vm.contacts.all {
                                    it.isSelected
                                }
                                // toList copies only the element references, so the flags are set
                                // on the same objects that vm.contacts holds.
                                val newSet = vm.contacts.toList().apply {
                                    forEach {
                                        it.isSelected = !allSelected
                                    }
                                }
                                // Clearing and re-adding the same elements turns the in-place flag
                                // changes into list writes, so every row recomposes.
                                vm.contacts.clear()
                                vm.contacts.addAll(newSet)
                            }


                            // Unlike check-all, this action leaves isSelected alone and only
                            // rewrites date and dateType.
                            ActionIcon(
                                icon = R.drawable.ic_calendar_text_outline,
                                title = stringResource(R.string.convert_lunar)
                            ) {
                                // Read the stored date as a lunar date (day clamped to the month's length) and store its solar equivalent
                                vm.contacts.filter {
                                    // Only dateType 0 entries are read as lunar. Each converted
                                    // entry is set to 1 below, so tapping again does not convert
                                    // the same date twice.
                                    it.isSelected && it.dateType == 0
                                }.forEach {
                                    // The loop walks a separate filtered list, so writing back
                                    // into vm.contacts at this index does not disturb the
                                    // iteration.
                                    val index = vm.contacts.indexOf(it)
                                    val date = it.date
                                    // Clamps the stored day to the length reported by
                                    // LunarMonth.fromYm(...).getDayCount(), so a day past that month's end does not reach
                                    // Lunar(...). Example: a stored day of 31 in a month where getDayCount()
                                    // returns 29 becomes 29; days at or below getDayCount() pass through
                                    // unchanged.
                                    val day = LunarMonth.fromYm(date.year, date.monthOfYear).let {
                                        when {
                                            date.dayOfMonth > it.getDayCount() -> {
                                                it.getDayCount()
                                            }
                                            else -> {
                                                date.dayOfMonth
                                            }
                                        }
                                    }
                                    // The lunar year and month come straight from the stored
                                    // date's year and monthOfYear; only the day is adjusted.
                                    val solar =
                                        Lunar(date.year, date.monthOfYear, day).getSolar()
                                    it.date = solar.toLocalDate()
                                    it.dateType = 1
                                    // As in the row toggle, reassigning at the same index makes
                                    // the changed date visible to readers of the list.
                                    vm.contacts[index] = it
                                }
                            }

                            ActionIcon(
                                icon = R.drawable.ic_delete_outline,
                                title = stringResource(R.string.remove_duplicate)
                            ) {
                                // Posts true to duplicatesRemoved; this tap changes nothing in
                                // vm.contacts itself. postValue delivers the value on the main
                                // thread later rather than setting it at once.
                                vm.duplicatesRemoved.postValue(true)
                            }
                        }
                    }

                    Spacer(modifier = Modifier.size(16.dp))
                    // Saves the contacts in their current state, so any lunar conversion already
                    // applied is what gets stored. With nothing selected, an empty list is still
                    // passed to putMoments and the activity closes.
                    FloatingActionButton(
                        onClick = {
                            val moments = vm.contacts.filter {
                                // Unselected contacts are dropped before mapping, so each saved
                                // moment matches one checked row.
                                it.isSelected
                            }.map {
                                Moment().apply {
                                    name = it.name
                                    // The source date and the solar date both start as the
                                    // contact's date.
                                    sourceSolarDate = it.date
                                    solarDate = it.date
                                    assignUuid()
                                    // dateType is copied over, so a converted entry is saved with
                                    // 1 and an unconverted one keeps its original value.
                                    dateType = it.dateType
                                    type = MomentType.BIRTHDAY
                                    image = activity.getString(R.string.url_birthday_image)
                                    periodType = -3
                                    isNeedUpdate = true
                                }.let {
                                    // The moment passes through CountdownFormatter, and the object
                                    // that getMoment returns is what goes into the saved list.
                                    CountdownFormatter(activity).setMoment(it).getMoment()
                                }
                            }
                            MomentRepository.putMoments(moments)
                            activity.finish()
                        },
                        content = IconSingletons.checkIconLambda,
                    )
                }
            }
        )
    }
}

/**
 * Shows the contact name over its subtitle, with the whole surface as the click target.
 */
@Composable
fun ContactRow(contact: ContactUtil.ContactEntry, onClick: () -> Unit) {
    SurfaceButton(onClick) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                boldSubtitleText(contact.name)
                Spacer(modifier = Modifier.size(2.dp))
                semiBoldText(
                    text = contact.subtitle,
                    fontWeight = FontWeight.Normal
                )
            }
            // onCheckedChange is null, so the checkbox takes no input of its own. A tap anywhere
            // on the row goes to SurfaceButton's onClick, and checked shows isSelected as read on
            // each recomposition.
            Checkbox(checked = contact.isSelected, onCheckedChange = null)
        }
    }

}
