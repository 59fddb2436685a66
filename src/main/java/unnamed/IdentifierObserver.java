/*
 * Forwards each content change to the IdentifierClient together with the identifier id and string
 * that were fixed at construction, so one client can tell its observers apart.
 */
package unnamed;

import android.database.ContentObserver;
import android.util.Log;

/**
 * IdentifierContentObserver
 */
public class IdentifierObserver extends ContentObserver {
    public static final String TAG = "VMS_IDLG_SDK_Observer";
    public String identifier;
    public int identifierId;
    public IdentifierClient client;

    /**
     * constructor
     * @param client client
     * @param identifierId  identifier id
     * @param identifier identifier
     */
    public IdentifierObserver(IdentifierClient client, int identifierId, String identifier) {
        // With a null Handler, ContentObserver runs onChange directly on the thread that delivers
        // the notification rather than posting it to a looper.
        super(null);
        this.client = client;
        this.identifierId = identifierId;
        this.identifier = identifier;
    }

    @Override
    public void onChange(boolean selfChange) {
        // selfChange is ignored, and a null client only logs an error.
        if(client != null){
            client.onIdentifierChanged(identifierId, identifier);
        } else {
            Log.e(TAG, "mIdentifierIdClient is null");
        }
    }
}
