package refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Listener for both refresh and load-more events.
 */
public interface RefreshLoadListener extends RefreshListener {
    /**
     * Called on load-more. WikiFragment ends it at once with finishLoadMore.
     */
    void onLoadMore(RefreshLayout refreshLayout);
}
