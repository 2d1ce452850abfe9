/*
 * Supplies SmartRefreshLayout with its default header. Each call wraps a new ProgressBar in a
 * SimpleComponent that also declares RefreshHeader, so pull-to-refresh shows only a spinner.
 */
package app.preview;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** Default SmartRefreshLayout header: a plain progress spinner (stand-in for the Classics header). */
public final class RefreshHeaderCreator implements DefaultRefreshHeaderCreator {
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // A new spinner is built from the given context on every call. The layout argument is not
        // read.
        return new Header(new ProgressBar(context));
    }

    static final class Header extends SimpleComponent implements RefreshHeader {
        Header(View view) {
            super(view);
        }
    }
}
