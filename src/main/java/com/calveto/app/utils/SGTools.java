/*
 * Shows a two-button system alert built from a plain settings object and reports the chosen button
 * to a listener.
 */
package com.calveto.app.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class SGTools {
    /**
     * Every field of model is read once, when the dialog is built. A positive tap calls doneClick
     * and a negative tap calls cancelClick, while dismissing with the back key or an outside touch
     * calls neither.
     */
    public static void createSystemAlert(AlertDialogModel model, DialogOnclickListener dialogOnclickListener) {
        new AlertDialog.Builder(model.context)
                .setTitle(model.title)
                .setMessage(model.messgae)
                .setPositiveButton(model.doneTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogOnclickListener.doneClick();
                    }
                }).setNegativeButton(model.cancelTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogOnclickListener.cancelClick();
            }
        })
                .create()
                .show();
    }

    /**
     * Callers implement both methods, and exactly one of them runs per button tap, on the main
     * thread.
     */
    public interface DialogOnclickListener {
        void doneClick();
        void cancelClick();
    }

    /**
     * Plain holder whose context must be set, because AlertDialog.Builder needs it to create the
     * dialog.
     */
    public static class AlertDialogModel {
        public Context context;
        public String title;
        public String doneTitle;
        public String cancelTitle;
        public String messgae;
    }

}
