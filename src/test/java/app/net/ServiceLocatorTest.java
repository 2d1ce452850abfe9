/*
 * Checks that an API call made with nothing listening yields an error result rather than throwing,
 * and that ApiResult.parse turns that error into null.
 */
package app.net;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrera.guitok.bean.RankListBean;

import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {
    /**
     * Runs the suspend listRanks call to completion on the test thread with runBlocking, with the
     * lambda serving as the coroutine body.
     */
    private static ApiResult<RankListBean> listRanks() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> ServiceLocator.getBelraZoApi().listRanks(new HashMap<>(), continuation));
    }

    @Test
    public void nothingListeningGivesAnErrorResult() throws Exception {
        // Starting and then stopping leaves nothing listening; the finally block restarts the
        // server so later tests find it running.
        BackendStandIn.start();
        BackendStandIn.stop();
        try {
            ApiResult<RankListBean> result = listRanks();
            assertTrue(result instanceof ApiResult.ApiResultError);
            assertNull(ApiResult.parse(result));
        } finally {
            BackendStandIn.start();
        }
    }
}
