// Plain stand-in for AMap's CameraPosition (com.amap.api.maps2d.model), which can't be had here.
package com.amap.api.maps2d.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
