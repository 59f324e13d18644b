/*
 * Builds ObjectBox LiveData queries over moments that are neither deleted nor archived, either one
 * moment by id or a list chosen by label filter ids. The filter ids follow the same scheme as the
 * stored label selection: 0 means all, negative ids map to a moment type, and other ids match user
 * labels through each moment's label relation. The single-moment query is kept in a field and
 * built only on the first call.
 */
package com.briverex.ticker.bean.model

import androidx.lifecycle.ViewModel
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Label_
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Moment_
import com.briverex.ticker.db.DBBox
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.QueryBuilder

class MomentModel : ViewModel() {

    /**
     * Matches the stored type string against the enum name, ignoring case; the results are not
     * sorted.
     */
    private fun getLabelLiveData(type: MomentType): ObjectBoxLiveData<Moment> {
        return ObjectBoxLiveData(
            DBBox.momentBox.query()
                .isNull(Moment_.deleteAt)
                .isNull(Moment_.archivedAt)
                .equal(
                    Moment_.type,
                    type.name,
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                .build()
        )
    }

    private var momentLiveData: ObjectBoxLiveData<Moment>? = null

    //获取某一个 Moment
    fun getMomentLiveData(id: Long): ObjectBoxLiveData<Moment> {
        // Built once per ViewModel; later calls return this same query even when given a different
        // id.
        if (momentLiveData == null) {
            momentLiveData = ObjectBoxLiveData(
                DBBox.momentBox.query().isNull(Moment_.deleteAt).isNull(Moment_.archivedAt)
                    .equal(Moment_.id, id)
                    .build()
            )
        }
        return momentLiveData!!
    }

    //缓存的某一个 标签筛选后的moment
    private var tagMomentsLiveData: ObjectBoxLiveData<Moment>? = null

    /**
     * The first matching id wins, in the order 0, -2, -1, -6, -5, -4, -3, e.g. [12, -5, -1] gives
     * countdown moments; only the all branch sorts, newest createAt first.
     */
    fun getMomentsLiveData(tagId: LongArray): ObjectBoxLiveData<Moment> {
        return when {
            tagId.contains(0) -> {
                //显示所有的 Moment 事件
                ObjectBoxLiveData(
                    DBBox.momentBox.query()
                        .isNull(Moment_.deleteAt)
                        .isNull(Moment_.archivedAt)
                        .orderDesc(Moment_.createAt)
                        .build()
                )
            }
            tagId.contains(-2L) -> {
                //显示计数器事件
                getLabelLiveData(MomentType.COUNT)
            }
            tagId.contains(-1L) -> {
                //显示倒计时事件
                getLabelLiveData(MomentType.COUNTDOWN)
            }
            tagId.contains(-6L) -> {
                //显示时间消耗事件
                getLabelLiveData(MomentType.TIME_USAGE)
            }
            tagId.contains(-5L) -> {
                //显示时间进度事件
                getLabelLiveData(MomentType.TIME_PROGRESS)
            }
            tagId.contains(-4L) -> {
                //显示纪念日事件
                getLabelLiveData(MomentType.ANNIVERSARY)
            }
            tagId.contains(-3L) -> {
                //显示生日事件
                getLabelLiveData(MomentType.BIRTHDAY)
            }
            else -> {
                // 根据 tag id 进行筛选
                val momentQueryBuilder = DBBox.momentBox.query()
                    .isNull(Moment_.deleteAt)
                    .isNull(Moment_.archivedAt)
                // Keeps moments linked to at least one label whose id is in tagId, e.g. [3, 7]
                // matches a moment labelled only with 7.
                momentQueryBuilder.link(Moment_.labels).`in`(Label_.id, tagId)
                // Each call replaces the cached field with a fresh query.
                tagMomentsLiveData = ObjectBoxLiveData(momentQueryBuilder.build())
                tagMomentsLiveData!!
            }
        }
    }
}
