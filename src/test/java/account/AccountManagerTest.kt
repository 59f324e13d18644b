/*
 * Checks how AccountManager reads back a signed-in user, a premium record and the auto-sync flag.
 * Each test writes either through AccountManager or straight into KeyValueRepository under the
 * KeyNames and PreferenceKeys keys, then reads through AccountManager's getters. Both sides must
 * therefore agree on the keys and on the JSON form of the stored values.
 */
package account

import com.briverex.ticker.StoreRule
import com.briverex.ticker.api.result.Premium
import com.briverex.ticker.api.result.User
import com.briverex.ticker.api.result.enums.PremiumDurationType
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.util.KeyNames
import com.briverex.ticker.util.PreferenceKeys
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {
    @Before
    fun store() = StoreRule.openStore()

    /**
     * A yearly premium that begins at start; the tests move start so that one year from it lands
     * after or before now.
     */
    private fun premiumFrom(start: DateTime) = Premium().apply {
        startAt = start
        durationType = PremiumDurationType.YEARLY
        billService = "wechat"
    }

    @Test
    fun nothingStoredMeansSignedOutUnpaidAndNoSync() {
        assertNull(AccountManager.currentUser())
        assertNull(AccountManager.premium())
        assertFalse(AccountManager.isPremium())
        assertFalse(AccountManager.isAutoSyncEnabled())
    }

    @Test
    fun savedUserAndPremiumAreReadBack() {
        AccountManager.saveUser(User().apply { id = 42; nick = "小红"; accessToken = "abc" })
        // Began a day ago on a yearly plan, so the term still runs and isPremium is expected to be
        // true.
        AccountManager.savePremium(premiumFrom(DateTime.now().minusDays(1)))

        val user = AccountManager.currentUser()!!
        assertEquals(42, user.id)
        assertEquals("abc", user.accessToken)
        assertEquals("wechat", AccountManager.premium()!!.billService)
        assertTrue(AccountManager.isPremium())
        // stored as JSON under the account keys
        assertTrue(KeyValueRepository.get(KeyNames.user())!!.value.contains("小红"))
    }

    @Test
    fun expiredOrClearedPremiumIsUnpaid() {
        AccountManager.saveUser(User().apply { id = 1 })
        // Two years ago plus one yearly term ended a year ago, so isPremium is false even though a
        // record is stored.
        AccountManager.savePremium(premiumFrom(DateTime.now().minusYears(2)))
        assertFalse(AccountManager.isPremium())

        AccountManager.savePremium(premiumFrom(DateTime.now()))
        // Saving null right after a running premium must remove it rather than keep the earlier
        // value.
        AccountManager.savePremium(null)
        assertNull(AccountManager.premium())
        assertFalse(AccountManager.isPremium())
    }

    @Test
    fun signingOutClearsThePremium() {
        AccountManager.saveUser(User().apply { id = 1 })
        AccountManager.savePremium(premiumFrom(DateTime.now()))
        // Saving a null user also drops the premium key itself, which the test checks straight in
        // the store.
        AccountManager.saveUser(null)
        assertNull(AccountManager.currentUser())
        assertNull(KeyValueRepository.get(KeyNames.premium()))
        assertFalse(AccountManager.isPremium())
    }

    @Test
    fun unreadablePremiumIsUnpaid() {
        // A record whose startAt does not parse reads as no premium at all.
        KeyValueRepository.put(KeyNames.premium(), "{\"startAt\":\"not a date\",\"durationType\":\"YEARLY\"}")
        assertNull(AccountManager.premium())
        // Text that is not even complete JSON must give false rather than an exception.
        KeyValueRepository.put(KeyNames.premium(), "[1,2")
        assertFalse(AccountManager.isPremium())
    }

    @Test
    fun autoSyncFollowsItsStoredFlag() {
        // The flag is written as a stored object and read again on each call, so flipping it is
        // seen at once.
        KeyValueRepository.putObject(PreferenceKeys.autoSyncKey(), true)
        assertTrue(AccountManager.isAutoSyncEnabled())
        KeyValueRepository.putObject(PreferenceKeys.autoSyncKey(), false)
        assertFalse(AccountManager.isAutoSyncEnabled())
    }
}
