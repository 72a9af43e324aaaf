/*
 * Builds the home screen. Once the layout is bound, it sizes a banner slot to the screen width,
 * asks the server for alert and channel settings, and loads one native banner ad. The server reply
 * decides how many pager tabs appear and whether the H5 game entry is visible. Its fields also
 * feed the recommend tab, the stored QQ value and the H5 link. The page list and title list are
 * shared with the inner pager adapter and must grow in step, index for index. The ad path runs
 * load, then render, then inflate and bind, and each step starts from the previous step's
 * callback.
 */
package com.calveto.app.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.calveto.app.Models.SGAlertInfoModel;
import com.calveto.app.R;
import com.calveto.app.base.TTAdManagerHolder;
import com.calveto.app.interfaceParams.DomainNameInterface;
import com.calveto.app.utils.OkHttpUtils;
import com.calveto.app.utils.ScreenUtils;
import com.calveto.app.webActivity.SGWebActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends SGBaseFragment {
    /**
     * HomeRecommendFragment sends this value as the type query parameter of its page request.
     */
    public static final int apiType = 7;
    @BindView(R.id.tab_viewpager)
    public ViewPager viewPager;
    @BindView(R.id.fragment_home_tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.fragment_home_h5_game_ll)
    public LinearLayout linearLayout;
    @BindView(R.id.banner_container)
    public FrameLayout mBannerContainer;

    /**
     * Only a successful alert info reply sets this. It is then read by createView, by the
     * recommend page built there and by the H5 game click.
     */
    private SGAlertInfoModel infoModel;

    /**
     * These are the pager's pages. Index i pairs with tabTitles index i, because the adapter reads
     * both lists with the same position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    private TTAdNative mTTAdNative;

    private final String type_Android = "Android";
    private final String type_Anzhi = "Anzhi";
    private final String type_Baidu = "Baidu";
    private final String type_Ali = "Ali";
    private final String type_Meizu = "Meizu";
    private final String type_Huawei = "Huawei";
    private final String type_Tencent = "Tencent";
    /**
     * Sent as the deviceType field of the alert info request. The map copies it when the request
     * is built, so it must be set before initAlertInfo runs.
     */
    private String deviceType = " ";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBannerContainer.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(getActivity());
        // Keeps the 640 by 100 ad ratio using integer math. For example, a 1080 pixel wide screen
        // gives 1080 * 10 / 64 = 168 pixels of height, with the fraction dropped.
        layoutParams.height = ScreenUtils.getScreenWidth(getActivity()) * 10 / 64;
        mBannerContainer.setLayoutParams(layoutParams);
        createData();
    }

    /**
     * The order matters here. The channel value is set before the alert request reads it, and the
     * ad loader is created before loadBannerAd calls it.
     */
    private void createData() {
//        获取渠道信息
        panduanType();
//        通过渠道信息 加载数据
        initAlertInfo();

        mTTAdNative = TTAdManagerHolder.get().createAdNative(getContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());
        //请求banner广告，渲染成功后在onRenderSuccess回调中展示
        loadBannerAd("946054901");
    }

    @Override
    protected void loadData() {

    }

    private void panduanType() {
        deviceType = "Tencent";
    }

    private void initAlertInfo() {
        Map<String, String> paramentMap = new HashMap<>();
        paramentMap.put("deviceType", deviceType);
        paramentMap.put("type", "home");
        // The reply is parsed as JSON with a string code and a data object. Only code "200" leads
        // to parsing, so any other code leaves infoModel null and the pager without pages.
        OkHttpUtils.getInstance().okPostJson(DomainNameInterface.ALERTINFO_GET_INIT, paramentMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if ("200".equals(jsonObject.getString("code"))) {
                        String data = jsonObject.getString("data");
                        infoModel = new Gson().fromJson(data, SGAlertInfoModel.class);
                        // Saves the server's qq value in shared preferences, where MeFragmnet's
                        // loadData reads it back for display.
                        sgSharedPrefUtils.setDMYXQQ(infoModel.qq);
                        createView(infoModel.showBtn);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed, so no pages are created.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failures go to the callback's default handling only, so the pager stays
                // empty.
                super.onError(response);
            }
        });
    }

    /**
     * Builds the pages from showBtn. Value 0 gives a recommend tab without the header image or
     * popup, plus a follow tab. Value 1 gives the same two tabs with the image, the popup and the
     * H5 entry shown. Value 2 gives a single new-home page, hides the tab strip and shows the H5
     * entry. Any other value adds no pages, so the adapter reports a count of zero.
     */
    private void createView(int type) {
        if (type == 0) {
            tabTitles.add("推荐");
            HomeRecommendFragment recommendFragment = new HomeRecommendFragment();
            // These settings are given before the page is added, because the recommend page reads
            // them in its own loadData.
            recommendFragment.setInfoModel(infoModel);
            recommendFragment.showHomeImageView(false);
            recommendFragment.showDialog(false);
            fragments.add(recommendFragment);
            tabTitles.add("关注");
            fragments.add(new HomeFollowFragment());
        } else if (type == 1) {
            tabTitles.add("推荐");
            HomeRecommendFragment recommendFragment = new HomeRecommendFragment();
            recommendFragment.setInfoModel(infoModel);
            recommendFragment.showHomeImageView(true);
            recommendFragment.showDialog(true);
            fragments.add(recommendFragment);
            linearLayout.setVisibility(View.VISIBLE);
            tabTitles.add("关注");
            fragments.add(new HomeFollowFragment());
        } else if (type == 2) {
            tabTitles.add("推荐");
            fragments.add(new SGNewHomeFragment());
            tabLayout.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
        }
        // The child fragment manager nests the pages inside this fragment. The tab layout is
        // linked only after the adapter is set, because it reads page count and titles from that
        // adapter.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    @OnClick({R.id.fragment_home_h5_game_ll})
    public void H5Game() {
        toWebActivity();
    }

    private void toWebActivity() {
        // Opens the web screen on the address in infoModel.other, with web type 1 as an extra.
        Intent intent = new Intent(mContext, SGWebActivity.class);
        intent.putExtra("WEB_TITLE", "H5游戏");
        intent.putExtra("urlString", infoModel.other);
        intent.putExtra("WEB_TYPE", 1);
        startActivity(intent);
    }

    /**
     * 加载banner广告
     */
    private void loadBannerAd(String adId) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adId)
                .setImageAcceptedSize(640, 100)
                .supportRenderControl()
                .setExpressViewAcceptedSize(640f, 100f)
                .setNativeAdType(AdSlot.TYPE_BANNER) //请求原生广告时候，请务必调用该方法，设置参数为TYPE_BANNER或TYPE_INTERACTION_AD
                .setAdCount(1)
                .build();
        // Requests a single banner-type native ad sized 640 by 100. Nothing is shown until its
        // render succeeds.
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                // Load failures are only logged with their code and message, and the banner slot
                // stays empty.
                Log.e("load error : ", i + "--" + s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // Only the first returned ad is used. A null first entry ends the flow.
                if (list.get(0) == null) {
                    return;
                }
                TTNativeAd mTTNativeAd = list.get(0);
                // The listener is attached before render() is called, so it is in place when
                // rendering finishes. Only success is handled, and it inflates and binds the
                // banner.
                mTTNativeAd.setExpressRenderListener(new TTNativeAd.ExpressRenderListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        showAd(mTTNativeAd);
                    }
                });
                mTTNativeAd.render();
            }
        });
    }

    private void showAd(TTNativeAd nativeAd) {
        // The view is inflated without attaching, so the addView below adds it exactly once.
        // removeAllViews first drops any banner already in the slot.
        View bannerView = LayoutInflater.from(mContext).inflate(R.layout.native_ad, mBannerContainer, false);
        if (bannerView == null) {
            return;
        }
        mBannerContainer.removeAllViews();
        mBannerContainer.addView(bannerView);
        //绑定广告素材及交互类型，展示广告
        setAdData(bannerView, nativeAd);
    }

    private void setAdData(View convertView, TTNativeAd ad) {
        ImageView dislikeView = convertView.findViewById(R.id.img_native_dislike);
        // Passing isBanner as false makes bindDislikeAction take its dialog path.
        bindDislikeAction(ad, dislikeView, false);
        // 可点击的view
        List<View> clickViews = new ArrayList<>();
        //可创意点击的view
        List<View> creativeViews = new ArrayList<>();
        //展示广告图片的view
        List<View> imageViews = new ArrayList<>();

        // Only the first image is shown, and only when the SDK reports it valid. It is also listed
        // as the ad's image view.
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                ImageView imageView = convertView.findViewById(R.id.iv_native_image);
                imageViews.add(imageView);
                Glide.with(this).load(image.getImageUrl()).into(imageView);
            }
        }
        // 下载类广告
        if (ad.getInteractionType() == 4) {
            // Ads with interaction type 4 get the host activity and the download listener.
            ad.setActivityForDownloadApp(getActivity());
            ad.setDownloadListener(mDownloadListener);
        }
        // The whole banner view is the click target, and the creative list stays empty.
        clickViews.add(convertView);

        // Registering hands the views to the ad SDK for click, show and dislike handling. The
        // local callbacks do nothing.
        ad.registerViewForInteraction((ViewGroup) convertView, imageViews, clickViews, creativeViews, dislikeView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
            }
        });
    }

    /**
     * isBanner is false here, so this always fetches the SDK dislike dialog. Choosing a reason
     * clears the banner slot. If no dialog is returned, a tap on the dislike button does nothing.
     */
    private void bindDislikeAction(TTNativeAd ad, View dislikeView, boolean isBanner) {
        //使用默认个性化模板中默认dislike弹出样式
        if (!isBanner) {
            TTAdDislike ttAdDislike = ad.getDislikeDialog(getActivity());
            if (ttAdDislike != null) {
                ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        //用户取消不会回调此方法
                        mBannerContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
            dislikeView.setOnClickListener(v -> {
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                }
            });
        }
    }

    /**
     * 下载监听
     */
    private final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
        // Every download callback is empty. setAdData attaches this listener to type 4 ads only.
        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        }

        @Override
        public void onInstalled(String fileName, String appName) {
        }
    };

    /**
     * Serves pages and titles straight from the fragment's shared lists. Both lists must therefore
     * be filled before the adapter is set, and they must stay the same length.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads tabTitles at the same index that getItem reads from fragments.
            return tabTitles.get(position);
        }
    }
}
