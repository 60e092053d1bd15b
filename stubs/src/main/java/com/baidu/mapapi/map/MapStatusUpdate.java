// Stand-in for the map SDK's camera update: the status to move to (unset parts keep the current ones).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
