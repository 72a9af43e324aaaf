// Stand-in for AlertView (com.bigkoo.alertview), which no registry serves here: an
// android.app.AlertDialog underneath. Entries are destructive then others, numbered from 0 in
// that order; the cancel entry reports -1.
//  - Style.ActionSheet: the entries as a list, cancel as the negative button.
//  - Style.Alert: title and message, cancel and up to three entries as buttons (left to right:
//    cancel, then the entries in order); with more than three buttons it falls back to a list.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    private final String title;
    private final String msg;
    private final String cancel;
    private final List<String> entries = new ArrayList<>();
    private final Context context;
    private final Style style;
    private final OnItemClickListener listener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.title = title;
        this.msg = msg;
        this.cancel = cancel;
        if (destructive != null) for (String s : destructive) entries.add(s);
        if (others != null) for (String s : others) entries.add(s);
        this.context = context;
        this.style = style == null ? Style.Alert : style;
        this.listener = onItemClickListener;
    }

    public void show() {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        int buttons = entries.size() + (cancel != null ? 1 : 0);
        if (style == Style.Alert && buttons <= 3) {
            if (title != null) b.setTitle(title);
            if (msg != null) b.setMessage(msg);
            // Dialog button slots from left to right: neutral, negative, positive.
            int[] slots = buttons == 1 ? new int[]{DialogInterface.BUTTON_POSITIVE}
                    : buttons == 2 ? new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}
                    : new int[]{DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
            int slot = 0;
            if (cancel != null) setButton(b, slots[slot++], cancel, -1);
            for (int i = 0; i < entries.size(); i++) {
                setButton(b, slots[slot++], entries.get(i), i);
            }
        } else {
            // A dialog shows either a message or a list, so the message joins the title here.
            String head = title;
            if (msg != null) head = head == null ? msg : head + "\n" + msg;
            if (head != null) b.setTitle(head);
            b.setItems(entries.toArray(new String[0]), (d, which) -> report(which));
            if (cancel != null) b.setNegativeButton(cancel, (d, which) -> report(-1));
        }
        b.show();
    }

    private void setButton(AlertDialog.Builder b, int slot, String text, int position) {
        DialogInterface.OnClickListener l = (d, which) -> report(position);
        if (slot == DialogInterface.BUTTON_POSITIVE) b.setPositiveButton(text, l);
        else if (slot == DialogInterface.BUTTON_NEGATIVE) b.setNegativeButton(text, l);
        else b.setNeutralButton(text, l);
    }

    private void report(int position) {
        if (listener != null) listener.onItemClick(this, position);
    }
}
