package app.net;

import app.login.ApiService;
import app.belrazo.async.SheetApi;
import app.task.GuitokService;
import wiki.WikiApi;

/**
 * Holds one Retrofit service per API, each built through its own initializer singleton when the
 * class is first used. The fields are the services themselves, so Kotlin callers read them directly.
 */
public final class ServiceLocator {
    public static final ServiceLocator instance;
    public static final ApiService userApi;
    public static final GuitokService homeApi;
    public static final WikiApi wikiApi;
    public static final SheetApi belraZoApi;

    public static final ApiService getUserApi() {
        return userApi;
    }

    public static final GuitokService getHomeApi() {
        return homeApi;
    }

    public static final WikiApi getWikiApi() {
        return wikiApi;
    }

    public static final SheetApi getBelraZoApi() {
        return belraZoApi;
    }

    static {
        instance = null;
        // Each initializer builds its service from ApiClient's Retrofit instance through create.
        userApi = (ApiService) UserApiInitializer.instance.invoke();
        homeApi = (GuitokService) HomeApiInitializer.instance.invoke();
        wikiApi = (WikiApi) WikiApiInitializer.instance.invoke();
        belraZoApi = (SheetApi) BelraZoApiInitializer.instance.invoke();
    }
}
