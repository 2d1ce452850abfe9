/*
 * Holds a shared default int value of zero for other code.
 */
package app.media;

import java.io.File;

public class Constants {

	static {
		char separatorChar = File.separatorChar;
	}
	public static final int DEFAULT_VALUE = 0;// int类型的默认值
}
