package refresh;

import api.RefreshLayout;

import state.RefreshState;

public interface StateChangeListener {
    /**
     * Gets both the old and the new state on each transition.
     */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
