// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, a library no
// registry here serves). Written from the project's callers; only what the stand-in navigator needs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title in the navigator's row. Implementations are Views. */
public interface IPagerTitleView {
    /**
     * The indicator now spans left..right, in this title's own x coordinates (it may lie partly or
     * wholly outside the title).
     */
    void onIndicatorMoved(float left, float right);
}
