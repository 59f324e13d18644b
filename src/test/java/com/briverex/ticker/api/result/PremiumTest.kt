/*
 * Checks Premium's expiry arithmetic and a round trip of a User with premium through the app's
 * Gson. Expiry is the start plus the duration type. Premium counts as active from the start,
 * inclusive, to the expiry, exclusive. A missing start or duration gives no expiry and never
 * counts as active. These are plain JUnit tests with no Android runtime.
 */
package com.briverex.ticker.api.result

import com.briverex.ticker.api.result.enums.PremiumDurationType
import com.briverex.ticker.api.utils.GsonUtil
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PremiumTest {
    private fun premium(startAt: DateTime?, type: PremiumDurationType?) = Premium().apply {
        this.startAt = startAt
        durationType = type
    }

    /**
     * 31 January forces a monthly term to clamp. One month later is 28 February 2026, since Joda
     * moves to the last valid day rather than running into March.
     */
    private val start = DateTime(2026, 1, 31, 10, 0)

    @Test
    fun premiumRunsFromItsStartForItsDuration() {
        val monthly = premium(start, PremiumDurationType.MONTHLY)
        assertEquals(DateTime(2026, 2, 28, 10, 0), monthly.expireAt)
        assertTrue(monthly.isActiveAt(start))
        assertTrue(monthly.isActiveAt(DateTime(2026, 2, 28, 9, 59)))
        // The expiry instant itself is already inactive, while one minute earlier is still active.
        assertFalse(monthly.isActiveAt(DateTime(2026, 2, 28, 10, 0)))
        assertFalse(monthly.isActiveAt(start.minusMinutes(1)))
        // "permanent" is 60 years
        assertTrue(premium(start, PremiumDurationType.PERMANENT).isActiveAt(DateTime(2085, 1, 1, 0, 0)))
    }

    @Test
    fun premiumWithoutStartOrDurationIsNotActive() {
        assertNull(premium(null, PremiumDurationType.YEARLY).expireAt)
        assertFalse(premium(null, PremiumDurationType.YEARLY).isActiveAt(start))
        assertFalse(premium(start, null).isActiveAt(start))
        assertFalse(Premium().isActiveAt(start))
    }

    @Test
    fun userWithPremiumKeepsItThroughItsStoredJson() {
        val user = User().apply {
            id = 7
            nick = "小明"
            accessToken = "token"
            premium = premium(start, PremiumDurationType.YEARLY).apply { billService = "wechat" }
        }
        // The user is written and parsed with the same Gson instance, so its DateTime and enum
        // fields must survive the round trip.
        val read = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(user), User::class.java)
        assertEquals("小明", read.nick)
        assertEquals("token", read.accessToken)
        assertEquals("wechat", read.premium.billService)
        assertEquals(start.millis, read.premium.startAt.millis)
        assertEquals(PremiumDurationType.YEARLY, read.premium.durationType)
        // Eleven months after the start still falls inside a yearly term.
        assertTrue(read.premium.isActiveAt(start.plusMonths(11)))
    }
}
