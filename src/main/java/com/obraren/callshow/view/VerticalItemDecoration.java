/*
 * Adds space pixels above each item except the first, and leaves the other sides at zero.
 */
package com.obraren.callshow.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Space between the items of a vertical list (none above the first). */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public VerticalItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Position 0 gets no gap; a view being removed reports NO_POSITION (-1), so it gets none
        // either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
