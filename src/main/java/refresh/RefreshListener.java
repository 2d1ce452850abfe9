/*
 * Single-method callback that receives the RefreshLayout being refreshed.
 */
package refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
