/*
 * Bundles one account's user, device info, moments, widgets, labels and premium flag into one
 * value; user and devices may be null.
 */
package com.briverex.ticker.util

import com.briverex.ticker.api.result.DeviceInfo
import com.briverex.ticker.api.result.User
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.Widget

data class UserData(
    val user: User?,
    val devices: DeviceInfo?,
    val moments: List<Moment>,
    val widgets: List<Widget>,
    val labels: List<Label>,
    val premium: Boolean,
)
