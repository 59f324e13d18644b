/*
 * Keeps account state in KeyValueRepository and decodes it with Gson on every read through the
 * private read helper, which all getters share, so nothing is cached here. saveUser is the only
 * writer with side effects: clearing the user also clears premium, while storing one queues a
 * one-time SyncWorker through WorkManager.
 */
package account

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.Utils
import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.result.User
import com.briverex.ticker.api.utils.GsonUtil
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.service.worker.sync.SyncWorker
import com.briverex.ticker.util.KeyNames
import com.briverex.ticker.util.PreferenceKeys
import com.google.gson.JsonParseException
import org.joda.time.DateTime

/**
 * The account's state: the current user, the premium information and the auto-sync switch, each kept as JSON in KeyValue and read from there every time,
 * so values the Flutter side writes through KeyValue are seen at once. A value missing or unreadable counts as signed out, not premium, no sync.
 */
object AccountManager {

    /** The signed-in user, null when signed out */
    fun currentUser(): User? = read(KeyNames.user(), User::class.java)

    /** Stores the signed-in user; null signs out and clears the premium information. After a sign-in it syncs once (SyncWorker checks whether auto sync is on) */
    fun saveUser(user: User?) {
        // The user is written before the follow-up step below, so premium is cleared, or the sync
        // queued, only after the new value is stored.
        KeyValueRepository.putObject(KeyNames.user(), user)
        if (user == null) savePremium(null)
        else WorkManager.getInstance(Utils.getApp()).enqueue(OneTimeWorkRequest.from(SyncWorker::class.java))
    }

    /** The premium information the server gave, null when there is none */
    fun premium(): Premium? = read(KeyNames.premium(), Premium::class.java)

    /** Stores the premium information; null clears it */
    fun savePremium(premium: Premium?) = KeyValueRepository.putObject(KeyNames.premium(), premium)

    /** Whether the user is premium: premium information that is valid at this moment */
    fun isPremium(): Boolean = premium()?.isActiveAt(DateTime.now()) == true

    /** Whether auto sync is on; off by default */
    fun isAutoSyncEnabled(): Boolean = read(PreferenceKeys.autoSyncKey(), Boolean::class.javaObjectType) == true

    /**
     * Shared decoder for every getter. A missing row or a null value returns before Gson is
     * touched, and only the two caught exception types become null, so any other exception from
     * fromJson reaches the caller.
     */
    private fun <T> read(key: String, type: Class<T>): T? {
        val json = KeyValueRepository.get(key)?.value ?: return null
        return try {
            GsonUtil.getGson().fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        } catch (e: IllegalArgumentException) { // a date that can't be read
            null
        }
    }
}
