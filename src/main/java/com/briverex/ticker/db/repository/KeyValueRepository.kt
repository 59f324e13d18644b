/*
 * Reads and writes settings rows in the KeyValue box, looked up by exact key. put updates an
 * existing row or adds a new one, and it starts a one-time sync when auto sync is set to true.
 * putObject serializes values with the app's Gson instance.
 */
package com.briverex.ticker.db.repository

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.api.utils.GsonUtil
import com.briverex.ticker.bean.KeyValue
import com.briverex.ticker.bean.KeyValue_
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.service.worker.sync.SyncWorker
import com.briverex.ticker.util.PreferenceKeys
import io.objectbox.kotlin.query
import io.objectbox.query.QueryBuilder

/**
 * Settings stored as key and text value; objects are stored as JSON.
 */
object KeyValueRepository {

    /**
     * Case-sensitive exact match; a missing key gives null, and with duplicate keys findFirst
     * returns just one row.
     */
    fun get(key: String): KeyValue? = DBBox.keyValueBox.query {
        equal(KeyValue_.key, key, QueryBuilder.StringOrder.CASE_SENSITIVE)
    }.findFirst()

    /**
     * Puts the value under the key, replacing the value stored there before. Auto sync is turned on here (the Flutter
     * settings page puts it through putKeyValue), so turning it on starts a sync.
     */
    fun put(key: String, value: String) {
        // Reusing the found entity keeps its id, so box.put updates that row instead of adding a
        // second row for the key.
        val keyValue = get(key) ?: KeyValue(key, value)
        keyValue.value = value
        DBBox.keyValueBox.put(keyValue)
        // Only the exact string "true" starts a sync, and each such put enqueues a new one-time
        // request.
        if (key == PreferenceKeys.autoSyncKey() && value == "true") {
            WorkManager.getInstance(Utils.getApp()).enqueue(OneTimeWorkRequest.from(SyncWorker::class.java))
        }
    }

    /** Puts the object as JSON; null removes the key. */
    fun putObject(key: String, value: Any?) {
        if (value == null) remove(key) else put(key, GsonUtil.getGson().toJson(value))
    }

    /**
     * A missing key does nothing.
     */
    fun remove(key: String) {
        get(key)?.let { DBBox.keyValueBox.remove(it) }
    }
}
