/*
 * Stand-in for the ad SDK's AdWorker (com.obraren.sceneadsdk, not here): loads one ad and shows it.
 * There are no ads here. Only the member the data layer uses (ThemeData.cancelAdWorker); the
 * screens' members come with them.
 */
package com.obraren.sceneadsdk.adcore.core;

public class AdWorker {
    /** Releases the ad; with no ad loaded there is nothing to release. */
    public void destroy() {
    }
}
