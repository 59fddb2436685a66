/*
 * Stand-in for the maker's ad SDK (com.obraren.sceneadsdk, not here): the data of a loaded native
 * ad. No ad ever loads in this build, so no instance is handed out; the members are those the app
 * reads.
 */
package com.obraren.sceneadsdk.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class NativeAd<T> {
    public abstract String getTitle();

    public abstract String getDescription();

    public abstract List<String> getImageUrlList();

    /** Drawable of the "ad" mark shown beside the ad. */
    public abstract int getAdTag();

    /** Lets the ad network count the show and handle clicks on clickView. */
    public abstract void registerView(ViewGroup container, View clickView);
}
