/*
 * Holds one Retrofit service per API interface in static fields, all created in the static block
 * through the four initializer objects. The first use of ServiceLocator therefore builds every
 * service from ApiClient's Retrofit, in the order user, home, wiki, sheet. The getters add a check
 * that throws if a field is null.
 */
package app.net;

import app.login.ApiService;
import app.belrazo.async.SheetApi;
import kotlin.jvm.internal.Intrinsics;
import app.task.HomeService;
import wiki.WikiApi;


public final class ServiceLocator {
    public static final ServiceLocator instance;
    public static final ApiService userApi;
    public static final HomeService homeApi;
    public static final WikiApi wikiApi;
    public static final SheetApi belraZoApi;

    public static final ApiService getUserApi() {
        Object value = userApi;
        Intrinsics.checkNotNullExpressionValue(value, "<get-userApi>(...)");
        return (ApiService) value;
    }

    public static final HomeService getHomeApi() {
        Object value = homeApi;
        Intrinsics.checkNotNullExpressionValue(value, "<get-homeApi>(...)");
        return (HomeService) value;
    }

    public static final WikiApi getWikiApi() {
        Object value = wikiApi;
        Intrinsics.checkNotNullExpressionValue(value, "<get-wikiApi>(...)");
        return (WikiApi) value;
    }

    public static final SheetApi getBelraZoApi() {
        Object value = belraZoApi;
        Intrinsics.checkNotNullExpressionValue(value, "<get-belraZoApi>(...)");
        return (SheetApi) value;
    }

    static {
        instance = null;
        // An exception from ApiClient or Retrofit here fails class initialization, and later uses
        // of ServiceLocator then fail too.
        userApi = (ApiService) UserApiInitializer.instance.invoke();
        homeApi = (HomeService) HomeApiInitializer.instance.invoke();
        wikiApi = (WikiApi) WikiApiInitializer.instance.invoke();
        belraZoApi = (SheetApi) BelraZoApiInitializer.instance.invoke();
    }
}
