// Stand-in for LitePreferences, which no registry serves: one stored value and its key.
package com.duanze.litepreferences.model;

public class Pref {
    public String key;
    // a String or a Boolean
    public Object value;

    public Pref(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public Pref(String key, boolean value) {
        this.key = key;
        this.value = value;
    }
}
