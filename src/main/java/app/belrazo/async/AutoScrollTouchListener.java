/*
 * Pauses the page's auto-scroll task while a finger is on its scroll view and restarts it when the
 * finger lifts.
 */
package app.belrazo.async;

import android.view.MotionEvent;
import android.view.View;

import com.garrera.guitok.fun.belrazo.ScrollableBelraZoContentActivity;

public final class AutoScrollTouchListener implements View.OnTouchListener {
    public final ScrollableBelraZoContentActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ScrollableBelraZoContentActivity this$0 = activity;
        int i = ScrollableBelraZoContentActivity.DEFAULT_FLAG;
        // Scrolling pauses while the finger is down and resumes on release.
        if (motionEvent.getAction() == 1) {
            // Action 1 is ACTION_UP, and performClick runs the view's click listener, such as the
            // controls toggle installed with this listener.
            this$0.handler.post(this$0.scrollRunnable);
            view.performClick();
        } else if (motionEvent.getAction() == 0) {
            this$0.handler.removeCallbacks(this$0.scrollRunnable);
        }
        // Returning false leaves the event unconsumed, so the scroll view still handles the touch
        // itself.
        return false;
    }

    public AutoScrollTouchListener(ScrollableBelraZoContentActivity activity) {
        this.activity = activity;
    }

}
