package v1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Stand-in for the consent SDK's privacy options form: a plain dialog whose closing calls the
 * listener with no error.
 */
public final class j_2 {
    public void a(Activity activity, final Y1.a_2 listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setMessage("Ads may use data from this device.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.a(null);
            }
        });
        dialog.show();
    }
}
