// Stands in for MagicIndicator's abs.IPagerNavigator: what a MagicIndicator hosts and forwards the pager's callbacks to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is set on a MagicIndicator: it builds its views. */
    void onAttachToMagicIndicator();

    /**
     * The library's interface also has notifyDataSetChanged.
     */
    void onDetachFromMagicIndicator();
}
