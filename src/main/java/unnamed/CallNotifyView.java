package unnamed;

import android.content.Context;
import android.widget.RemoteViews;

import com.obraren.callshow.R;

/**
 * The views (layout notification_layout) of the call notification: who the call is with and its
 * state.
 */
public class CallNotifyView {

    private final RemoteViews remoteViews;

    public CallNotifyView(RemoteViews remoteViews, Context context) {
        this.remoteViews = remoteViews;
        remoteViews.setTextViewText(R.id.tv_notify_title, context.getString(R.string.app_name));
    }

    public void setContent(String content) {
        remoteViews.setTextViewText(R.id.tv_notify_content, content);
    }

    public void setStatus(String status) {
        remoteViews.setTextViewText(R.id.tv_notify_status, status);
    }
}
