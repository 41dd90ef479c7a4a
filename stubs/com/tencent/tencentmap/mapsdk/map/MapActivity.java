// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.map): a plain stand-in (map
// renderer) that lets the app's code run and does no real work; the Activity base class of map screens.
package com.tencent.tencentmap.mapsdk.map;

import android.app.Activity;

public class MapActivity extends Activity {
}
