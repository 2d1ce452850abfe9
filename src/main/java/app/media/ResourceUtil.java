/*
 * Fetches resources and drawables from the application instance, failing through the Kotlin null
 * checks if either lookup returns null.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.garrera.guitok.base.MyApp;

public final class ResourceUtil {

	/**
	 * drawable 资源转换
	 */
	public static final Drawable getDrawable(int resId) {
		// A null theme means no theme attributes are resolved for the drawable.
		Drawable drawable = getResources2().getDrawable(resId, null);
		Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(resId,null)");
		return drawable;
	}

	/**
	 * Resources
	 */
	public static final Resources getResources2() {
		Resources resources = MyApp.getInstance().getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "instance.resources");
		return resources;
	}
}
