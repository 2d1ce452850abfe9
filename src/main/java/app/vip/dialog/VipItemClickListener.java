/*
 * Makes the three product rows of a BuyVipView act as a single-choice group. A click on one row
 * marks it selected and shows its check image, while the other two are deselected and hidden. Then
 * the view's product-select listener, if set, receives the current price and key. Clicks on any
 * other view change no selection but still notify the listener.
 */
package app.vip.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.garrera.guitok.R;
import com.garrera.guitok.widget.BuyVipView;

public final class VipItemClickListener implements View.OnClickListener {
  public final BuyVipView vipView;

  /**
   * One instance can serve all three rows, since the clicked row is told apart by its id.
   */
  public VipItemClickListener(BuyVipView buyVipView) {
    this.vipView = buyVipView;
  }

  @Override
  public void onClick(View view) {
    Intrinsics.checkNotNullParameter((Object) view, "v");
    // A view without one of the three row ids skips every case and goes straight to the
    // notification at the end.
    switch (view.getId()) {
      case R.id.ll_vip_item_1: {
        LinearLayout linearLayout = this.vipView.llVipItem1;
        // Each row and image field must be assigned before any click; a null field throws
        // UninitializedPropertyAccessException naming it, and the throw null after it is never
        // reached.
        if (linearLayout == null) {
          Intrinsics.throwUninitializedPropertyAccessException("llVipItem1");
          throw null;
        }
        // Tapping row 1 yields selected states true, false, false and image visibilities VISIBLE,
        // INVISIBLE, INVISIBLE.
        linearLayout.setSelected(true);
        LinearLayout linearLayout2 = this.vipView.llVipItem2;
        if (linearLayout2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("llVipItem2");
          throw null;
        }
        linearLayout2.setSelected(false);
        LinearLayout linearLayout3 = this.vipView.llVipItem3;
        if (linearLayout3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("llVipItem3");
          throw null;
        }
        linearLayout3.setSelected(false);
        ImageView imageView = this.vipView.ivVipItem1;
        if (imageView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ivVipItem1");
          throw null;
        }
        // INVISIBLE rather than GONE keeps the hidden check images' space, so the rows do not
        // shift when the selection moves.
        imageView.setVisibility(View.VISIBLE);
        ImageView imageView2 = this.vipView.ivVipItem2;
        if (imageView2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ivVipItem2");
          throw null;
        }
        imageView2.setVisibility(View.INVISIBLE);
        ImageView imageView3 = this.vipView.ivVipItem3;
        if (imageView3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ivVipItem3");
          throw null;
        }
        imageView3.setVisibility(View.INVISIBLE);
        break;
      }
      // Row 2 mirrors row 1: states false, true, false, and only ivVipItem2 visible.
      case R.id.ll_vip_item_2: {
        LinearLayout linearLayout4 = this.vipView.llVipItem1;
        if (linearLayout4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("llVipItem1");
          throw null;
        }
        linearLayout4.setSelected(false);
        LinearLayout linearLayout5 = this.vipView.llVipItem2;
        if (linearLayout5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("llVipItem2");
          throw null;
        }
        linearLayout5.setSelected(true);
        LinearLayout linearLayout6 = this.vipView.llVipItem3;
        if (linearLayout6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("llVipItem3");
          throw null;
        }
        linearLayout6.setSelected(false);
        ImageView imageView4 = this.vipView.ivVipItem1;
        if (imageView4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ivVipItem1");
          throw null;
        }
        imageView4.setVisibility(View.INVISIBLE);
        ImageView imageView5 = this.vipView.ivVipItem2;
        if (imageView5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ivVipItem2");
          throw null;
        }
        imageView5.setVisibility(View.VISIBLE);
        ImageView imageView6 = this.vipView.ivVipItem3;
        if (imageView6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ivVipItem3");
          throw null;
        }
        imageView6.setVisibility(View.INVISIBLE);
        break;
      }
      // Row 3: states false, false, true, and only ivVipItem3 visible.
      case R.id.ll_vip_item_3: {
        LinearLayout linearLayout7 = this.vipView.llVipItem1;
        if (linearLayout7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("llVipItem1");
          throw null;
        }
        linearLayout7.setSelected(false);
        LinearLayout linearLayout8 = this.vipView.llVipItem2;
        if (linearLayout8 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("llVipItem2");
          throw null;
        }
        linearLayout8.setSelected(false);
        LinearLayout linearLayout9 = this.vipView.llVipItem3;
        if (linearLayout9 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("llVipItem3");
          throw null;
        }
        linearLayout9.setSelected(true);
        ImageView imageView7 = this.vipView.ivVipItem1;
        if (imageView7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ivVipItem1");
          throw null;
        }
        imageView7.setVisibility(View.INVISIBLE);
        ImageView imageView8 = this.vipView.ivVipItem2;
        if (imageView8 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ivVipItem2");
          throw null;
        }
        imageView8.setVisibility(View.INVISIBLE);
        ImageView imageView9 = this.vipView.ivVipItem3;
        if (imageView9 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ivVipItem3");
          throw null;
        }
        imageView9.setVisibility(View.VISIBLE);
        break;
      }
    }
    // The listener is notified after the row states change, so the price and key it receives are
    // read once the new selection is in place.
    BuyVipView buyVipView = this.vipView;
    BuyVipView.OnProductSelectListener listener = buyVipView.onProductSelectListener;
    // With no listener set, the click only updates the rows.
    if (listener != null) {
      // VipPriceBinder is one such listener, turning the price into the buy label.
      listener.onProductSelected(buyVipView.getCurrentProductsPrice(), buyVipView.getCurrentProductsPK());
    }
  }
}
