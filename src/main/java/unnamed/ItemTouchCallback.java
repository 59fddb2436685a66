/*
 * Receives item touch events from a RecyclerView: child drawing with its dX/dY offsets, and
 * selection, clear and release changes with their action state.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {
	
	void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
	
	void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
	
	void onItemClear(RecyclerView.ViewHolder viewHolder, int actionState);
	
	void onItemRelease(RecyclerView.ViewHolder viewHolder, int actionState);
}
