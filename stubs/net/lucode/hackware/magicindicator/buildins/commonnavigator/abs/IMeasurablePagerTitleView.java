// Stands in for MagicIndicator's commonnavigator.abs.IMeasurablePagerTitleView: a title that knows where its content (e.g. text) sits.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
