package app.media;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garrera.guitok.base.MyApp;

public final class ResourceUtil {

	/**
	 * drawable 资源转换
	 */
	public static final Drawable getDrawable2(int resId) {
		// A null theme loads the drawable without theme attributes resolved.
		Drawable drawable = getResources2().getDrawable(resId, null);
		n.e_2.g(drawable, "resources.getDrawable(resId,null)");
		return drawable;
	}

	/**
	 * Resources
	 */
	public static final Resources getResources2() {
		MyApp.AppCompanion appCompanion = MyApp.Companion;
		// Resources come from the application instance, so no activity theme applies.
		Resources resources = MyApp.AppCompanion.getInstance().getResources();
		n.e_2.g(resources, "instance.resources");
		return resources;
	}
}
