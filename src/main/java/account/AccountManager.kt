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
 * 账号状态：当前用户、会员信息和自动同步开关，都以 JSON 存于 KeyValue，每次从那里读，
 * 所以 Flutter 端经 KeyValue 写入的值也即时可见。没有或读不出的值按未登录、非会员、不同步算。
 */
object AccountManager {

    /** 当前登录的用户，未登录为 null */
    fun currentUser(): User? = read(KeyNames.user(), User::class.java)

    /** 保存登录的用户；null 即退出登录，会员信息随之清除。登录后同步一次（SyncWorker 自己看自动同步开没开） */
    fun saveUser(user: User?) {
        KeyValueRepository.putObject(KeyNames.user(), user)
        if (user == null) savePremium(null)
        else WorkManager.getInstance(Utils.getApp()).enqueue(OneTimeWorkRequest.from(SyncWorker::class.java))
    }

    /** 服务端给出的会员信息，没有为 null */
    fun premium(): Premium? = read(KeyNames.premium(), Premium::class.java)

    /** 保存会员信息；null 清除 */
    fun savePremium(premium: Premium?) = KeyValueRepository.putObject(KeyNames.premium(), premium)

    /** 是否会员：有会员信息且此刻在有效期内 */
    fun isPremium(): Boolean = premium()?.isActiveAt(DateTime.now()) == true

    /** 是否开启了自动同步，默认不开 */
    fun isAutoSyncEnabled(): Boolean = read(PreferenceKeys.autoSyncKey(), Boolean::class.javaObjectType) == true

    private fun <T> read(key: String, type: Class<T>): T? {
        val json = KeyValueRepository.get(key)?.value ?: return null
        return try {
            GsonUtil.getGson().fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        } catch (e: IllegalArgumentException) { // 日期读不出
            null
        }
    }
}
