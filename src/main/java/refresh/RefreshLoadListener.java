package refresh;

import api.RefreshLayout;

/**
 * Listener for both refresh and load-more events.
 */
public interface RefreshLoadListener extends RefreshListener {
    /**
     * Called on load-more. WikiFragment ends it at once with finishLoadMore.
     */
    void onLoadMore(RefreshLayout refreshLayout);
}
