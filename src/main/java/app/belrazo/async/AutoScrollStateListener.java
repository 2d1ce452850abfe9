/*
 * Reacts to the auto-scroll setting of the scrollable content page by starting or stopping its
 * repeating scroll task and swapping how its scroll view handles input. When enabled, it stores
 * the step, schedules the task, installs handlers that pause on touch and toggle the controls on
 * tap, and shows the given label.
 */
package app.belrazo.async;

import app.callback.AutoScrollListener;
import com.garrera.guitok.fun.belrazo.ScrollableBelraZoContentActivity;

public final class AutoScrollStateListener implements AutoScrollListener {
    public final ScrollableBelraZoContentActivity activity;

    @Override
    public void onAutoScrollChanged(boolean enabled, int step, String label) {
        if (enabled) {
            this.activity.scrollStep = step;
            // Removing before posting leaves one queued copy of the task, so enabling twice does
            // not schedule it twice.
            this.activity.handler.removeCallbacks(this.activity.scrollRunnable);
            this.activity.handler.post(this.activity.scrollRunnable);
            this.activity.getBinding().scrollView.setOnTouchListener(new AutoScrollTouchListener(this.activity));
            this.activity.getBinding().scrollView.setOnClickListener(new ScrollActivityClickListener(this.activity, 3));
            this.activity.getBinding().tvAutoScroll.setText(label);
            return;
        }
        this.activity.handler.removeCallbacks(this.activity.scrollRunnable);
        this.activity.getBinding().scrollView.setOnTouchListener(null);
        this.activity.getBinding().tvAutoScroll.setText("开启自动滚谱");
    }

    public AutoScrollStateListener(ScrollableBelraZoContentActivity activity) {
        this.activity = activity;
    }
}
