/*
 * Keeps the buy label in step with the chosen product: each selection formats the vip_buy_price
 * string with the price and writes it into tvToBeVip.
 */
package app.task;

import com.garrera.guitok.R;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.garrera.guitok.databinding.ActivityVipBinding;

import com.garrera.guitok.widget.BuyVipView;

public final class VipPriceBinder implements BuyVipView.OnProductSelectListener {
  public final ActivityVipBinding binding;

  public VipPriceBinder(ActivityVipBinding playToggleBinding) {
    this.binding = playToggleBinding;
  }

  @Override
  public void onProductSelected(String price, String pk) {
    Intrinsics.checkNotNullParameter((Object) price, "price");
    Intrinsics.checkNotNullParameter((Object) pk, "pk");
    TextView textView = this.binding.tvToBeVip;
    // Only the price becomes a format argument; pk is null-checked but does not reach the text,
    // and the string arguments below are just null-check labels.
    Object[] priceArg = { price };
    String format = ResourceUtils.getResourceString("instance.resources", R.string.vip_buy_price, "resources.getString(resId)");
    TextFormatUtils.formatIntoView(priceArg, 1, format, "java.lang.String.format(this, *args)", textView);
  }
}
