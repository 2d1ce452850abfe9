package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * 作用: 实现一个上下文包装工具类，用于在 View 创建时注入对应的主题样式。
 */
public class ThemeContexts {

    // 主题覆盖样式属性
    public static final int[] themeAttrs = {R.attr.materialThemeOverlay};

    // 主题属性：android.R.attr.theme 与应用自身的 R.attr.theme
    public static final int[] platformThemeAttrs = {android.R.attr.theme, R.attr.theme};

    /**
     * 解析并封装带有自定义样式的 Context 环境。
     *
     * @param base         原始的 Context 环境。
     * @param attrs        XML 构建时的属性节点引用集合。
     * @param defStyleAttr 默认属性样式参考。
     * @param defStyleRes  默认样式风格资源。
     * @return 包装后的 Context 实例；无需包装时返回原始 Context。
     */
    public static Context wrapContext(Context base, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // 1. 从属性集合中解析主题覆盖样式 ID
        TypedArray typedArray = base.obtainStyledAttributes(attrs, themeAttrs, defStyleAttr, defStyleRes);
        // An unset or missing theme attribute reads as 0, and 0 means the base Context is returned
        // unwrapped.
        int themeId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // 判断当前 Context 是否已经包装了该主题ID
        boolean isAlreadyWrapped = (base instanceof ContextThemeWrapper) && ((ContextThemeWrapper) base).getThemeResId() == themeId;

        // 2. 如果包含主题配置，且未包装过当前主题，则执行构造和注入操作
        if (themeId != 0 && !isAlreadyWrapped) {
            // 创建新的封装包装类
            ContextThemeWrapper appThemeWrapper = new ContextThemeWrapper(base, themeId);

            // 3. 读取 android:theme 与 app:theme，并应用到包装后的主题上
            TypedArray platformArray = base.obtainStyledAttributes(attrs, platformThemeAttrs);
            int platformTheme = platformArray.getResourceId(0, 0);
            int appThemeRef = platformArray.getResourceId(1, 0);
            platformArray.recycle();

            // 优先采用平台原生 theme，如果没有设置则回退为 app 本身属性的样式 ID
            int targetPlatformTheme = (platformTheme != 0) ? platformTheme : appThemeRef;
            if (targetPlatformTheme != 0) {
                // Passing true as force lets these values replace ones the theme already holds.
                appThemeWrapper.getTheme().applyStyle(targetPlatformTheme, true);
            }
            return appThemeWrapper;
        }
        // Also returned when base is already a ContextThemeWrapper of themeId, so repeated calls with
        // one id do not nest.
        return base;
    }
}
