/*
 * Base for VIP dialogs whose subclasses supply the content view; show() builds that view, styles
 * it by mode and attaches it before showing. Mode 0 becomes a full-width sheet with rounded top
 * corners, while every other mode gets its whole outline rounded and clipped.
 */
package app.vip.dialog;

import com.garrera.guitok.R;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import app.media.RoundOutlineProvider;
import app.media.ScreenUtil;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseVipDialog extends Dialog {
  // 1 shows a clipped dialog; any other mode shows a bottom sheet with rounded top corners
  public final int mode;

  public BaseVipDialog(Activity activity, int mode) {
    super(activity, R.style.VipDialogStyle);
    this.mode   = mode;
    // Every mode except 1 pins the window to the bottom, since 80 is Gravity.BOTTOM; getWindow can
    // return null, hence the check.
    if (mode != 1) {
      Window window = getWindow();
      if (window != null) window.setGravity(80);
    }
  }

  public abstract View createContentView();

  @Override
  public void show() {
    // createContentView is called again on every show.
    View treeObserver = createContentView();
    switch (mode){
      case 0:
        ShapeAppearanceModel shape = ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, ScreenUtil.getDimenPixelSize(R.dimen.corner_radius))
                .setTopRightCorner(CornerFamily.ROUNDED, ScreenUtil.getDimenPixelSize(R.dimen.corner_radius))
                .build();
        MaterialShapeDrawable roundRectDrawable = new MaterialShapeDrawable(shape);
        roundRectDrawable.setTint(ScreenUtil.getColor(R.color.vip_dialog_bg));
        roundRectDrawable.setPaintStyle(Paint.Style.FILL);
        treeObserver.setBackground(roundRectDrawable);

        setContentView(treeObserver);
        // Layout params are read after setContentView, which attaches the view and gives it
        // params; before that they can be null. Setting the width to the screen width makes the
        // sheet span the screen.
        ViewGroup.LayoutParams layoutParams = treeObserver.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth();
        treeObserver.setLayoutParams(layoutParams);
        super.show();
        break;
      default:
        Intrinsics.checkNotNullParameter(treeObserver, "<this>");
        treeObserver.setOutlineProvider(new RoundOutlineProvider(R.dimen.corner_radius));
        treeObserver.setClipToOutline(true);

        setContentView(treeObserver);
        super.show();
    }
  }
}
