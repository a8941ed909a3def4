/*
 * Dismisses the dialog that is passed to onCancel as soon as that dialog is cancelled.
 */
package app.fileops;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
  @Override
  public final void onCancel(DialogInterface dialog) {
    dialog.dismiss();
  }
}
