/*
 * Shows a download prompt built from an SGAlertInfoModel: its image loaded with Glide, its title
 * and its button text. Tapping the button locks the dialog against cancelling, swaps the button
 * for a progress bar and starts delivery. When showBtn is 2, appUrl opens in a browser and the
 * dialog closes at once. Otherwise the APK is saved as load.apk in the download folder while
 * progress drives the bar. On success installApkO checks the unknown-sources permission on Android
 * 8 and later, then either launches the installer through installApk or opens that settings page.
 * On failure the button comes back and a toast shows the URL.
 */
package com.calveto.app.dailog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.calveto.app.Models.SGAlertInfoModel;
import com.calveto.app.R;
import com.calveto.app.utils.DowmloadUtils;
import com.smallcake.utils.SdUtils;

import java.io.File;

import me.jessyan.progressmanager.body.ProgressInfo;

public class SGGamedailog extends Dialog {

    /**
     * Private, so a dialog can only be made through Builder.
     */
    private SGGamedailog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder  {

        private SGGamedailog sgGamedailog;
        private View mLayout;
        private Button commitButton;
        private ProgressBar progressBar;
        private View.OnClickListener commitButtonClickListener;
        private SGAlertInfoModel infoModel;
        private Context context;

        public Builder(Context context,SGAlertInfoModel model) {
            this.infoModel=model;
            this.context=context;
            sgGamedailog = new SGGamedailog(context, R.style.Theme_AppCompat_Dialog_MinWidth);
            mLayout=((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dailog_download, null, false);
            // Width is a raw 280 pixels, not density-independent units.
            sgGamedailog.addContentView(mLayout, new ViewGroup.LayoutParams(280, ViewGroup.LayoutParams.WRAP_CONTENT));
            commitButton=mLayout.findViewById(R.id.dailog_download_button);
            commitButton.setText(model.btntitle);
            ImageView imageView=mLayout.findViewById(R.id.dailog_download_imageView);
            TextView textView=mLayout.findViewById(R.id.dailog_download_title);
            textView.setText(model.title);
            progressBar=mLayout.findViewById(R.id.dailog_download_progress_bar_h);
            Glide.with(context).load(model.imgUrl).into(imageView);
        }

        public Builder setCommitListener(View.OnClickListener listenter) {
            this.commitButtonClickListener=listenter;
            return this;
        }

        public SGGamedailog create() {
            commitButton.setOnClickListener(v -> {
                // Locked before the transfer starts so a back press or an outside tap cannot close
                // the dialog mid-download; nothing in this class unlocks it again, even after a
                // failure.
                sgGamedailog.setCancelable(false);
                sgGamedailog.setCanceledOnTouchOutside(false);
                progressBar.setVisibility(View.VISIBLE);
                commitButton.setVisibility(View.GONE);
                downloadAPK();
                // Runs right after downloadAPK returns, on either path, so the caller is notified
                // once delivery has been started.
                commitButtonClickListener.onClick(v);
                // The browser path has no progress to show, so the dialog closes here; the
                // download path closes it in onDownloadSuccess instead.
                if (infoModel.showBtn==2){
                    sgGamedailog.dismiss();
                }
            });
            sgGamedailog.setContentView(mLayout);
            return sgGamedailog;
        }


        private void downloadAPK(){
            if (infoModel.showBtn==2){
                toSystemWeb(infoModel.appUrl);
            }else {
                // onDownloadSuccess rebuilds the file path by plain concatenation of the folder
                // and the name, so getDownloadPath must end with a separator for that path to
                // match the saved file.
                DowmloadUtils.getInstance().download(infoModel.appUrl, SdUtils.getDownloadPath(), "load.apk", new DowmloadUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        String apkPath=SdUtils.getDownloadPath()+"load.apk";
                        installApkO(context,apkPath);
                        sgGamedailog.dismiss();
                    }

                    @Override
                    public void onDownloading(@NonNull ProgressInfo progressInfo) {
                        long currentBytes=progressInfo.getCurrentbytes();
                        long contentLength=progressInfo.getContentLength();
                        // Float division gives the fraction; for example 512 of 2048 bytes gives
                        // 0.25, so percent is 25 and the bar is set to 25.
                        float fraction=(float) currentBytes/contentLength;
                        int percent=(int) (fraction*100);
                        progressBar.setProgress(percent);
                    }

                    @Override
                    public void onDownloadFailed() {
                        // The button comes back so the user can try again, but the dialog stays
                        // non-cancellable.
                        progressBar.setVisibility(View.GONE);
                        commitButton.setVisibility(View.VISIBLE);
                        Toast.makeText(context,"下载失败"+infoModel.appUrl,Toast.LENGTH_LONG).show();
                    }
                });
            }

        }


        private void installApkO(Context context, String apkFilePath) {

            // From Android 8, installing an APK from this app needs the per-app unknown-sources
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                // Without the permission no install is launched; the settings page opens and
                // onDownloadSuccess still dismisses the dialog.
                if (haveInstallPermission) {
                    installApk(context, apkFilePath);
                } else {
                    // Asks the user for the permission on the system's page for this app.
                    context.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                            Uri.parse("package:" + context.getPackageName())));
                }
            }else {
                installApk(context,apkFilePath);
            }
        }


        /**
         * NEW_TASK allows starting from a non-activity context. The read-grant flag lets the
         * installer open the content URI. The provider authority is the package name plus
         * ".fileprovider", and it must match a FileProvider declared for this app.
         */
        public void installApk(Context context, String saveApkPath) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File saveFile = new File(saveApkPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android 7 a file is handed to the installer through the app's FileProvider.
            Uri apkUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", saveFile)
                    : Uri.fromFile(saveFile);
            intent.setDataAndType(apkUri,
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        }


        private void toSystemWeb(String url) {
            try {
                Intent intent = new Intent();
                // Tries the stock browser first by its explicit class name.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                intent.setClassName("com.android.browser","com.android.browser.BrowserActivity");
                context.startActivity(intent);

            } catch (ActivityNotFoundException e) {
                // Without that browser, whatever app views links opens it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                // Any other failure is only logged; create's handler has already been told to
                // dismiss the dialog on this path.
                e.printStackTrace();
            }
        }


    }




}
