/*
 * Parses the click payload as JSON and, when one field equals an expected value, starts a fixed
 * activity in a new task. Any parse error is logged and the method returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class IntentLinkHandler extends IntentHandler {

    @Override
    public boolean openIntent(Context context, String clickBean) {
        boolean opened = false;

        try {
            JSONObject jsonObject = new JSONObject(clickBean);
            String target = jsonObject.optString(StringDecryptor.decrypt(""));

            if (!TextUtils.isEmpty(target) && target.equals(StringDecryptor.decrypt(""))) {
                Intent intent = new Intent();
                intent.setClassName(context, StringDecryptor.decrypt(""));
                // NEW_TASK lets the activity start from a context that may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                IntentStarter.startActivitySafely(context, intent);
                opened = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return opened;
    }
}
