/*
 * Typed get and put over one private SharedPreferences file named sp_data, reached through the
 * application instance. The runtime type of the default or value picks which typed accessor is
 * used. put writes through apply when reflection finds it, then always through commit.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrera.guitok.base.MyApp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Preferences {

	public static <T> T get(String name, T defaultValue) {
		@SuppressWarnings("all")
		SharedPreferences sp = MyApp.getInstance().getSharedPreferences("sp_data", Context.MODE_PRIVATE);

		// A stored value must match the default's type; SharedPreferences getters throw
		// ClassCastException on a mismatch, e.g. get(key, 0) on a key stored as a String.
		if (defaultValue instanceof String) {
			return (T) sp.getString(name, (String) defaultValue);
		} else if (defaultValue instanceof Integer) {
			return (T) Integer.valueOf(sp.getInt(name, (Integer) defaultValue));
		} else if (defaultValue instanceof Boolean) {
			return (T) Boolean.valueOf(sp.getBoolean(name, (Boolean) defaultValue));
		} else if (defaultValue instanceof Float) {
			return (T) Float.valueOf(sp.getFloat(name, (Float) defaultValue));
		} else if (defaultValue instanceof Long) {
			return (T) Long.valueOf(sp.getLong(name, (Long) defaultValue));
		} else {
			// A null default, or any other type, returns null without reading.
			return null;
		}
	}

	public static void put(String name, Object value) {
		SharedPreferences.Editor editor = MyApp.getInstance().getSharedPreferences("sp_data", Context.MODE_PRIVATE).edit();

		if (value instanceof String) {
			editor.putString(name, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(name, (int) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(name, (boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(name, (float) value);
		} else if (value instanceof Long) {
			editor.putLong(name, (long) value);
		} else {
			// Other types are stored as their toString() text and can only be read back with a
			// String default; value must not be null here.
			editor.putString(name, value.toString());
		}

		Method methodApply = ApplyMethodHolder.APPLY_METHOD;
		try {// 尝试apply
			if (methodApply != null) {
				methodApply.invoke(editor);
			}
		} catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
			// nothing to do
		}
		editor.commit();
	}

	public static class ApplyMethodHolder {
		public static final Method APPLY_METHOD;

		static {
			Method method = null;
			try {
				method = SharedPreferences.Editor.class.getMethod("apply");
			} catch (NoSuchMethodException e) {
				// nothing to do
			}
			APPLY_METHOD = method;
		}
	}
}
