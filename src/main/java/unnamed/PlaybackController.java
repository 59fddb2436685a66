/*
 * Implements VideoController as a relay. Setters store a StateListener and an EventListener, and
 * each notify method forwards its arguments to the event listener, doing nothing while it is null.
 * finish and notifyDuration also clear PlayerStatus's active flag, and exit informs both
 * listeners.
 */
package unnamed;

import android.view.View;

public class PlaybackController implements VideoController {
    /**
     * Set only by setPosition and read back by getPosition; notifyPosition forwards its value
     * without storing it.
     */
    public int position;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void finish() {
        // The active flag is cleared even when no state listener is set.
        PlayerStatus.setActive(false);
        VideoController.StateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onFinished();
        }
    }

    @Override
    public void setStateListener(VideoController.StateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    /**
     * Empty, as are bindOverlay and release, so calling them has no effect.
     */
    @Override
    public void reset() {
    }

    @Override
    public void bindOverlay(View playbackOverlay) {
    }

    @Override
    public void release() {
    }
    public VideoController.StateListener stateListener = null;
    public VideoController.EventListener eventListener = null;
    @Override
    public void exit() {
        if (stateListener != null) {
            // The state listener hears onClosed(true) before the event listener hears onExit.
            stateListener.onClosed(true);
        }
        if (eventListener != null) {
            eventListener.onExit();
        }
    }

    @Override
    public void setEventListener(VideoController.EventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void notifyData(MediaData data) {
        if (eventListener != null) {
            eventListener.onData(data);
        }
    }

    @Override
    public void notifyPosition(int position) {
        if (eventListener != null) {
            eventListener.onPosition(position);
        }
    }

    @Override
    public void notifyDuration(int duration) {
        // Clears the active flag before forwarding, whether or not an event listener is set.
        PlayerStatus.setActive(false);
        if (eventListener != null) {
            eventListener.onDuration(duration);
        }
    }

    @Override
    public void notifyShow(boolean show) {
        if (eventListener != null) {
            eventListener.onShow(show);
        }
    }

    @Override
    public void notifyDataState(MediaData data, boolean isVip, int duration) {
        if (eventListener != null) {
            eventListener.onDataState(data, isVip, duration);
        }
    }
}
