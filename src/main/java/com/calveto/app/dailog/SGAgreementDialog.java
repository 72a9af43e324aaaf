/*
 * Builds a non-cancellable agreement dialog with accept and decline buttons and two tappable texts
 * for the agreement and privacy documents. The Builder inflates the layout and finds its views in
 * its constructor, the setters store one listener per control, and create wires the clicks and
 * returns the dialog for the caller to show. The two buttons close the dialog before calling their
 * listener, while the two texts leave it open so the user can return after reading. The click
 * handlers read the listener fields at tap time, so each listener must be set before its control
 * can be tapped.
 */
package com.calveto.app.dailog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calveto.app.R;

public class SGAgreementDialog extends Dialog {


    public SGAgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private SGAgreementDialog sgAgreementDialog;
        private View mLayout;
        private Button agenButton;
        private Button dotAgreementButton;
        private TextView agreementTV;
        private TextView privacyTV;


        private View.OnClickListener agenButtonClickListener;
        private View.OnClickListener dotAgreementClickListener;
        private View.OnClickListener agreemnetClickListener;
        private View.OnClickListener privacyClickListener;

        public Builder(Context context) {
            // The layout is added with a raw width of 280 pixels, not density-independent units,
            // so its physical size changes with screen density.
            sgAgreementDialog = new SGAgreementDialog(context, R.style.Theme_AppCompat_Dialog_MinWidth);
            mLayout=((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_agreement, null, false);
            sgAgreementDialog.addContentView(mLayout, new ViewGroup.LayoutParams(280, ViewGroup.LayoutParams.WRAP_CONTENT));
            agenButton=mLayout.findViewById(R.id.dialog_agreement_button);
            agreementTV=mLayout.findViewById(R.id.dialog_agreement_agreement_tv);
            privacyTV=mLayout.findViewById(R.id.dialog_agreement_agreement_privacy);
            dotAgreementButton=mLayout.findViewById(R.id.dialog_dot_agreement_button);
        }


        public Builder setAgenButtonClickListener(View.OnClickListener listenter) {
            this.agenButtonClickListener=listenter;
            return this;
        }

        public Builder setAeementTVClickLinstener(View.OnClickListener listener){
            this.agreemnetClickListener=listener;
            return this;
        }

        public Builder setPrivacyClickListener(View.OnClickListener listener){
            this.privacyClickListener=listener;
            return this;
        }

        public Builder setDotAreementButtonClickLisener(View.OnClickListener listener){
            this.dotAgreementClickListener=listener;
            return this;
        }

        public SGAgreementDialog create() {

            agenButton.setOnClickListener(v -> {
                 sgAgreementDialog.dismiss();
                 // Dismissing first means the listener always runs with the dialog already closed.
                 agenButtonClickListener.onClick(v);
            });

            dotAgreementButton.setOnClickListener(v -> {
                sgAgreementDialog.dismiss();
                dotAgreementClickListener.onClick(v);
            });

            agreementTV.setOnClickListener(v -> {
                // No dismiss here: the agreement text opens its listener's content while the
                // dialog stays up underneath.
                agreemnetClickListener.onClick(v);
            });

            privacyTV.setOnClickListener(v -> {
                privacyClickListener.onClick(v);
            });


            sgAgreementDialog.setContentView(mLayout);
            // The back key and outside taps cannot close the dialog, so in this class only the two
            // button handlers dismiss it.
            sgAgreementDialog.setCancelable(false);

            sgAgreementDialog.setCanceledOnTouchOutside(false);

            return sgAgreementDialog;
        }


    }
}
