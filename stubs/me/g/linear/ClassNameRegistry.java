/*
 * Stand-in for the maker's plug-in loader registry (me.g.linear), which is not here. The loader maps
 * a host activity to the plug-in class that drives it; no plug-in is installed in this build, so
 * every lookup finds no proxy.
 */
package me.g.linear;

import androidx.lifecycle.component.IActivityLifecycle;

public final class ClassNameRegistry {
    private ClassNameRegistry() {
    }

    /** The plug-in lifecycle registered under this name, or null when none is installed. */
    public static IActivityLifecycle getProxy(String name) {
        return null;
    }
}
