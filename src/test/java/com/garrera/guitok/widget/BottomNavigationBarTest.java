/*
 * Robolectric tests of the bottom navigation bar on its own. Each test builds a bar with three
 * tabs inflated from a given item layout and records every position the select listener reports in
 * `reported`. The tests then check which child is selected after taps, after selection by
 * position, and after the entities are replaced. The starting selection of tab 0 is not reported,
 * and reselecting a tab or passing an out-of-range position reports nothing.
 */
package com.garrera.guitok.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garrera.guitok.R;
import com.garrera.guitok.widget.bottombar.BottomNavigationBar;
import com.garrera.guitok.widget.bottombar.BottomNavigationEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the widget needs no app state
public class BottomNavigationBarTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list.
     */
    private final List<Integer> reported = new ArrayList<>();

    private BottomNavigationBar bar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The bnbItemLayout attribute names the layout that each tab is inflated from.
        BottomNavigationBar bar = new BottomNavigationBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bnbItemLayout, "@layout/item_bottom_navigation").build());
        // Three entities become three child views, at indexes 0 to 2.
        bar.setEntities(Arrays.asList(
                new BottomNavigationEntity("a", android.R.drawable.star_off, android.R.drawable.star_on),
                new BottomNavigationEntity("b", android.R.drawable.star_off, android.R.drawable.star_on),
                new BottomNavigationEntity("c", android.R.drawable.star_off, android.R.drawable.star_on)));
        bar.setBnbItemSelectListener(new BottomNavigationBar.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                reported.add(position);
            }
        });
        return bar;
    }

    @Test
    public void tappingATabSelectsItAndReportsItsPosition() {
        BottomNavigationBar bar = bar();
        // Tab 0 starts selected, yet `reported` stays empty, as the next test's assertions also
        // require.
        assertTrue(bar.getChildAt(0).isSelected());
        bar.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), reported);
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
    }

    @Test
    public void reselectingOrAnOutOfRangePositionReportsNothing() {
        BottomNavigationBar bar = bar();
        // Tapping the tab that is already selected, and position 5 (past the last index, 2), both
        // leave the list empty.
        bar.getChildAt(0).performClick();
        bar.setSelectPosition(5);
        assertTrue(reported.isEmpty());
        bar.setSelectPosition(1);
        assertEquals(Arrays.asList(1), reported);
    }

    @Test
    public void settingTheEntitiesAgainReplacesTheTabs() {
        BottomNavigationBar bar = bar();
        bar.getChildAt(2).performClick();
        // Replacing the tabs after tab 2 was chosen leaves two children with the first selected.
        // The list keeps the earlier 2 and then adds 1.
        bar.setEntities(Arrays.asList(
                new BottomNavigationEntity("x", android.R.drawable.star_off, android.R.drawable.star_on),
                new BottomNavigationEntity("y", android.R.drawable.star_off, android.R.drawable.star_on)));
        assertEquals(2, bar.getChildCount());
        assertTrue(bar.getChildAt(0).isSelected());
        bar.getChildAt(1).performClick();
        assertEquals(Arrays.asList(2, 1), reported);
    }
}
