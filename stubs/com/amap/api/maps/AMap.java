// Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap). The real map is drawn by native
// code; the app only fetches this object and does nothing with it.
package com.amap.api.maps;

public class AMap {
}
