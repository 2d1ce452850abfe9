/*
 * A three-slot VIP product picker. After inflation it binds three clickable item rows with their
 * current-price, struck-through original-price and icon views, attaches one shared click listener
 * to all rows and clicks the first row. setPlusProducts then writes the prices of the first three
 * products, converted by formatPrice, into the slots in list order. The getters read back
 * whichever price view is selected, checking slots one to three in order, and map that slot to the
 * same index in the stored product list to return its key. The view fields are filled only in
 * onFinishInflate, so the setters and getters must run after inflation.
 */
package com.garrera.guitok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrera.guitok.R;
import com.garrera.guitok.bean.VipInfoBean.PlusProduct;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.vip.dialog.VipItemClickListener;

public final class BuyVipView extends LinearLayout {
    public LinearLayout llVipItem1;
    public LinearLayout llVipItem2;
    public LinearLayout llVipItem3;
    public TextView tvVipPrice1;
    public TextView tvVipPrice2;
    public TextView tvVipPrice3;
    public TextView tvVipPriceDeprecated1;
    public TextView tvVipPriceDeprecated2;
    public TextView tvVipPriceDeprecated3;
    public ImageView ivVipItem1;
    public ImageView ivVipItem2;
    public ImageView ivVipItem3;
    /**
     * Set through setOnProductSelectListener, which rejects a null argument.
     */
    public OnProductSelectListener onProductSelectListener;
    /**
     * Kept by setPlusProducts and null until then, which getCurrentProductsPK treats like an empty
     * list; slot n of the view matches index n-1 here.
     */
    public List<PlusProduct> plusProducts;
    /**
     * Created with this view at field initialization, before onFinishInflate attaches the same
     * instance to all three item rows.
     */
    public VipItemClickListener clickListener = new VipItemClickListener(this);

    /**
     * Callback shape that carries a product key and its price, both as strings.
     */
    public interface OnProductSelectListener {
        void onProductSelected(String pk, String price);
    }

