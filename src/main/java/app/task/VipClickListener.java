/*
 * Handles two VIP-screen clicks, picked by the constructor used. Mode 0 opens a PayVipDialog for
 * the product selected in the buy view. Any other mode checks the agreement box: if it is
 * selected, a coroutine in the activity's lifecycle scope runs the free-VIP join; otherwise a
 * shared toast asks the user to agree first.
 */
package app.task;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.dialog2.PayVipDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import app.media.ToastHolder;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.bean.UserInfo;
import com.garrera.guitok.databinding.ActivityVipBinding;
import com.garrera.guitok.fun.home.VipActivity;

public final class VipClickListener implements View.OnClickListener {
  // 0 opens the payment dialog, 1 continues only once the agreement is selected
  public final   int           mode;
  public final  VipActivity activity;
  public final ActivityVipBinding binding;

  /**
   * Activity-first argument order selects mode 0; the binding-first constructor below selects mode
   * 1.
   */
  public VipClickListener(VipActivity vipActivity, ActivityVipBinding playToggleBinding) {
    this.mode     = 0;
    this.activity = vipActivity;
    this.binding  = playToggleBinding;
  }

  public VipClickListener(ActivityVipBinding playToggleBinding, VipActivity vipActivity) {
    this.mode = 1;
    this.binding = playToggleBinding;
    this.activity = vipActivity;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 matches the first case; every other value, including 1, takes the default branch.
    switch (this.mode) {
      case 0: {
        VipActivity vipActivity = this.activity;
        ActivityVipBinding binding = this.binding;
        int DEFAULT_MODE = VipActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter((Object) vipActivity, "this$0");
        Intrinsics.checkNotNullParameter((Object) binding, "$this_run");
        String currentProductsPrice = binding.buyVipView.getCurrentProductsPrice();
        String currentProductsPK = binding.buyVipView.getCurrentProductsPK();
        UserInfo userInfo = vipActivity.userInfo;
        // userInfo must be set on the activity before a click, or this check throws.
        Intrinsics.checkNotNull(userInfo);
        // The expiry date is passed only while sheet-plus days remain; with 0 or fewer days the
        // dialog gets an empty string.
        String sheetPlusExpire = userInfo.getSheetPlusDays() > 0 ? userInfo.getSheetPlusExpire() : "";
        PayVipDialog payVipDialog = new PayVipDialog(vipActivity, currentProductsPrice, currentProductsPK, sheetPlusExpire);
        // The activity keeps this dialog in loadingDialog2, replacing whatever was stored there.
        vipActivity.loadingDialog2 = payVipDialog;
        payVipDialog.show();
        return;
      }
      default: {
        ActivityVipBinding binding = this.binding;
        VipActivity vipActivity = this.activity;
        int DEFAULT_MODE = VipActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter((Object) binding, "$this_run");
        Intrinsics.checkNotNullParameter((Object) vipActivity, "this$0");
        if (binding.ivCheck.isSelected()) {
          // lifecycleScope cancels the coroutine when the activity is destroyed; the lambda passes
          // only its continuation on.
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(vipActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> JoinFreeVipCoroutineKt.joinFreeVipPromotion(vipActivity, c));
        } else {
          try {
            if (!TextUtils.isEmpty("请先阅读并同意会员协议")) {
              // One toast is created lazily and reused, so later clicks replace its text rather
              // than creating new toasts.
              if (ToastHolder.toast == null) {
                ToastHolder.toast = Toast.makeText(MyApp.Companion.getInstance(), "", 0);
              }
              Toast toast = ToastHolder.toast;
              Intrinsics.checkNotNull(toast);
              toast.setDuration(0);
              toast.setText("请先阅读并同意会员协议");
              toast.show();
              return;
            }
            return;
          } catch (Exception e) {
            // Any failure while building or showing the toast is logged and swallowed, so nothing
            // in this block throws out of onClick.
            Log.e("ToastUtils", "error", e);
            return;
          }
        }
        return;
      }
    }
  }
}
