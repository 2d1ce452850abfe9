/*
 * Looks up a string resource through the application instance's Resources.
 */
package app.task;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import com.garrera.guitok.base.MyApp;

public final class ResourceUtils {
  public static String getResourceString(String resourcesName, int resId, String resultName) {
    Resources resources = MyApp.Companion.getInstance().getResources();
    // Both name arguments serve only as labels in the null checks' error messages; a null
    // Resources or string throws instead of being returned.
    Intrinsics.checkNotNullExpressionValue(resources, resourcesName);
    String string = resources.getString(resId);
    Intrinsics.checkNotNullExpressionValue(string, resultName);
    return string;
  }
}
