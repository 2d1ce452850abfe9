/*
 * Screen and resource helpers that read display metrics and resources from the application
 * instance rather than from an activity.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;
import static android.content.Context.WINDOW_SERVICE;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.garrera.guitok.base.MyApp;

public class ScreenUtil {

	/**
	 * 获取屏幕宽度
	 *
	 * @return 宽度
	 */
	public static int getScreenWidth() {
		WindowManager wm = (WindowManager) MyApp.getInstance().getSystemService(WINDOW_SERVICE);
		if (wm == null) {
			// Zero stands for an unavailable window service.
			return 0;
		}

		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * dp转px
	 */
	public static int dpToPx(float dp) {
		Resources instanceResources = MyApp.getInstance().getResources();
		Intrinsics.checkNotNullExpressionValue(instanceResources, "instance.resources");
		Resources resources = instanceResources;
		// Adds 0.5 before truncating in order to round: 10 dp at density 2.75 gives 27.5 + 0.5 =
		// 28 px; negative values truncate toward zero.
		return (int) ((dp * resources.getDisplayMetrics().density) + 0.5f);
	}

	public static int getDimenPixelSize(int resId) {
		Resources resources = MyApp.getInstance().getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "instance.resources");
		return resources.getDimensionPixelSize(resId);
	}

	public static int getColor(int resId) {
		Resources resources = MyApp.getInstance().getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "instance.resources");
		// Colors are read without a theme, so theme-dependent color values aren't resolved.
		return resources.getColor(resId);
	}
}
