// Stand-in for ImagePreview (cc.shinichi.library), which no registry serves here: start() shows
// the image list in a full-screen Dialog (no Activity) holding an androidx ViewPager of
// ImageViews loaded with Glide, opened at the given index, with an "n/total" counter. A tap closes
// it; with setEnableDragClose(true) a vertical fling closes it too.
package cc.shinichi.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    private boolean enableDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<>() : new ArrayList<>(imageList);
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public void start() {
        Activity activity = findActivity(context);
        // Not kept past this call, so the singleton does not hold on to a finished Activity.
        context = null;
        // Where this stub logs and returns for a missing, non-Activity or finishing context, or
        // for an empty list, the real library throws an IllegalArgumentException in all of these
        // cases except a finishing Activity.
        if (activity == null || activity.isFinishing()) {
            Log.w("ImagePreview", "start() needs an Activity context that is not finishing");
            return;
        }
        if (imageList.isEmpty()) {
            Log.w("ImagePreview", "start() with no images");
            return;
        }
        List<String> urls = new ArrayList<>(imageList);
        // An index past the end is clamped here to the last image, and a negative one to the
        // first; the real library throws an IllegalArgumentException for an index at or past the
        // list size.
        int start = Math.max(0, Math.min(index, urls.size() - 1));
        boolean dragClose = enableDragClose;

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new Pages(activity, urls, dialog, dragClose));
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView counter = new TextView(activity);
        counter.setTextColor(Color.WHITE);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        counter.setPadding(pad, pad, pad, pad);
        root.addView(counter, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        counter.setText((start + 1) + "/" + urls.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(start, false);

        dialog.setContentView(root);
        dialog.show();
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private static final class Pages extends PagerAdapter {
        private final Activity activity;
        private final List<String> urls;
        private final Dialog dialog;
        private final boolean dragClose;

        Pages(Activity activity, List<String> urls, Dialog dialog, boolean dragClose) {
            this.activity = activity;
            this.urls = urls;
            this.dialog = dialog;
            this.dragClose = dragClose;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> dialog.dismiss());
            if (dragClose) {
                GestureDetector flings = new GestureDetector(activity,
                        new GestureDetector.SimpleOnGestureListener() {
                            @Override
                            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                                if (Math.abs(vy) > Math.abs(vx)) {
                                    dialog.dismiss();
                                    return true;
                                }
                                return false;
                            }
                        });
                image.setOnTouchListener((v, event) -> {
                    flings.onTouchEvent(event);
                    return false;
                });
            }
            container.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(activity).load(urls.get(position)).into(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
