package app.task;

import android.widget.TextView;

import app.preview.NullChecks;

import java.util.Arrays;

public final class TextFormatUtils {
  /**
   * Only the first count args reach the formatter. Arrays.copyOf pads with nulls when count
   * exceeds args.length.
   */
  public static void formatIntoView(Object[] args, int count, String format, String message, TextView textView) {
    String result = String.format(format, Arrays.copyOf(args, count));
    NullChecks.checkNotNullWithMessage(result, message);
    textView.setText(result);
  }
}
