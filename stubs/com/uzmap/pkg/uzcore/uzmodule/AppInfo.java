// Stand-in for the APICloud host: the app's feature config (feature name, then param name to value).
package com.uzmap.pkg.uzcore.uzmodule;

import java.util.HashMap;
import java.util.Map;

public class AppInfo {
    private final Map<String, Map<String, String>> features = new HashMap<>();

    /**
     * The host fills the config from the app's settings.
     */
    public AppInfo put(String feature, String param, String value) {
        features.computeIfAbsent(feature, name -> new HashMap<>()).put(param, value);
        return this;
    }

    public String getFeatureValue(String feature, String param) {
        Map<String, String> params = features.get(feature);
        return params == null ? null : params.get(param);
    }
}
