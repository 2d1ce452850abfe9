package app.task;

import android.widget.TextView;

import app.preview.NullChecks;
import app.ui.binding.PlayToggleBinding;

import com.garrera.guitok.widget.BuyVipView;

/**
 * Keeps the price label in step with whichever product the buy view reports as selected.
 */
public final class VipPriceBinder implements BuyVipView.OnProductSelectListener {
  public final PlayToggleBinding binding;

  public VipPriceBinder(PlayToggleBinding playToggleBinding) {
    this.binding = playToggleBinding;
  }

  @Override
  public void onProductSelected(String price, String pk) {
    NullChecks.requireNonNullParameter((Object) price, "price");
    NullChecks.requireNonNullParameter((Object) pk, "pk");
    TextView textView = this.binding.tvPrice;
    Object[] priceArg = { price };
    // The format string must consume one argument, the price string. For example, "%s" with "30"
    // sets the label to 30.
    String format = ResourceUtils.getResourceString("instance.resources", 2131755474, "resources.getString(resId)");
    TextFormatUtils.formatIntoView(priceArg, 1, format, "java.lang.String.format(this, *args)", textView);
  }
}
