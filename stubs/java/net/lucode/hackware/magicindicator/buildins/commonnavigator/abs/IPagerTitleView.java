// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator 1.7.x): IPagerTitleView, a tab
// title told when it becomes selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Unlike MagicIndicator's, this stub has no onEnter or onLeave callbacks.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
