// Stands in for MagicIndicator's commonnavigator.abs.IPagerIndicator: the mark drawn under the selected title, following the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' positions, given after every layout of the strip. */
    void onPositionDataProvide(List<PositionData> dataList);
}
