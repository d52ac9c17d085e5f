// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator 1.7.x): IPagerNavigator, what a
// MagicIndicator shows and forwards pager events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
