/*
 * Draws a row of page-indicator pills: setItemCount rebuilds one plain View per item, making the
 * first one wide and in the selected color, and setSelectPosition later restyles the existing
 * children. setSelectPosition gives the child at the given index selectedWidth and selectedColor,
 * and gives every other child itemWidth and unselectedColor. Setting the count first is what gives
 * setSelectPosition children to work on, and any selection made earlier is lost when the count is
 * set again.
 */
package com.garrera.guitok.widget;

import com.garrera.guitok.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import timber.log.Timber;
import app.media.ScreenUtil;
import app.media.CircleOutlineProvider;

public final class HomeRecommendSheetIndicatorLayout extends LinearLayout {

    /**
     * itemWidth and itemHeight read the same dimension, so unselected items are square and the
     * selected item differs only in width.
     */
    public final int itemWidth = ScreenUtil.getDimenPixelSize(R.dimen.indicator_size);

    public final int selectedWidth = ScreenUtil.getDimenPixelSize(R.dimen.indicator_selected_width);

    public final int itemHeight = ScreenUtil.getDimenPixelSize(R.dimen.indicator_size);

    public final int selectedColor = ScreenUtil.getColor(R.color.indicator_selected);

    public final int unselectedColor = ScreenUtil.getColor(R.color.indicator_unselected);

    public HomeRecommendSheetIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * The layout is cleared first so repeated calls replace the row instead of appending to it; a
     * count of zero or less leaves it empty, which is why the do-while is guarded by count > 0.
     */
    private final void setViews(int count) {
        removeAllViews();
        if (count > 0) {
            int i = 0;
            do {
                int index = i;
                i++;
                View child = new View(this.getContext());
                LinearLayout.LayoutParams params;
                int color;
                if (index == 0) {
                    params = new LinearLayout.LayoutParams(selectedWidth, itemHeight);
                    color = this.selectedColor;
                } else {
                    params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                    // Only items after the first get a left gap, so a row of n items has n - 1
                    // gaps and no leading margin.
                    params.leftMargin = ScreenUtil.getDimenPixelSize(R.dimen.indicator_gap);
                    color = this.unselectedColor;
                }

                child.setBackgroundColor(color);
                child.setLayoutParams(params);
                child.setOutlineProvider(new CircleOutlineProvider());
                // Clipping to the outline from CircleOutlineProvider shapes the flat background
                // color instead of drawing a full rectangle.
                child.setClipToOutline(true);
                this.addView(child);
            } while (i < count);

        }
    }

    public final void setItemCount(int count) {
        setViews(count);
    }

    public final void setSelectPosition(int position) {
        Timber.tag("gaga").d(String.valueOf(position));
        // Positions past the last child are ignored, for example position 3 with 3 children, since
        // 3 > 2; with no children every non-negative position returns here. A negative position
        // passes this check, but no index matches it, so every child is unselected.
        if (position > this.getChildCount() - 1) {
            return;
        }

        int count = this.getChildCount();
        if (count > 0) {
            int i = 0;
            int width;
            do {
                int child = i;
                i++;
                View childView = this.getChildAt(child);
                ViewGroup.LayoutParams layoutParams;
                if (child == position) {
                    childView.setBackgroundColor(this.selectedColor);
                    layoutParams = childView.getLayoutParams();
                    width = this.selectedWidth;
                } else {
                    childView.setBackgroundColor(this.unselectedColor);
                    layoutParams = childView.getLayoutParams();
                    width = this.itemWidth;
                }

                // The mutated params are set again so the width change takes effect through a new
                // layout pass.
                layoutParams.width = width;
                childView.setLayoutParams(layoutParams);
            } while (i < count);

        }
    }
}
