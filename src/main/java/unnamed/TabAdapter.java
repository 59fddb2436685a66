/*
 * Base for a tab strip's data source: subclasses supply the tab count, the container view and each
 * tab's item, and observers registered here are told through notifyChanged or notifyInvalidated
 * when that data changes.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class TabAdapter {
    /**
     * Registering an observer twice, or unregistering one that was never registered, makes
     * DataSetObservable throw IllegalStateException.
     */
    public final DataSetObservable observable = new DataSetObservable();

    public final void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public final void notifyInvalidated() {
        observable.notifyInvalidated();
    }

    public final void notifyChanged() {
        observable.notifyChanged();
    }

    public abstract int getCount();

    public abstract TabView createTabView(Context context);

    public abstract TabItem createTabItem(Context context, int position);

    /**
     * Every tab gets an equal weight of 1 unless a subclass overrides this per position.
     */
    public float getWeight(Context context, int position) {
        return 1;
    }
}
