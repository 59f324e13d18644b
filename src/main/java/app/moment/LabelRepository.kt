/*
 * Manages labels in the ObjectBox label box: seeding three default labels, name-unique inserts,
 * lookups, removals, and a LiveData that reruns the all-labels query whenever the box changes.
 * Name checks are case-sensitive, and the per-moment filter runs in memory over each label's
 * enabled moments.
 */
package app.moment

import android.content.Context
import com.briverex.ticker.R
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Label_
import com.briverex.ticker.db.DBBox
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

object LabelRepository {

    fun addDefaultLabels(context: Context) {
        val deskStudy = Label().apply { name = context.getString(R.string.tag_study) }
        val deskWork = Label().apply { name = context.getString(R.string.tag_work) }
        val deskHoliday = Label().apply { name = context.getString(R.string.tag_holiday) }
        /* 如果当前数据库已经存在相同名称的标签，那么id为-1，说明添加不成功 */
        insertLabelIfAbsent(deskStudy)
        insertLabelIfAbsent(deskWork)
        insertLabelIfAbsent(deskHoliday)
    }

    fun countLabels(): Long = DBBox.labelBox.count()

    fun hasLabelNamed(name : String?): Boolean {
        val query = DBBox.labelBox.query {
            equal(Label_.name, name, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        return query.count() > 0;
    }

    fun hasLabelId(labelId: Long?): Boolean {
        val query = DBBox.labelBox.query {
            // A null labelId throws a NullPointerException at the !! assertion.
            equal(Label_.id, labelId!!)
        }
        return query.count() > 0;
    }

    /**
     * Returns -1 when a label with that exact name exists, otherwise the id that put assigns.
     */
    fun insertLabelIfAbsent(label: Label): Long =
        if (hasLabelNamed(label.name)) {
            -1
        } else {
            DBBox.labelBox.put(label)
        }

    fun getLabelByName(labelName: String?): Label? {
        val query = DBBox.labelBox.query {
            equal(Label_.name, labelName, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        // When names are duplicated, only the first match is returned.
        return query.findFirst()
    }

    fun getAllLabels(): MutableList<Label> {
        // An empty builder matches every label.
        val query = DBBox.labelBox.query { }
        return query.find()
    }

    fun putLabel(label: Label): Long = DBBox.labelBox.put(label)

    fun getLabelById(labelId: Long): Label? = DBBox.labelBox.get(labelId)

    fun removeLabel(label: Label) {
        DBBox.labelBox.remove(label)
    }

    fun removeLabelById(labelId: Long) {
        DBBox.labelBox.remove(labelId)
    }

    fun removeAllLabels() = DBBox.labelBox.removeAll()

    fun getLabelsForMoment(momentId : Long): MutableList<Label> {
        val query = DBBox.labelBox.query {
            // The filter is evaluated in Java on each candidate, so every label and its enabled
            // moments are loaded.
            filter { label ->
                hasMomentWithId(momentId, label)
            }
        }
        return query.find()
    }

    private fun hasMomentWithId(momentId : Long, label : Label) : Boolean {
        // For example, momentId 7 matches a label whose enabled moments have ids 3 and 7.
        return label.enabledMoments.map { it.id }.contains(momentId)
    }

    /**
     * 获取ObjectBox的liveData
     * @return ObjectBoxLiveData<Label>
     */
    fun observeLabels(): ObjectBoxLiveData<Label> = ObjectBoxLiveData(DBBox.labelBox.query { })
}
