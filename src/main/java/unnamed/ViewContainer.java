package unnamed;

import android.view.View;

/**
 * Holds a view; destroy lets go of what it was given.
 */
public interface ViewContainer {
    void destroy();

    View getContainer();
}
