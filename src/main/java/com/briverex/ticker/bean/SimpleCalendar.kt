package com.briverex.ticker.bean

/** 系统日历中的一个日历账户 */
data class SimpleCalendar(val id: Int, val name: String?)
