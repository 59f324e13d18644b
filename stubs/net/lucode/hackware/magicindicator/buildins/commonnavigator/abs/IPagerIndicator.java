// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator, a library no
// registry here serves). Written from the project's callers; only what the stand-in navigator needs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The mark under the selected title. Implementations are Views laid over the whole row. */
public interface IPagerIndicator {
    /** The indicator spans left..right in the row's x coordinates, near the title at position. */
    void onIndicatorMoved(float left, float right, int position);
}
