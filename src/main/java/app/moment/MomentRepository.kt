/*
 * Keeps every Moment in one ObjectBox box, DBBox.momentBox, behind a singleton whose methods,
 * except countShortcutEnabled, are @Synchronized on the object, so those calls never overlap. Most
 * reads only look at active rows, where deleteAt and archivedAt are both null. Archived rows have
 * archivedAt set and deleteAt null, and deleted rows have deleteAt set. softDelete and archive
 * keep the row and set needUpdate, getPendingUpdate collects such rows, and clearNeedUpdate resets
 * the flag. Hard deletes by uuid or by list also remove the moment's time spans through
 * TimeSpanQueries, keyed by the moment id.
 */
package app.moment

import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Moment_
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.util.ext.assignUuid
import com.briverex.ticker.util.ext.targetDateTime
import io.objectbox.query.QueryBuilder.StringOrder
import org.joda.time.DateTime
import org.joda.time.LocalDate

object MomentRepository {

    /**
     * 根据 id 获取 Moment，id 小于 1 时返回 null
     */
    @Synchronized
    fun getById(id: Long): Moment? = if (id < 1) null else DBBox.momentBox[id]

    /**
     * Matches the uuid exactly, with case counting. findFirst returns null when nothing matches,
     * and only one row even if several share the uuid.
     */
    @Synchronized
    fun getByUuid(uuid: String): Moment? =
        DBBox.momentBox.query()
            .equal(Moment_.uuid, uuid, StringOrder.CASE_SENSITIVE).build().findFirst()


    /**
     * 存储 Moment
     */
    @Synchronized
    fun saveMoment(moment: Moment, markUpdate: Boolean = true): Long {
        // Stamping happens before put, so the stored row carries the write time. Passing false
        // keeps whatever updateAt the moment already holds.
        if (markUpdate) moment.updateAt = DateTime()
        // ObjectBox inserts a moment whose id is 0, assigns the new id to it and returns that id.
        // A moment with an existing id overwrites its row.
        return DBBox.momentBox.put(moment)
    }

    /**
     * 从数据库中移除 Moment
     */
    @Synchronized
    fun removeMoment(moment: Moment) {
        DBBox.momentBox.remove(moment)
    }


    @Synchronized
    fun deleteByUuid(uuid: String) {
        // Only the first row with this uuid is removed; any other rows sharing it stay in the box.
        getByUuid(uuid)?.let { entry ->
            removeMoment(entry)
            // The removed object still holds its id, so the time spans can be found after the row
            // is gone.
            TimeSpanQueries.removeByMoment(entry.id)
        }
    }

    @Synchronized
    fun deleteMoments(moments: List<Moment>) {
        DBBox.momentBox.remove(moments)
        // The ids are read from the passed objects, so the time-span cleanup does not depend on
        // the rows still existing.
        moments.forEach { TimeSpanQueries.removeByMoment(it.id) }
    }


    @Synchronized
    fun clearAll() {
        // Alarms are cleared before every moment is dropped, deleted and archived rows included.
        AlarmRepository.clearAlarms()
        DBBox.momentBox.removeAll()
    }

    @Synchronized
    fun removeDuplicateUuids() {
        // The loop walks only visible rows, but the uuid query has no state filter. A deleted or
        // archived copy that shares a visible row's uuid is therefore removed too.
        getVisible().forEach {
            val duplicates = DBBox.momentBox.query()
                .equal(Moment_.uuid, it.uuid, StringOrder.CASE_SENSITIVE).build().find()
            if (duplicates.size > 1) {
                // Index 0 survives and every later match goes. The query has no order, so the kept
                // copy is whichever the store returns first. For example, three rows with one uuid
                // leave one row.
                for (i in 1 until duplicates.size) DBBox.momentBox.remove(duplicates[i])
            }
        }
    }

    @Synchronized
    fun removeDuplicateNames() {
        getVisible().forEach {
            // Ascending updateAt puts the least recently updated row at index 0, and that is the
            // one kept. For example, three rows named "A" updated at t1<t2<t3 keep the t1 row. "a"
            // and "A" count as different names.
            val duplicates = DBBox.momentBox.query()
                .equal(Moment_.name, it.name, StringOrder.CASE_SENSITIVE)
                .order(Moment_.updateAt).build().find()
            if (duplicates.size > 1) {
                for (i in 1 until duplicates.size) DBBox.momentBox.remove(duplicates[i])
            }
        }
    }

