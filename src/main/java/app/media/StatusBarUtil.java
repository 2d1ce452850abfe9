/*
 * Window status-bar helpers for a solid darkened color, icon contrast modes, and a transparent bar
 * that content draws under. The icon modes combine two reflective vendor flag writers with the
 * platform system UI flags on API 23 and up. The flag writers silently do nothing where the hidden
 * classes or fields don't exist. applyTransparentStatusBar keeps one placeholder view of
 * status-bar height in the content root and shifts the given views down by that height, once each.
 */
package app.media;

import com.garrera.guitok.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

	public static void setStatusBarColor2(Activity activity, int statusColor, int alpha2) {
		Window window = activity.getWindow();
		// setStatusBarColor only takes effect when the window draws system bar backgrounds and the
		// translucent flag is cleared.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		int color = blendColor(statusColor, alpha2);
		window.setStatusBarColor(color);
	}

	public static void setLightStatusBarMode(Activity activity) {

		setMiuiDarkMode(activity, false);// 小米
		setMeizuDarkMode(activity, false);// 魅族
		if (Build.VERSION.SDK_INT >= 23) {
			// setSystemUiVisibility replaces all flags, so this drops LIGHT_STATUS_BAR and the
			// icons turn light.
			activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		}
	}

	public static void setDarkStatusBarMode(Activity activity) {
		setMiuiDarkMode(activity, true);// 小米
		setMeizuDarkMode(activity, true);// 魅族

		if (Build.VERSION.SDK_INT >= 23) {
			int lightStatusBar = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			int layoutFullscreen = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			// LIGHT_STATUS_BAR asks for dark icons on a light bar; LAYOUT_FULLSCREEN is kept so
			// content still draws under the bar.
			activity.getWindow().getDecorView().setSystemUiVisibility(layoutFullscreen | lightStatusBar);

		}
	}

	public static void setMiuiDarkMode(Activity activity, boolean darkmode) {
		Class clazz = activity.getWindow().getClass();
		try {
			Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
			int darkModeFlag = field.getInt(layoutParams);
			Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);

			// setExtraFlags takes a value and a mask: passing the flag as both sets the bit, while
			// value 0 with the flag as mask clears it.
			if (darkmode) {
				extraFlagField.invoke(activity.getWindow(), new Object[]{darkModeFlag, darkModeFlag});
			} else {
				extraFlagField.invoke(activity.getWindow(), new Object[]{Integer.valueOf(0), darkModeFlag});
			}

		} catch (Exception e) {
		}
	}

	public static void setMeizuDarkMode(Activity activity, boolean darkIcon) {
		try {
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

			Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
			Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");

			darkFlag.setAccessible(true);
			meizuFlags.setAccessible(true);

			int bit = darkFlag.getInt(null);
			int value = meizuFlags.getInt(lp);

			// The dark-icon bit is set or cleared in the copied attributes, which take effect only
			// once written back with setAttributes.
			if (darkIcon) {
				value |= bit;
			} else {
				value &= ~bit;
			}

			meizuFlags.setInt(lp, value);
			activity.getWindow().setAttributes(lp);
		} catch (Exception ignored) {

		}
	}


	// darkens the color by alpha2 (0-255); the result is fully opaque
	public static int blendColor(int color, int alpha2) {
		if (alpha2 == 0) {// fast return
			return color;
		}
		// With alpha2 64 on 0xFF804020, the factor is 1 - 64/255 ≈ 0.749 and channels 128, 64, 32
		// become 96, 48, 24, giving 0xFF603018; alpha2 0 returns the input unchanged, alpha bits
		// included.
		float alpha = 1f - alpha2 / 255f;
		int red = (int) (((color >> 16) & 0XFF) * alpha + 0.5);
		int green = (int) (((color >> 8) & 0XFF) * alpha + 0.5);
		int blue = (int) ((0XFF & color) * alpha + 0.5);
		return 0XFF << 24 | (0X00ffffff & ((red << 16) | (green << 8) | blue));

	}

	private static View createStatusBarTintView(Activity activity, int color) {
		View statusBarView = new View(activity);
		ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, getStatusBarHeight(activity));
		statusBarView.setLayoutParams(lp);
		statusBarView.setBackgroundColor(color);
		// The fixed id lets applyTransparentStatusBar find this view again instead of adding
		// another.
		statusBarView.setId(R.id.statusbarutil_fake_status_bar_view);
		return statusBarView;
	}

	public static void applyTransparentStatusBar(Activity activity, View... needOffsetViews) {
		Window window = activity.getWindow();
		window.setStatusBarColor(Color.TRANSPARENT);
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		ViewGroup rootView = activity.findViewById(android.R.id.content);
		// Reusing the tinted view keeps repeated calls from stacking placeholders in the content
		// root.
		View statusBarTintView = rootView.findViewById(R.id.statusbarutil_fake_status_bar_view);
		if (null != statusBarTintView) {
			if (statusBarTintView.getVisibility() == View.GONE) {
				statusBarTintView.setVisibility(View.VISIBLE);
			}
			statusBarTintView.setBackgroundColor(Color.argb(0, 0, 0, 0));
		} else {
			rootView.addView(createStatusBarTintView(activity, Color.argb(0, 0, 0, 0)));
		}

		// tag -123 marks views that already got the status bar offset
		for (View view : needOffsetViews) {
			// A view already offset is skipped; the views after it are still checked.
			if (view.getTag(-123) != null && (boolean) view.getTag(-123)) {
				continue;
			}
			// Each view's layout params must be MarginLayoutParams or this cast throws
			// ClassCastException.
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			params.setMargins(params.leftMargin, params.topMargin + getStatusBarHeight(activity), params.rightMargin, params.bottomMargin);
			view.setTag(-123, true);
		}
	}

	public static int getStatusBarHeight(Context context) {
		// The platform dimen is looked up by name; if it is absent the id is 0 and
		// getDimensionPixelSize throws Resources.NotFoundException.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return context.getResources().getDimensionPixelSize(resourceId);
	}


}
