// Stand-in for the map SDK's UI settings: this map draws no compass, so the switch changes nothing.
package com.baidu.mapapi.map;

public class UiSettings {
    public void setCompassEnabled(boolean enabled) {
    }
}
