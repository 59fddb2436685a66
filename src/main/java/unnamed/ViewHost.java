package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Where a {@link BaseViewHolder} inflates its layout: the context and the parent view.
 */
public interface ViewHost {
    Context getContext();

    ViewGroup getParentView();
}
