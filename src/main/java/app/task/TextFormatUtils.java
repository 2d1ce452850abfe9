/*
 * Runs String.format over an argument array and writes the result into a TextView.
 */
package app.task;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class TextFormatUtils {
  public static void formatIntoView(Object[] args, int count, String format, String message, TextView textView) {
    // Only the first count arguments are passed; a count beyond args.length pads with nulls, which
    // %s prints as "null".
    String result = String.format(format, Arrays.copyOf(args, count));
    Intrinsics.checkNotNullExpressionValue(result, message);
    textView.setText(result);
  }

  /** The name AudioWaveLayout calls it by. */
  public static void setFormattedText(Object[] args, int count, String format, String message, TextView textView) {
    // Delegates unchanged, so both entry points behave the same.
    formatIntoView(args, count, format, message, textView);
  }
}
