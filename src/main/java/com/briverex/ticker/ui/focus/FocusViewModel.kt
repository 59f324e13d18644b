/*
 * Holds one moment's focus data for the clock screen. The activity watches the moment through an
 * ObjectBox query and passes each change to updateMoment. updateMoment reloads the moment's time
 * spans and works out today's list and the three card texts again. The card texts sit in a
 * data-binding observable kept inside a LiveData, so each setter redraws only its own field.
 */
package com.briverex.ticker.ui.focus

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.moment.TimeSpanQueries
import com.briverex.ticker.BR
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Moment_
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.util.ext.total
import io.objectbox.android.ObjectBoxLiveData
import org.joda.time.LocalDate

/**
 * The focus statistics' data: the moment, today's stretches of focus and the three data cards (records,
 * total hours, days kept up).
 */
class FocusViewModel : ViewModel() {

    /**
     * The data cards' texts; a change tells the binding to redraw that card
     */
    class FocusViewBean : BaseObservable() {
        @get:Bindable
        var totalRecordText: String = "0"
            set(value) {
                field = value
                notifyPropertyChanged(BR.totalRecordText)
            }

        @get:Bindable
        var totalTimeText: String = "0"
            set(value) {
                field = value
                notifyPropertyChanged(BR.totalTimeText)
            }

        @get:Bindable
        var insistDaysText: String = "0"
            set(value) {
                field = value
                notifyPropertyChanged(BR.insistDaysText)
            }
    }

    /**
     * One bean for the whole life of the view model; reload edits it in place instead of posting a
     * new one.
     */
    val focusViewBeanData = MutableLiveData(FocusViewBean())

    private val _moment = MutableLiveData<Moment>()

    /**
     * The moment last given to [updateMoment]
     */
    val moment: LiveData<Moment> = _moment

    private val _usageList = MutableLiveData<List<TimeSpan>>()

    /**
     * Today's stretches of focus, by their start
     */
    val usageList: LiveData<List<TimeSpan>> = _usageList

    /**
     * A list of this one moment; empty once the moment is deleted
     */
    fun getMomentLiveData(id: Long): LiveData<List<Moment>> {
        // ObjectBoxLiveData runs the query again whenever the moment box changes, so observers get
        // the list anew each time.
        return ObjectBoxLiveData(DBBox.momentBox.query(Moment_.id.equal(id)).build())
    }

    /**
     * Counts the moment's data again when it changed
     */
    fun updateMoment(m: Moment) {
        _moment.value = m
        reload(m.id)
    }

    /**
     * The moment's focus records, sent again on every change
     */
    fun getChanges(id: Long): LiveData<List<TimeSpan>> = TimeSpanQueries.liveByMoment(id)

    /**
     * Whether the focus calendar shows one week instead of the whole month
     */
    val calendarWeekMode = MutableLiveData(false)

    /**
     * A tap on the focus calendar's card switches it between the month and one week
     */
    fun onClick(view: View) {
        // A null value counts as false, so the first tap turns week mode on.
        calendarWeekMode.value = !(calendarWeekMode.value ?: false)
    }

    fun reload(id: Long) {
        // All of the moment's spans feed the cards; only today's spans feed usageList.
        val spans = TimeSpanQueries.listByMoment(id)
        val today = LocalDate.now().toDateTimeAtStartOfDay()
        // Today runs from local midnight to one millisecond before the next midnight.
        _usageList.value = TimeSpanQueries.listInRange(id, today.millis, today.plusDays(1).millis - 1)

        // Returns before the cards when there is no bean, after usageList has already been set.
        val bean = focusViewBeanData.value ?: return
        bean.totalRecordText = spans.size.toString()
        // Hours with one decimal: 95 minutes, which is 5700000 ms, gives 1.58, shown as 1.6.
        bean.totalTimeText = "%.1f".format(spans.total().millis / 3_600_000.0)
        // Counts distinct local start dates, so a span that crosses midnight counts only for the
        // day it started.
        bean.insistDaysText = spans.map { it.startAt.toLocalDate() }.distinct().size.toString()
    }
}
