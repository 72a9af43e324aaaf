/*
 * Full-screen dialog that copies a fixed account text to the clipboard, then opens a chat app's
 * launcher screen so the user can paste the text there. The Builder inflates the layout and wires
 * both controls in its constructor, so create only sets the content view and returns the dialog.
 * Tapping the copy text runs copyName and then toWechatApp, and the close icon dismisses the
 * dialog.
 */
package com.calveto.app.dailog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calveto.app.R;
import com.calveto.app.utils.SGSharedPrefUtils;

public class SGWechatdialog extends Dialog {


    public SGWechatdialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private SGWechatdialog sgWechatdialog;
        private View mLayout;
        private Context context;
        private ImageView cancelImageView;
        private TextView copyTextView;
        private TextView contentTextView;
        private SGSharedPrefUtils sgSharedPrefUtils;

        public Builder(Context context, SGSharedPrefUtils sgSharedPrefUtils) {
            this.context = context;
            this.sgSharedPrefUtils=sgSharedPrefUtils;
            // With this theme and MATCH_PARENT on both axes, the layout fills the window.
            sgWechatdialog = new SGWechatdialog(context, R.style.Theme_AppCompat_DialogWhenLarge);
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_wechat, null, false);
            sgWechatdialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            contentTextView = mLayout.findViewById(R.id.dialog_wechat_content_tv);
            copyTextView = mLayout.findViewById(R.id.dialog_wechat_copy_tv);
            copyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copying first puts the text on the clipboard before the other app comes to
                    // the front.
                    copyName();
                    toWechatApp();
                }
            });

            cancelImageView = mLayout.findViewById(R.id.dialog_wechat_cancel_im);
            cancelImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sgWechatdialog.dismiss();
                }
            });


        }

        public SGWechatdialog create() {
            sgWechatdialog.setContentView(mLayout);
            return sgWechatdialog;
        }


        private void copyName() {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The first argument is only the clip's label, a single space; the second is the text
            // that gets pasted.
            ClipData clipData = ClipData.newPlainText(" ", "示例游戏号");
            cmb.setPrimaryClip(clipData);
        }


        private void toWechatApp() {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // An explicit component, so if that package or activity is not installed,
                // startActivity throws ActivityNotFoundException and the catch shows a toast
                // instead.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK lets the start work from any Context and puts the other app in its own
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                context.startActivity(intent);

            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, "您的设备尚未安装微信", Toast.LENGTH_LONG).show();
            }
        }
    }
}
