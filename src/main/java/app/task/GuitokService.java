/*
 * Declares three remote API calls: ApiPath gives each one's relative path, the map is marked as
 * its body, and the ResultCallback is typed with the ApiResult bean expected back. The checkUpdate
 * body holds only strings, while the two home loaders take any values.
 */
package app.task;

import app.coroutine.ResultCallback;
import app.net.ApiResult;
import com.garrera.guitok.bean.HomeRootBean;
import com.garrera.guitok.bean.BelraZoListBean;
import com.garrera.guitok.bean.UpdateBean;

import id.ApiBody;
import id.ApiPath;

import java.util.Map;

public interface GuitokService {
  @ApiPath("v1/guitok/checkUpdate")
  Object checkUpdate(@ApiBody Map<String, String> map, ResultCallback<ApiResult<UpdateBean>> continuation);

  @ApiPath("v1/guitok/loadHomeViewModel")
  Object loadHome(@ApiBody Map<String, Object> map, ResultCallback<ApiResult<HomeRootBean>> continuation);

  @ApiPath("v1/guitok/loadHomeViewModelSheets")
  Object loadHomeSheets(@ApiBody Map<String, Object> map, ResultCallback<ApiResult<BelraZoListBean>> continuation);
}
