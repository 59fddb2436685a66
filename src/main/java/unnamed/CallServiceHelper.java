package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.obraren.callshow.R;
import com.obraren.callshow.ui.activity.CallActivity;

/**
 * The incoming-call alert the call service raises for a ringing call: a notification whose
 * full-screen intent opens the call screen (on a locked or sleeping phone the system shows the
 * screen by it). stop takes it down once the call screen is up or the call is over.
 */
public class CallServiceHelper {

    private static final int NOTIFY_ID = 1002;
    private static final String CHANNEL_ID = "incoming_call";
    private static CallServiceHelper sInstance;

    private final Context mContext;
    private final NotificationManager mNotificationManager;

    private CallServiceHelper(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static synchronized CallServiceHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CallServiceHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Alerts the person to the call from caller (a name or number). */
    public void start(String caller) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    mContext.getString(R.string.call_incoming), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(mContext, CallActivity.class).putExtra("ring", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, NOTIFY_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mNotificationManager.notify(NOTIFY_ID, new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(mContext.getString(R.string.call_incoming))
                .setContentText(caller)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, true)
                .build());
    }

    public void stop() {
        mNotificationManager.cancel(NOTIFY_ID);
    }
}
