// Stand-in for the map SDK's UI settings: keeps the compass switch.
package com.baidu.mapapi.map;

public class UiSettings {
    boolean compass;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
