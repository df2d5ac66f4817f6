package com.pelvania.xiangwuAd.widget;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The message tabs' indicator: a red pill (ends rounded by half the line height) under the
 * selected title.
 */
public class MsgPagerIndicator extends LinePagerIndicator {

    public MsgPagerIndicator(Context context) {
        super(context);
        setColors(Color.parseColor("#FC0001"));
    }

    @Override
    public void setLineHeight(float lineHeight) {
        super.setLineHeight(lineHeight);
        // Keeps the ends fully rounded at any height: a 6 px line gets a 3 px radius.
        setRoundRadius(lineHeight / 2);
    }
}
