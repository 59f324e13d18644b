package theme

/**
 * Colours the data-binding layouts read as constants.
 */
object ThemeColors {
    /** The create/edit screen's header colour, seen while no cover picture is loaded; white text stays readable on it. */
    @JvmField
    val BACKGROUND_COLOR = 0xFF37474F.toInt()
}