    public BuyVipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // converts a price in cents to whole units, rounding half up
    public final String formatPrice(int i) {
        // Scale 0 with rounding mode 4 (ROUND_HALF_UP) drops all decimals: 1999 gives 19.99 and
        // prints "20", 1949 prints "19", 150 prints "2", and -150 rounds away from zero to "-2".
        String bigDecimal = new BigDecimal(String.valueOf(i)).divide(new BigDecimal(String.valueOf(100)), 0, 4).toString();
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "b1.divide(b2, scale, Big…ROUND_HALF_UP).toString()");
        return bigDecimal;
    }

    /**
     * Runs once the XML children exist, so every id looked up here must be present in the layout;
     * a missing view makes its not-null check throw.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        View findViewById = findViewById(R.id.ll_vip_item_1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<LinearLayout>(R.id.ll_vip_item_1)");
        this.llVipItem1 = (LinearLayout) findViewById;
        View findViewById2 = findViewById(R.id.ll_vip_item_2);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<LinearLayout>(R.id.ll_vip_item_2)");
        this.llVipItem2 = (LinearLayout) findViewById2;
        View findViewById3 = findViewById(R.id.ll_vip_item_3);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById<LinearLayout>(R.id.ll_vip_item_3)");
        this.llVipItem3 = (LinearLayout) findViewById3;
        View findViewById4 = findViewById(R.id.tv_vip_price_1);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById<TextView>(R.id.tv_vip_price_1)");
        this.tvVipPrice1 = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.tv_vip_price_2);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById<TextView>(R.id.tv_vip_price_2)");
        this.tvVipPrice2 = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.tv_vip_price_3);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById<TextView>(R.id.tv_vip_price_3)");
        this.tvVipPrice3 = (TextView) findViewById6;
        // The three unit views are only required to exist: a missing one makes its check throw,
        // and none of them is kept in a field.
        View findViewById7 = findViewById(R.id.tv_vip_price_unit_1);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById<TextView>(R.id.tv_vip_price_unit_1)");
        View findViewById8 = findViewById(R.id.tv_vip_price_unit_2);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById<TextView>(R.id.tv_vip_price_unit_2)");
        View findViewById9 = findViewById(R.id.tv_vip_price_unit_3);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById<TextView>(R.id.tv_vip_price_unit_3)");
        View findViewById10 = findViewById(R.id.tv_vip_price_deprecated_1);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById<TextView>(R…v_vip_price_deprecated_1)");
        this.tvVipPriceDeprecated1 = (TextView) findViewById10;
        View findViewById11 = findViewById(R.id.tv_vip_price_deprecated_2);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById<TextView>(R…v_vip_price_deprecated_2)");
        this.tvVipPriceDeprecated2 = (TextView) findViewById11;
        View findViewById12 = findViewById(R.id.tv_vip_price_deprecated_3);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById<TextView>(R…v_vip_price_deprecated_3)");
        this.tvVipPriceDeprecated3 = (TextView) findViewById12;
        View findViewById13 = findViewById(R.id.iv_vip_item_1);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById<ImageView>(R.id.iv_vip_item_1)");
        this.ivVipItem1 = (ImageView) findViewById13;
        View findViewById14 = findViewById(R.id.iv_vip_item_2);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById<ImageView>(R.id.iv_vip_item_2)");
        this.ivVipItem2 = (ImageView) findViewById14;
        View findViewById15 = findViewById(R.id.iv_vip_item_3);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById<ImageView>(R.id.iv_vip_item_3)");
        this.ivVipItem3 = (ImageView) findViewById15;
        TextView textView = this.tvVipPriceDeprecated1;
        if (textView != null) {
            // strike through the original prices
            textView.getPaint().setFlags(16);
            TextView textView2 = this.tvVipPriceDeprecated2;
            if (textView2 != null) {
                textView2.getPaint().setFlags(16);
                TextView textView3 = this.tvVipPriceDeprecated3;
                if (textView3 != null) {
                    textView3.getPaint().setFlags(16);
                    LinearLayout linearLayout = this.llVipItem1;
                    if (linearLayout != null) {
                        // The shared listener must be attached to every row before the
                        // performClick below, because performClick only invokes a listener that is
                        // already set.
                        linearLayout.setOnClickListener(this.clickListener);
                        LinearLayout linearLayout2 = this.llVipItem2;
                        if (linearLayout2 != null) {
                            linearLayout2.setOnClickListener(this.clickListener);
                            LinearLayout linearLayout3 = this.llVipItem3;
                            if (linearLayout3 != null) {
                                linearLayout3.setOnClickListener(this.clickListener);
                                // performClick calls the listener synchronously, so the default
                                // selection happens during inflation, before any products have
                                // been passed in.
                                LinearLayout linearLayout4 = this.llVipItem1;
                                if (linearLayout4 != null) {
                                    // select the first item by default
                                    linearLayout4.performClick();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("llVipItem1");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("llVipItem3");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("llVipItem2");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("llVipItem1");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvVipPriceDeprecated3");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvVipPriceDeprecated2");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvVipPriceDeprecated1");
            throw null;
        }
    }

    public final void setOnProductSelectListener(OnProductSelectListener onProductSelectListener) {
        Intrinsics.checkNotNullParameter(onProductSelectListener, "onProductSelectListener");
        this.onProductSelectListener = onProductSelectListener;
    }

    /**
     * Must run after onFinishInflate: each slot write reads a view field and throws
     * UninitializedPropertyAccessException if that field is still null.
     */
    public final void setPlusProducts(List<PlusProduct> list) {
        Intrinsics.checkNotNullParameter(list, "plusProductListBean");
        // Stored by reference, so getCurrentProductsPK later indexes this same list.
        this.plusProducts = list;
        int i = 0;
        // i is the slot index, so list positions 0, 1 and 2 fill slots one, two and three.
        for (Object next : list) {
            int i2 = i + 1;
            PlusProduct plusProduct = (PlusProduct) next;
            // Both prices pass through formatPrice, so an androidPrice of 2999 and an
            // androidOriginalPrice of 4999 show as "30" and "50".
            String formatPrice = formatPrice(plusProduct.getAndroidPrice());
            String formatPrice2 = formatPrice(plusProduct.getAndroidOriginalPrice());
            // Ends up holding the chosen slot's original-price view; a list shorter than three
            // leaves the later slots with whatever text they already had.
            TextView textView = null;
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        TextView textView2 = this.tvVipPrice3;
                        if (textView2 != null) {
                            textView2.setText(formatPrice);
                            TextView textView3 = this.tvVipPriceDeprecated3;
                            if (textView3 != null) {
                                textView = textView3;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvVipPriceDeprecated3");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvVipPrice3");
                            throw null;
                        }
                    }
                } else {
                    TextView textView4 = this.tvVipPrice2;
                    if (textView4 != null) {
                        textView4.setText(formatPrice);
                        TextView textView5 = this.tvVipPriceDeprecated2;
                        if (textView5 != null) {
                            textView = textView5;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvVipPriceDeprecated2");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvVipPrice2");
                        throw null;
                    }
                }
            } else {
                TextView textView6 = this.tvVipPrice1;
                if (textView6 != null) {
                    textView6.setText(formatPrice);
                    TextView textView7 = this.tvVipPriceDeprecated1;
                    if (textView7 != null) {
                        textView = textView7;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvVipPriceDeprecated1");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvVipPrice1");
                    throw null;
                }
            }
            // only the first three products have a slot
            if (textView != null) {
                textView.setText(formatPrice2);
            }
            i = i2;
        }
    }

    /**
     * Returns the shown, already rounded text of the first selected price view, checking slots
     * one, two and three in that order, or an empty string when none is selected; this class never
     * sets the selected state itself.
     */
    public final String getCurrentProductsPrice() {
        TextView textView;
        TextView textView2 = this.tvVipPrice1;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvVipPrice1");
            throw null;
        } else if (textView2.isSelected()) {
            textView = this.tvVipPrice1;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvVipPrice1");
                throw null;
            }
        } else {
            TextView textView4 = this.tvVipPrice2;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvVipPrice2");
                throw null;
            } else if (textView4.isSelected()) {
                textView = this.tvVipPrice2;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvVipPrice2");
                    throw null;
                }
            } else {
                TextView textView6 = this.tvVipPrice3;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvVipPrice3");
                    throw null;
                } else if (!textView6.isSelected()) {
                    return "";
                } else {
                    textView = this.tvVipPrice3;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvVipPrice3");
                        throw null;
                    }
                }
            }
        }
        return textView.getText().toString();
    }

    /**
     * Maps the selected slot to the product at the same position in plusProducts (slot one to
     * index 0, two to 1, three to 2); returns an empty string when the list is null or empty or no
     * slot is selected.
     */
    public final String getCurrentProductsPK() {
        String str = "";
        List<PlusProduct> list = this.plusProducts;
        // This early return covers any call made before setPlusProducts has stored a list.
        if (list == null || list.isEmpty()) {
            return str;
        }
        TextView textView = this.tvVipPrice1;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvVipPrice1");
            throw null;
        } else if (textView.isSelected()) {
            List<PlusProduct> list2 = this.plusProducts;
            // This check cannot fail, since the list was already found non-null above.
            Intrinsics.checkNotNull(list2);
            return list2.get(0).getPk();
        } else {
            TextView textView2 = this.tvVipPrice2;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvVipPrice2");
                throw null;
            } else if (textView2.isSelected()) {
                List<PlusProduct> list3 = this.plusProducts;
                Intrinsics.checkNotNull(list3);
                // With a one-product list and slot two selected, get(1) throws
                // IndexOutOfBoundsException; the empty check above does not cover short lists.
                return list3.get(1).getPk();
            } else {
                TextView textView4 = this.tvVipPrice3;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvVipPrice3");
                    throw null;
                } else if (!textView4.isSelected()) {
                    return str;
                } else {
                    List<PlusProduct> list4 = this.plusProducts;
                    Intrinsics.checkNotNull(list4);
                    // This needs at least three products; with only two, get(2) throws
                    // IndexOutOfBoundsException.
                    return list4.get(2).getPk();
                }
            }
        }
    }
}
