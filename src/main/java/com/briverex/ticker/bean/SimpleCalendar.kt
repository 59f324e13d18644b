package com.briverex.ticker.bean

/** A calendar account of the system calendar */
data class SimpleCalendar(val id: Int, val name: String?)
