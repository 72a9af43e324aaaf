/*
 * Full-screen promotional overlay whose single image button opens a fixed web address in whatever
 * app handles links. The Builder constructor adds the layout, sizes the window to the display
 * width and the height from DeviceUtil, then wires three click targets. A tap on the outer layout
 * dismisses the dialog, the content box takes taps so they never reach the layout, and the button
 * starts the view intent. create sets the content view and returns the dialog for the caller to
 * show.
 */
package com.calveto.app.dailog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.calveto.app.R;
import com.calveto.app.utils.DeviceUtil;

public class SGWindowDialog extends Dialog {
    private SGWindowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Both the back key and touches outside the window close the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public static class Builder {
        private SGWindowDialog sgWindowDialog;
        private View mLayout;
        private ImageView comButton;
        private LinearLayout rootView;
        private Context context;
        private RelativeLayout rlContent;

        public Builder(Context context) {
            this.context = context;
            sgWindowDialog = new SGWindowDialog(context, R.style.draw_dialog);
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_home_window, null, false);
            sgWindowDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The window exists once the dialog is constructed, so sizing can happen here, before
            // the views are looked up.
            setWindowLayout(sgWindowDialog);
            comButton = mLayout.findViewById(R.id.dialog_home_window_btn_IV);
            rootView = mLayout.findViewById(R.id.rootView);
            rlContent = mLayout.findViewById(R.id.rlContent);

            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("rootView");
                    // A tap anywhere on the layout outside rlContent closes the overlay; the
                    // isShowing check skips the dismiss when the dialog is not on screen.
                    if (sgWindowDialog.isShowing()){
                        System.out.println("rootView:dialog");
                        sgWindowDialog.dismiss();
                    }
                }
            });

            // Giving rlContent a listener makes it clickable, so taps inside the content box are
            // handled here and do not reach the layout's dismiss listener.
            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("rootView");
                }
            });


            comButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No package is set, so the system chooses the app that views the link, and
                    // the dialog stays open behind it.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://www.portal.example/?tgid=YOUR_PROMO_ID");
                    intent.setData(content_url);
                    context.startActivity(intent);
                }
            });
        }

        private void setWindowLayout(SGWindowDialog sgWindowDialog) {
            Display display = sgWindowDialog.getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = sgWindowDialog.getWindow().getAttributes();
            // Width is the default display's width in pixels, for example 1080 on a screen 1080
            // pixels wide, so the window spans the screen.
            lp.width = display.getWidth();
            lp.height = DeviceUtil.getHeight(context);
            sgWindowDialog.getWindow().setAttributes(lp);
        }

        public SGWindowDialog create() {
            sgWindowDialog.setContentView(mLayout);
            return sgWindowDialog;
        }
    }

}