    /**
     * This removes every ICS-linked row whatever its deleted or archived state and returns how
     * many went. The ordering has no effect on removal.
     */
    @Synchronized
    fun removeIcsEvents(): Long =
        DBBox.momentBox.query().notNull(Moment_.icsEventUID).orderDesc(Moment_.updateAt).build().remove()


    /**
     * A batch put that, unlike saveMoment, leaves updateAt untouched. saveAll and putMoments do
     * the same.
     */
    @Synchronized
    fun storeMoments(moment: List<Moment>) {
        DBBox.momentBox.put(moment)
    }

    /**
     * The save goes through saveMoment with its default, so updateAt is refreshed as well.
     */
    @Synchronized
    fun clearNeedUpdate(uuid: String) {
        getByUuid(uuid)?.let {
            it.isNeedUpdate = false
            saveMoment(it)
        }
    }

    @Synchronized
    fun softDelete(moment: Moment) {
        // deleteAt and updateAt share one instant, but saveMoment then sets updateAt again, so
        // updateAt can end slightly later than deleteAt. The row moves from active queries to
        // getDeleted.
        val now = DateTime()
        moment.deleteAt = now
        moment.updateAt = now
        moment.isNeedUpdate = true
        saveMoment(moment)
    }

    @Synchronized
    fun saveAll(moments: List<Moment>) = DBBox.momentBox.put(moments)

    @Synchronized
    fun archive(moment: Moment) {
        // deleteAt is left alone, so the row moves from the active set to getArchived and
        // countArchived.
        moment.archivedAt = DateTime()
        moment.isNeedUpdate = true
        saveMoment(moment)
    }

    @Synchronized
    fun countActive(): Long =
        DBBox.momentBox.query().isNull(Moment_.deleteAt).isNull(Moment_.archivedAt).build().count()

    @Synchronized
    fun countArchived(): Long =
        DBBox.momentBox.query().isNull(Moment_.deleteAt).notNull(Moment_.archivedAt).build().count()

    /**
     * Type is stored as the enum name and compared with case ignored, as in every type filter
     * here.
     */
    @Synchronized
    fun countByType(type: MomentType): Long =
        DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .equal(Moment_.type, type.name, StringOrder.CASE_INSENSITIVE)
            .build().count()

    @Synchronized
    fun countOverlapping(): Long =
        DBBox.momentBox.query().isNull(Moment_.deleteAt).isNull(Moment_.archivedAt)
            .equal(Moment_.isOverlap, true).build().count()

    fun countShortcutEnabled(): Long =
        DBBox.momentBox.query().isNull(Moment_.deleteAt).isNull(Moment_.archivedAt)
            .equal(Moment_.showShortcut, true).build().count()

    /**
     * The ordering has no effect on a count.
     */
    @Synchronized
    fun countNotificationEnabled(): Long =
        DBBox.momentBox.query().isNull(Moment_.deleteAt).isNull(Moment_.archivedAt)
            .equal(Moment_.showNotification, true)
            .orderDesc(Moment_.updateAt).build().count()

    /**
     * Has no deleteAt or archivedAt filter, so deleted and archived rows count here and the result
     * can exceed countShortcutEnabled.
     */
    @Synchronized
    fun countShortcuts(): Long =
        DBBox.momentBox.query()
            .equal(Moment_.showShortcut, true)
            .orderDesc(Moment_.updateAt).build().count()

    /**
     * True as soon as one active moment has showNotification set.
     */
    @Synchronized
    fun hasNotifications(): Boolean =
        DBBox.momentBox.query().isNull(Moment_.deleteAt).isNull(Moment_.archivedAt)
            .equal(Moment_.showNotification, true)
            .orderDesc(Moment_.updateAt).build().count() > 0

    /**
     * An id below 1 returns false without a query, the same rule as getById.
     */
    @Synchronized
    fun existsById(id: Long): Boolean =
        id >= 1 &&
                DBBox.momentBox
                    .query()
                    .equal(Moment_.id, id)
                    .build()
                    .count() > 0

    @Synchronized
    fun existsByUuid(uuid: String): Boolean =
        DBBox.momentBox
            .query()
            .equal(Moment_.uuid, uuid, StringOrder.CASE_SENSITIVE)
            .build()
            .count() > 0

