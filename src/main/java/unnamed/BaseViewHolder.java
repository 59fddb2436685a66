/*
 * Inflates a layout into the host's parent view without attaching it, then lets subclasses bind
 * their views in initView. Because the constructor calls getLayoutRes and initView, subclass field
 * initialisers have not run yet when these execute.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public abstract class BaseViewHolder implements ViewContainer {

    public View view;
    public ViewHost viewHost;

    public BaseViewHolder(ViewHost viewHost) {
        this.viewHost = viewHost;
        this.view = LayoutInflater.from(viewHost.getContext()).inflate(getLayoutRes(), viewHost.getParentView(), false);
        initView();
    }

    public abstract void initView();

    @LayoutRes
    public abstract int getLayoutRes();

    public <T extends View> T findView(@IdRes int id) {
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public void destroy() {
        // Drops only the host reference; getContainer still returns the inflated view.
        viewHost = null;
    }

    @Override
    public View getContainer() {
        return view;
    }
}
