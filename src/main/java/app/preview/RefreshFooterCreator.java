/*
 * Supplies SmartRefreshLayout with its default footer. Each call wraps a new ProgressBar in a
 * SimpleComponent that also declares RefreshFooter, so the layout shows only a spinner while it
 * loads more.
 */
package app.preview;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** Default SmartRefreshLayout footer: a plain progress spinner (stand-in for the Classics footer). */
public final class RefreshFooterCreator implements DefaultRefreshFooterCreator {
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // A new spinner is built from the given context on every call. The layout argument is not
        // read.
        return new Footer(new ProgressBar(context));
    }

    static final class Footer extends SimpleComponent implements RefreshFooter {
        Footer(View view) {
            super(view);
        }
    }
}