    /**
     * Has no id guard; an id of 0 or less simply matches no stored row. and() is the builder's
     * default join anyway.
     */
    @Synchronized
    fun isActiveById(id: Long): Boolean =
        DBBox.momentBox
            .query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .and()
            .equal(Moment_.id, id)
            .build()
            .count() > 0

    /**
     * 判断 id 对应的 Moment 是否为 type 类型
     */
    @Synchronized
    fun existsByIdAndType(id: Long, type: MomentType): Boolean =
        id >= 1 &&
                DBBox.momentBox
                    .query()
                    .equal(Moment_.id, id)
                    .equal(Moment_.type, type.name, StringOrder.CASE_INSENSITIVE)
                    .build()
                    .count() > 0

    /**
     * needUpdate is false and the row is not ICS-linked, with no state filter. Together with
     * getPendingUpdate it covers every non-ICS row.
     */
    @Synchronized
    fun findUnsyncedNotNeedUpdate(): List<Moment> =
        DBBox.momentBox.query().equal(Moment_.needUpdate, false).isNull(
            Moment_.icsEventUID
        ).build().find()

    /**
     * Includes deleted and archived rows.
     */
    @Synchronized
    fun getAnniversariesAndBirthdays(): List<Moment> =
        DBBox.momentBox
            .query()
            .`in`(
                Moment_.type,
                arrayOf(
                    MomentType.ANNIVERSARY.name,
                    MomentType.BIRTHDAY.name
                ), StringOrder.CASE_INSENSITIVE
            )
            .build()
            .find()

    @Synchronized
    fun addDefaultMoments() {
        // One timestamp feeds both the countdown's name and its target. For year N, the row is
        // named "N" and targets January 1 of N+1. Each call adds another pair, and
        // removeDuplicateNames can later collapse them.
        val now = DateTime.now()
        Moment().apply {
            image = "https://images.example/default/1.jpg"
            name = now.year.toString()
            type = MomentType.COUNTDOWN
            solarDate = LocalDate(now.year + 1, 1, 1)
            assignUuid()
            saveMoment(this)
        }
        Moment().apply {
            image = "https://images.example/default/1.jpg"
            name = "生日"
            periodType = -3
            type = MomentType.BIRTHDAY
            solarDate = LocalDate(2010, 10, 1)
            assignUuid()
            saveMoment(this)
        }
    }

    /**
     * Softly deleted and archived rows are included, because softDelete and archive set
     * needUpdate.
     */
    @Synchronized
    fun getPendingUpdate(): List<Moment> =
        DBBox.momentBox.query()
            .equal(Moment_.needUpdate, true)
            .isNull(Moment_.icsEventUID)
            .build()
            .find()

    @Synchronized
    fun getUpcoming(): List<Moment> {
        // now is captured once, so every row is compared with the same instant. The filter runs in
        // memory after the null checks. A target exactly equal to now falls in neither getUpcoming
        // nor getPast.
        val now = DateTime.now()
        return DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .filter { isTargetAfter(now, it) }
            .orderDesc(Moment_.createAt)
            .build()
            .find()
    }

    @Synchronized
    fun getPast(): List<Moment> {
        val now = DateTime.now()
        return DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .filter { isTargetBefore(now, it) }
            .orderDesc(Moment_.createAt)
            .build()
            .find()
    }

    /**
     * Newest createAt comes first. getNextMoment cycles in this order, and the dedup loops visit
     * rows in it.
     */
    @Synchronized
    fun getVisible(): List<Moment> =
        DBBox.momentBox
            .query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .notEqual(
                Moment_.type,
                MomentType.TIME_USAGE.name,
                StringOrder.CASE_INSENSITIVE
            )
            .orderDesc(Moment_.createAt)
            .build()
            .find()

    @Synchronized
    fun getActiveByType(type: MomentType): List<Moment> {
        return DBBox.momentBox
            .query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .equal(Moment_.type, type.name, StringOrder.CASE_INSENSITIVE)
            .build()
            .find()
    }

    /**
     * Any non-zero periodType counts as periodic.
     */
    @Synchronized
    fun getPeriodic(): List<Moment> =
        DBBox.momentBox.query()
            .notEqual(Moment_.periodType, 0L)
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .orderDesc(Moment_.updateAt)
            .build()
            .find()

    @Synchronized
    fun getNotificationEnabled(): List<Moment> {
        return DBBox.momentBox.query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .equal(Moment_.showNotification, true)
            .orderDesc(Moment_.updateAt)
            .build()
            .find()
    }

