/*
 * Holds the current user for observers. updateUser is the only place that posts to it, and it can
 * also persist the user and notify Flutter before posting.
 */
package com.briverex.ticker.bean.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briverex.ticker.api.result.User
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.flutter.MyFlutterActivity
import com.briverex.ticker.util.KeyNames
import account.AccountManager

class UserModel : ViewModel() {

    fun updateUser(user: User?, persist: Boolean = true) {
        // When persist is false, only observers are updated, and AccountManager,
        // KeyValueRepository and Flutter keep their earlier state.
        if (persist) {
            AccountManager.saveUser(user)
            KeyValueRepository.putObject(KeyNames.user(), user)
            MyFlutterActivity.channel?.invokeMethod("updateUserData", "")
        }
        _user.postValue(user)
    }

    private val _user = MutableLiveData<User>()
    val user: LiveData<User>
        get() = _user

}
