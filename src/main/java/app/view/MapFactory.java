package app.view;

import java.util.HashMap;

public final class MapFactory {
    /**
     * Each call returns a new empty map, and scope is only passed to w1.b_2.v first.
     */
    public static HashMap createMap(Object scope) {
        w1.b_2.v(scope);
        return new HashMap<>();
    }
}
