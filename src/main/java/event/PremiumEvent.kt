/*
 * Carries a payment type code and the premium info, which may be null. The WeChat Pay value is
 * private and is reached only through getWPayId.
 */
package event

import com.briverex.ticker.api.result.Premium

/**
 * An EventBus message: the premium info the server gave after a payment; [type] is the way it was
 * paid (WeChat Pay: [getWPayId]).
 */
class PremiumEvent(val type: Int, val premium: Premium?) {
    companion object {
        private const val WECHAT_PAY = 1

        /** The type of a payment made with WeChat Pay. */
        fun getWPayId(): Int = WECHAT_PAY
    }
}
