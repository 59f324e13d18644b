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
 * 专注统计界面的数据：时刻本身、今日的各段专注和三张数据卡片（总记录、总时长、坚持天数）。
 */
class FocusViewModel : ViewModel() {

    /**
     * 数据卡片上的文字，改动时通知绑定刷新对应的卡片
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

    val focusViewBeanData = MutableLiveData(FocusViewBean())

    private val _moment = MutableLiveData<Moment>()

    /**
     * The moment last given to [updateMoment]
     */
    val moment: LiveData<Moment> = _moment

    private val _usageList = MutableLiveData<List<TimeSpan>>()

    /**
     * 今天的各段专注，按开始时间排
     */
    val usageList: LiveData<List<TimeSpan>> = _usageList

    /**
     * 只含这一个时刻的列表；时刻被删除后为空
     */
    fun getMomentLiveData(id: Long): LiveData<List<Moment>> {
        return ObjectBoxLiveData(DBBox.momentBox.query(Moment_.id.equal(id)).build())
    }

    /**
     * 时刻有变化时重新统计它的数据
     */
    fun updateMoment(m: Moment) {
        _moment.value = m
        reload(m.id)
    }

    /**
     * 这个时刻的专注记录，有增删改时发出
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
        calendarWeekMode.value = !(calendarWeekMode.value ?: false)
    }

    fun reload(id: Long) {
        val spans = TimeSpanQueries.listByMoment(id)
        val today = LocalDate.now().toDateTimeAtStartOfDay()
        _usageList.value = TimeSpanQueries.listInRange(id, today.millis, today.plusDays(1).millis - 1)

        val bean = focusViewBeanData.value ?: return
        bean.totalRecordText = spans.size.toString()
        bean.totalTimeText = "%.1f".format(spans.total().millis / 3_600_000.0)
        bean.insistDaysText = spans.map { it.startAt.toLocalDate() }.distinct().size.toString()
    }
}
