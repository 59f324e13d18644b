package theme

/**
 * Colours the data-binding layouts read as constants.
 */
object ThemeColors {
    /** 新建/编辑时刻页头部的底色，封面图片没有载入时露出，上面的白字仍看得清 */
    @JvmField
    val BACKGROUND_COLOR = 0xFF37474F.toInt()
}
