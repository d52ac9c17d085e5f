// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator 1.7.x): IPagerIndicator, the mark
// drawn under the titles; it is given the laid-out title views and follows the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /**
     * MagicIndicator hands indicators PositionData through onPositionDataProvide; this stub passes
     * the title views instead.
     */
    void onTitlesLaidOut(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
