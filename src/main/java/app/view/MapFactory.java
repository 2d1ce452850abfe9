package app.view;

import java.util.HashMap;

public final class MapFactory {
    /**
     * Each call returns a new empty map; scope is not read.
     */
    public static HashMap<String, Object> createMap(Object scope) {
        return new HashMap<>();
    }

    public static HashMap<String, Object> createMap() {
        return new HashMap<>();
    }
}
