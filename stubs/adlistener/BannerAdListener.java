/*
 * Stand-in for the maker's ad SDK (not here): the listener of a native banner, with callbacks that
 * do nothing unless overridden.
 */
package adlistener;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;

public class BannerAdListener extends SimpleAdListener {
}
