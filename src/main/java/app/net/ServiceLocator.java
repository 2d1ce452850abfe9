package app.net;

import app.login.ApiService;
import app.belrazo.async.SheetApi;
import app.preview.Intrinsics;
import app.task.HomeService;
import wiki.WikiApi;

import delegates.Lazies;

import runtime.Lazy;
import runtime.LazyImpl;

/**
 * Holds one Retrofit service per API, each built through its own initializer singleton.
 */
public final class ServiceLocator {
    public static final ServiceLocator instance;
    public static final Lazy userApi;
    public static final Lazy homeApi;
    public static final Lazy wikiApi;
    public static final Lazy belraZoApi;

    public static final ApiService getUserApi() {
        // This cast requires Lazies.lazy to return a LazyImpl; any other Lazy throws
        // ClassCastException.
        Object value = ((LazyImpl) userApi).getValue();
        Intrinsics.checkNotNullWithMessage(value, "<get-userApi>(...)");
        return (ApiService) value;
    }

    public static final HomeService getHomeApi() {
        Object value = ((LazyImpl) homeApi).getValue();
        Intrinsics.checkNotNullWithMessage(value, "<get-homeApi>(...)");
        return (HomeService) value;
    }

    public static final WikiApi getWikiApi() {
        Object value = ((LazyImpl) wikiApi).getValue();
        Intrinsics.checkNotNullWithMessage(value, "<get-wikiApi>(...)");
        return (WikiApi) value;
    }

    public static final SheetApi getBelraZoApi() {
        Object value = ((LazyImpl) belraZoApi).getValue();
        Intrinsics.checkNotNullWithMessage(value, "<get-belraZoApi>(...)");
        return (SheetApi) value;
    }

    static {
        instance = null;
        // Each initializer builds its service from ApiClient's Retrofit instance through create.
        userApi = Lazies.lazy(UserApiInitializer.instance);
        homeApi = Lazies.lazy(HomeApiInitializer.instance);
        wikiApi = Lazies.lazy(WikiApiInitializer.instance);
        belraZoApi = Lazies.lazy(BelraZoApiInitializer.instance);
    }
}
