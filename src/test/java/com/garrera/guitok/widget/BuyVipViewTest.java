/*
 * Robolectric tests of the VIP product picker, found inside the inflated VIP screen layout and
 * given three products priced in cents. The listener records each choice as "price/pk". The tests
 * check which item is selected, which check mark shows, and how cent amounts become the whole
 * units displayed, rounding half up.
 */
package com.garrera.guitok.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.garrera.guitok.R;
import com.garrera.guitok.bean.VipInfoBean.PlusProduct;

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
public class BuyVipViewTest {
    private final List<String> reported = new ArrayList<>();

    private BuyVipView view() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_vip, null);
        BuyVipView view = root.findViewById(R.id.buyVipView);
        // The first two numbers are cent amounts. The second is the price that is reported,
        // rounded half up: 1999 gives 20, 4950 gives 50 and 9949 gives 99.49, which rounds to 99.
        // The first appears as the struck-out price, so 3000 shows as 30.
        view.setPlusProducts(Arrays.asList(new PlusProduct(3000, 1999, "", 0, 0, 1, "p1", ""),
                new PlusProduct(9900, 4950, "", 0, 0, 2, "p2", ""),
                new PlusProduct(19900, 9949, "", 0, 0, 3, "p3", "")));
        view.setOnProductSelectListener((price, pk) -> reported.add(price + "/" + pk));
        return view;
    }

    @Test
    public void tappingAProductSelectsItAndReportsItsPriceAndPk() {
        BuyVipView view = view();
        view.llVipItem2.performClick();
        // Choosing the second item reports 4950 cents as 50, with its pk p2.
        assertEquals(Arrays.asList("50/p2"), reported);
        assertTrue(view.llVipItem2.isSelected());
        assertFalse(view.llVipItem1.isSelected());
        assertEquals(View.VISIBLE, view.ivVipItem2.getVisibility());
        // Check marks on items that are not chosen are INVISIBLE rather than GONE, so those items
        // keep their space.
        assertEquals(View.INVISIBLE, view.ivVipItem1.getVisibility());
        assertEquals("p2", view.getCurrentProductsPK());
    }

    @Test
    public void theFirstProductStartsSelectedAndPricesRoundHalfUpFromCents() {
        BuyVipView view = view();
        assertEquals("20", view.getCurrentProductsPrice());
        assertEquals("p1", view.getCurrentProductsPK());
        assertEquals("30", view.tvVipPriceDeprecated1.getText().toString());
        assertEquals("99", view.tvVipPrice3.getText().toString());
    }
}
