package span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** A clickable span in one color, without underline, that runs an action when tapped. */
public final class ClickableColorSpan extends ClickableSpan {
    public final Runnable action;
    public final int color;

    public ClickableColorSpan(ReplyTextBuilder builder, Runnable action, int color) {
        this.action = action;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        action.run();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
