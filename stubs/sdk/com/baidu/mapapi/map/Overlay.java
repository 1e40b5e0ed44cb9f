// Stand-in for the Baidu map SDK's Overlay: the Baidu map engine and its native renderer can't be had here.
package com.baidu.mapapi.map;

/** Something drawn over the map; kept in MapView.getOverlays(). Nothing is drawn here. */
public class Overlay {
}
