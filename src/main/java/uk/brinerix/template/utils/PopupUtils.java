/*
 * Builds and shows a two-button alert dialog, adapting the framework's click listener to a
 * Consumer that receives only the dialog.
 */
package uk.brinerix.template.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.function.Consumer;

public class PopupUtils {

    /**
     * Shows a dialog with the title and two buttons: the right (positive) one and the left
     * (negative) one, each running its action with the dialog.
     */
    public static void displayAlertDialog(Context context, String title, String rightButtonText,
            String leftButtonText, Consumer<DialogInterface> rightButtonListener,
            Consumer<DialogInterface> leftButtonListener) {
        // The button index the framework passes is dropped. Each listener is looked up at click
        // time, so a null listener fails only when its own button is tapped. The context must be
        // able to host a window, such as an activity.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton(rightButtonText, (dialog, which) -> rightButtonListener.accept(dialog))
                .setNegativeButton(leftButtonText, (dialog, which) -> leftButtonListener.accept(dialog))
                .show();
    }
}