    @Synchronized
    fun getShortcutEnabled(): List<Moment> {
        return DBBox.momentBox.query()
            .equal(Moment_.showShortcut, true)
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .orderDesc(Moment_.updateAt)
            .build()
            .find()
    }

    /**
     * Deleted rows are returned whether or not they were also archived.
     */
    @Synchronized
    fun getDeleted(): List<Moment> =
        DBBox.momentBox.query().notNull(Moment_.deleteAt).build().find()

    @Synchronized
    fun getActiveSortedByCreate(): List<Moment> =
        DBBox.momentBox
            .query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .orderDesc(Moment_.createAt)
            .build()
            .find()

    @Synchronized
    fun getArchived(): List<Moment> =
        DBBox.momentBox
            .query()
            .isNull(Moment_.deleteAt)
            .notNull(Moment_.archivedAt)
            .build()
            .find()

    /**
     * 名称含有 keyword 的可见 Moment（不分大小写），范围同 getVisible
     */
    @Synchronized
    fun searchVisible(keyword: String): List<Moment> =
        DBBox.momentBox
            .query()
            .contains(Moment_.name, keyword, StringOrder.CASE_INSENSITIVE)
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .notEqual(
                Moment_.type,
                MomentType.TIME_USAGE.name,
                StringOrder.CASE_INSENSITIVE
            )
            .orderDesc(Moment_.createAt)
            .build()
            .find()

    /**
     * 名称含有 keyword 的已存档 Moment（不分大小写），范围同 getArchived
     */
    @Synchronized
    fun searchArchived(keyword: String): List<Moment> =
        DBBox.momentBox
            .query()
            .contains(Moment_.name, keyword, StringOrder.CASE_INSENSITIVE)
            .isNull(Moment_.deleteAt)
            .notNull(Moment_.archivedAt)
            .build()
            .find()

    @Synchronized
    fun getAllActive(): List<Moment> =
        DBBox.momentBox
            .query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .orderDesc(Moment_.createAt)
            .build()
            .find()

    /**
     * Returns null for an id that is missing, deleted or archived.
     */
    @Synchronized
    fun getFirstActiveFor(id: Long): Moment? =
        DBBox.momentBox
            .query()
            .equal(Moment_.id, id)
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .build()
            .findFirst()

    /**
     * Has no ordering, so it returns any active row or null when none exist.
     */
    @Synchronized
    fun getFirstActive(): Moment? =
        DBBox.momentBox
            .query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .build()
            .findFirst()

    /**
     * ICS-linked rows in every state, most recently updated first.
     */
    @Synchronized
    fun getIcsEvents(): List<Moment> =
        DBBox.momentBox
            .query()
            .notNull(Moment_.icsEventUID)
            .orderDesc(Moment_.updateAt)
            .build()
            .find()

    @Synchronized
    fun getOverlapping(): List<Moment> =
        DBBox.momentBox
            .query()
            .isNull(Moment_.deleteAt)
            .isNull(Moment_.archivedAt)
            .equal(Moment_.isOverlap, true)
            .build()
            .find()

    /**
     * The comparison is strict, so a target equal to now is not after it.
     */
    private fun isTargetAfter(now: DateTime, moment: Moment): Boolean =
        moment.targetDateTime() > now

    private fun isTargetBefore(now: DateTime, moment: Moment): Boolean =
        moment.targetDateTime() < now

    /**
     * 在可见的 Moment 中循环获取下一个
     */
    @Synchronized
    fun getNextMoment(currentMoment: Moment?): Moment? {
        val filteredMoments = getVisible()
        return when {
            filteredMoments.isEmpty() -> null
            currentMoment == null -> filteredMoments[0]
            else -> {
                // indexOf relies on Moment's equals and gives -1 for a moment not in the list, so
                // the next step then returns index 0.
                val currentIndex = filteredMoments.indexOf(currentMoment)
                // The modulo wraps past the end. With 3 rows, a current moment at index 2 gives
                // (2+1)%3 = 0, the first row.
                filteredMoments[(currentIndex + 1) % filteredMoments.size]
            }
        }
    }

    /**
     * 获取所有 Moment（包括已删除和已归档的）
     */
    @Synchronized
    fun getAll(): List<Moment> = DBBox.momentBox.all

    /**
     * 批量存储 Moment
     */
    @Synchronized
    fun putMoments(moment: List<Moment>) = DBBox.momentBox.put(moment)

}
