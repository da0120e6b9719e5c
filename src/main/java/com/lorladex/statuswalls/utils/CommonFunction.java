/*
 * Shows a "no internet" dialog from a custom layout on the activity's UI thread, offering two
 * choices: close, which ends the activity's task, or retry, which recreates the activity.
 */
package com.lorladex.statuswalls.utils;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorladex.statuswalls.R;

public class CommonFunction {


    public void showNoInternetDialog(Activity activity) {
        activity.runOnUiThread(() -> {
            // Skips an activity that is finishing or destroyed, since attaching a dialog window to
            // it would fail.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                View view = activity.getLayoutInflater().inflate(R.layout.no_internet, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(view);
                // Back presses and outside taps cannot dismiss it, so the user must pick one of
                // the two buttons.
                builder.setCancelable(false);

                com.google.android.material.button.MaterialButton buttonClose = view.findViewById(R.id.buttonI);
                com.google.android.material.button.MaterialButton buttonTryAgain = view.findViewById(R.id.retryI);

                AlertDialog dialog1 = builder.create();
                // Clears the default dialog frame so the inflated layout supplies the visible
                // background.
                dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog1.show();
                buttonClose.setOnClickListener(view1 -> {
                    dialog1.dismiss();
                    activity.finishAndRemoveTask();
                });
                buttonTryAgain.setOnClickListener(view1 -> {
                    dialog1.dismiss();
                    // Recreating runs the activity through onCreate again.
                    activity.recreate();
                });
            }
        });
    }
}
