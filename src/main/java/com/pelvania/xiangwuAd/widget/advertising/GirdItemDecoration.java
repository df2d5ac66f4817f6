/*
 * Grid divider decoration that reserves a gap to the right of and below items and paints a divider
 * in that gap. The theme's listDivider drawable sets the gap sizes through its intrinsic width and
 * height, and each strip is then filled again with the solid Paint color passed in. getItemOffsets
 * uses the span count and the adapter's item count to decide which gaps an item gets. onDraw draws
 * strips beside every attached child without those checks.
 */
package com.pelvania.xiangwuAd.widget.advertising;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GirdItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    private Paint colorPaint;

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Reads android.R.attr.listDivider from the context's theme and recycles the TypedArray once
     * it is read; an unset attribute only logs a warning.
     */
    public GirdItemDecoration(Context context, int color){
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        mDivider = ta.getDrawable(0);
        if(mDivider == null){
            Log.w("NetWorkMonitor >>> : ",
                    "@android:attr/listDivider was not set in the theme used for this "
                            + "DividerItemDecoration. Please set that attribute all call setDrawable()");

        }
        colorPaint = new Paint();
        colorPaint.setColor(color);
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state){
        super.onDraw(canvas, parent, state);
        // Vertical strips are drawn first, so the horizontal strips drawn afterwards lie on top
        // where the two meet.
        drawVertical(canvas, parent);
        drawHorizontal(canvas, parent);
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; i++){
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams)child.getLayoutParams();
            final int left = child.getLeft() - layoutParams.leftMargin ;
            // Adding the divider width on the right stretches each bottom strip under the vertical
            // strip too, which fills the grid corners.
            final int right = child.getRight() + layoutParams.rightMargin + mDivider.getIntrinsicWidth();
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
            if (colorPaint != null) {
                canvas.drawRect(left, top, right, bottom, colorPaint);//绘制背景
            }
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; i++){
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams)child.getLayoutParams();
            final int top = child.getTop() - layoutParams.topMargin;
            final int bottom = child.getBottom() + layoutParams.bottomMargin;
            // The strip starts just past the child's right margin and runs the child's full
            // height, margins included.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
            if (colorPaint != null) {
                canvas.drawRect(left, top, right, bottom, colorPaint);//绘制背景
            }
        }
    }


    private int getSpanCount(RecyclerView parent){
        // -1 stands for a layout manager that is not a GridLayoutManager; the row and column
        // checks then return false, so every item gets both gaps.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // 列数：
        if(layoutManager instanceof GridLayoutManager){
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }


    /**
     * 是否是最后一列
     */
    private boolean isLastColumn(RecyclerView parent, int position, int spanCount, int childCount){
        if(parent.getLayoutManager() instanceof GridLayoutManager){
            // With 3 spans and 7 items, position 2 passes, since (2+1)%3 == 0 and 2 < 4; position
            // 5 fails 5 < 4 and falls through to the last-row check.
            if((position+1)%spanCount == 0 && position < childCount-spanCount){
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是最后一行
     */
    private boolean isLastRaw(RecyclerView parent, int position, int spanCount, int childCount){
        if(parent.getLayoutManager() instanceof GridLayoutManager){
            // The last spanCount positions form the last row: with 3 spans and 7 items these are
            // positions 4, 5 and 6.
            if(position >= childCount-spanCount){
                return true;
            }
        }
        return false;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 获取列数
        int spanCount = getSpanCount(parent);
        // The count comes from the adapter rather than from the attached children, so the checks
        // work on data positions.
        int childCount = parent.getAdapter().getItemCount();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int childPosition = layoutParams.getViewLayoutPosition();
        // 最后一列和最后一行不需要绘制：
        if(isLastColumn(parent, childPosition, spanCount, childCount)){
            // 最后一列：
            outRect.set(0,0,0,mDivider.getIntrinsicHeight());
        }else if(isLastRaw(parent, childPosition, spanCount, childCount)){
            // 最后一行：
            if((childPosition+1)%spanCount == 0){
                //刚好是最后一列
                outRect.set(0,0,0,0);
            }else{
                // With 3 spans and 7 items, positions 4 and 6 end up here: they get a right gap
                // and no bottom gap.
                outRect.set(0,0,mDivider.getIntrinsicWidth(),0);
            }
        }else{
            // Any other item, such as position 0, gets both the right gap and the bottom gap.
            outRect.set(0,0,mDivider.getIntrinsicWidth(),mDivider.getIntrinsicHeight());
        }

    }
}
