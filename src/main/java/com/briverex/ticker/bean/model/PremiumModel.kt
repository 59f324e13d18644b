/*
 * Holds the account's premium record for observers and refreshes it from PremiumApi. Results of
 * queryPremiumInfo pass through updatePremium, which stores the record in AccountManager and
 * KeyValueRepository, posts it to the premium LiveData, and asks the Flutter channel, when one
 * exists, to run updateUserData.
 */
package com.briverex.ticker.bean.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.service.PremiumApi
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.flutter.MyFlutterActivity
import com.briverex.ticker.util.KeyNames
import com.briverex.ticker.util.ext.request
import account.AccountManager

class PremiumModel(
    val premiumApi: PremiumApi
) : ViewModel() {

    private val _liveData = MutableLiveData<Premium>()
    val premium: LiveData<Premium>
        get() = _liveData

    fun updatePremium(premium: Premium?) {
        AccountManager.savePremium(premium)
        KeyValueRepository.putObject(KeyNames.premium(), premium)
        // postValue can be called off the main thread, and observers receive the value later on
        // the main thread.
        _liveData.postValue(premium)
        MyFlutterActivity.channel?.invokeMethod("updateUserData", "")
    }

    suspend fun queryPremiumInfo(
        success: () -> Unit = {},
        failure: () -> Unit = {}
    ) {
        request(
            action = {
                premiumApi.getPremiumInfo()
            }, success = {
                if (it.data.isNullOrEmpty()) {
                    // A missing or empty data list clears the stored premium instead of keeping
                    // the previous one.
                    updatePremium(null)
                } else {
                    // Only the first entry is used, and any later entries are ignored.
                    it.data[0].apply {
                        if (this == null) {
                            updatePremium(this)
                        } else {
                            billService = "wechat"
                            updatePremium(this)
                        }
                    }
                }
                success()
            }, error = {
                failure()
            }
        )
    }

}
