package span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled text piece by piece: each append starts a segment, and the color and spans set
 * after it apply to that segment only.
 */
public final class ReplyTextBuilder {
    public final SpannableStringBuilder text = new SpannableStringBuilder();
    /** The last appended segment; null before the first append. */
    public Segment currentSegment;
    /** Spans waiting for the current segment; null before the first append. */
    public List<Object> spans;

    public void append(CharSequence s) {
        flush();
        currentSegment = new Segment(text.length(), text.length() + s.length());
        text.append(s);
        spans = new ArrayList<>();
    }

    public void setColor(int color) {
        if (spans != null) spans.add(new ForegroundColorSpan(color));
    }

    public void setSpanColor(int color) {
        setColor(color);
    }

    public void setLinkColor(int color) {
        setColor(color);
    }

    public void setClickSpan(Runnable action, int color) {
        if (spans != null) spans.add(new ClickableColorSpan(this, action, color));
    }

    public CharSequence build() {
        flush();
        return text;
    }

    private void flush() {
        if (spans != null) for (Object span : spans) currentSegment.applySpan(span);
        spans = null;
    }

    public final class Segment {
        public final int start, end;

        Segment(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public void applySpan(Object span) {
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
