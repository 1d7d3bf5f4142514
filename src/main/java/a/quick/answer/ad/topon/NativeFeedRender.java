/*
 * Renders native feed ads from the AnyThink/TopOn library into a data-bound layout chosen by
 * Parameters. createView inflates parameters.nativeRes, keeps the binding and root view, and
 * records the ad network id. renderAdView then relies on that stored state, so it must run after
 * createView. It copies the ad's text into a FeedInfo and picks a logo by network id. It then
 * either puts a template ad's view straight into the root, or fills the media container with the
 * ad's media view, a VideoView built from the video URL, or an image, before binding FeedInfo and
 * registering close and click views with the ad.
 */
package a.quick.answer.ad.topon;

import a.quick.answer.ad.model.FeedInfo;
import a.quick.answer.ad.model.Parameters;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.bumptech.glide.Glide;
import com.xlhd.basecommon.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class NativeFeedRender implements ATNativeAdRenderer<CustomNativeAd> {

    /**
     * Constructor context, used for every view this class creates itself during rendering (logo
     * image, video player, main image).
     */
    private Context mContext;


    public NativeFeedRender(Context context, Parameters parameters) {
        this.mContext = context;
        this.parameters = parameters;
    }

    /**
     * Set by createView; renderAdView clears its root for template ads and binds flowInfo through
     * it.
     */
    private ViewDataBinding binding;
    private View rootView;

    private Parameters parameters;
    /**
     * Network id from createView; renderAdView compares it with the ToponConfig constants to
     * choose the logo and the template width.
     */
    private int mNetworkFirmId;
    private boolean isSelfHandleDownloadConfirm;

    /**
     * "立即下载"按钮等直接下载的点击区域
     */
    private List<View> mClickDownloadDirectViews = new ArrayList<>();

    /**
     * Builds a VideoView for the URL and starts playback at once, before it is attached; the
     * caller sizes it and adds it to the media container.
     */
    private View initializePlayer(Context context, String url) {
        VideoView videoView = new VideoView(context);
        videoView.setVideoURI(Uri.parse(url));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });

        videoView.start();
        return videoView;
    }

    /**
     * 创建广告View, 并记录广告渠道id
     *
     * @param context
     * @param mNetworkFirmId: 广告渠道id
     * @return
     */

    @Override
    public View createView(Context context, int mNetworkFirmId) {
        // Inflating with a null parent and attachToRoot false returns an unattached root, so the
        // layout params come from whoever adds it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), parameters.nativeRes, null, false);
        rootView = binding.getRoot();
        this.mNetworkFirmId = mNetworkFirmId;
        // A view can have only one parent, so any existing parent is detached before the root is
        // handed back to be placed.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * Returns a new one-element list holding the root from createView; before createView runs,
     * that element is null.
     */
    public List<View> getClickView() {
        List<View> clickView = new ArrayList<>();
        clickView.add(rootView);
        return clickView;
    }

    public void setWhetherSettingDownloadConfirmListener(boolean isSelfHandleDownloadConfirm) {
        this.isSelfHandleDownloadConfirm = isSelfHandleDownloadConfirm;
    }

    /**
     * 渲染流程
     *
     * @param rootView: 在CreateView 中初始化好的广告容器View, 此处无需重新创建
     * @param nativeAd: 相应信息流的原始广告, 用于设置数据
     */

    @Override
    public void renderAdView(View rootView, CustomNativeAd nativeAd) {
        FeedInfo flowInfo = new FeedInfo();
        flowInfo.title = nativeAd.getTitle();
        flowInfo.desc = nativeAd.getDescriptionText();
        String tmpText = nativeAd.getCallToActionText();
        // An empty call-to-action text leaves whatever btnText FeedInfo starts with.
        if (!TextUtils.isEmpty(tmpText)) {
            flowInfo.btnText = tmpText;
        }
        flowInfo.iconUrl = nativeAd.getIconImageUrl();
        TextView downloadBtn = rootView.findViewById(R.id.btn_download);

        FrameLayout fraContainer = rootView.findViewById(R.id.fra_container);
        View closeBtn = rootView.findViewById(R.id.iv_close);
        // Cancel view id comes from the common module's R; its click is forwarded to
        // parameters.mOnClickListener when one is set.
        View tvCancel = rootView.findViewById(a.quick.answer.ad.common.R.id.tv_cancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parameters.mOnClickListener != null) {
                        parameters.mOnClickListener.onClick(v);
                    }
                }
            });
        }
        if (mNetworkFirmId == ToponConfig.TO_GDT) {
            String adChoiceUrl = nativeAd.getAdChoiceIconUrl();
            mClickDownloadDirectViews.add(downloadBtn);
            // When the ad has a choice-icon URL, a 13dp image of it goes into
            // parameters.parentView's bottom-right corner and logoRes is zeroed; with no URL,
            // logoRes keeps FeedInfo's default.
            if (adChoiceUrl != null) {//使用GDT广告联盟的logo, 添加到父容器右下角
                ImageView mImageView = new ImageView(mContext);
                Glide.with(mContext).load(adChoiceUrl).into(mImageView);
                int adLogoSize = DensityUtils.dp2px(13f);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(adLogoSize, adLogoSize);
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                parameters.parentView.addView(mImageView, lp);
                flowInfo.logoRes = 0;
            }
        } else if (ToponConfig.isCsj(mNetworkFirmId)) {
            flowInfo.logoRes = R.drawable.ic_ad_logo_csj;
        } else if (mNetworkFirmId == ToponConfig.TO_KUAISHOU) {
            flowInfo.logoRes = R.drawable.ic_ad_logo_ks;
        } else {
            flowInfo.logoRes = R.drawable.ad_logo;
        }
        if (closeBtn != null) {
            closeBtn.setVisibility(View.VISIBLE);
        }
        mClickDownloadDirectViews = new ArrayList<>();

        // fraContainer.getWidth() is 0 until the container has been laid out; the result is null
        // when the ad has no media view.
        View videoView = nativeAd.getAdMediaView(fraContainer, fraContainer.getWidth()); // 媒体形式广告返回的控件
        boolean isExpress = nativeAd.isNativeExpress(); // 是否模版信息流
        String msg = "====是否是模板信息流===========" + isExpress;
        // Template ads return before flowInfo is bound and before setExtraInfo, so the close and
        // click views below are not registered for them.
        if (isExpress) {// 是模板信息流处理
            ViewGroup adView = (ViewGroup) binding.getRoot();
            adView.removeAllViews();
            // Width is parameters.width in dp converted to px, cut to 70% for isCsj networks; e.g.
            // 300dp at density 2 gives 600px, and the compound assignment truncates 420.0 to 420.
            int width = DensityUtils.dp2px(parameters.width);
            if (ToponConfig.isCsj(mNetworkFirmId)) {
                width *= 0.7f;
            }
            if (videoView != null) {
                if (videoView.getParent() != null) {
                    ((ViewGroup) videoView.getParent()).removeView(videoView);
                }
                adView.addView(videoView, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
            return;
        }
        // Defaults are 200dp high and full width; with toMediaWidth above 0, width becomes
        // toMediaWidth minus 5dp and height becomes toMediaHeight, halved for scenes 37 or 4002.
        // E.g. 1080 and 600 at density 3 give 1065 by 300 there.
        int height = DensityUtils.dp2px(200);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (parameters.toMediaWidth > 0) {
            width = parameters.toMediaWidth - DensityUtils.dp2px(5f);
            if (parameters.scenes == 37 || parameters.scenes == 4002) {
                height = (int) (parameters.toMediaHeight * 0.5f);
            } else {
                height = parameters.toMediaHeight;
            }
        }

        // The library's media view may already have a parent, and adding it again without
        // detaching would throw.
        if (videoView != null) {
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
            flp.gravity = Gravity.CENTER;
            flp.topMargin = DensityUtils.dp2px(3f);
            fraContainer.addView(videoView, flp);
            // 视频控件已添加
        } else if (!TextUtils.isEmpty(nativeAd.getVideoUrl())) { //视频链接播放处理
            videoView = initializePlayer(mContext, nativeAd.getVideoUrl());
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
            flp.gravity = Gravity.CENTER;
            flp.topMargin = DensityUtils.dp2px(5f);
            videoView.setLayoutParams(flp);
            fraContainer.addView(videoView, flp);
            // 视频控件已添加
        } else {
            //没有媒体型广告, 使用ImageView 展示
            ATNativeImageView imageView = new ATNativeImageView(mContext);
            imageView.setImage(nativeAd.getMainImageUrl());
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
            flp.gravity = Gravity.CENTER;
            flp.topMargin = DensityUtils.dp2px(5f);
            fraContainer.addView(imageView, flp);
            // imageView 已添加
        }
        // Clicks on the whole root and on the download button are reported as ad clicks.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(this.rootView);
        clickViews.add(downloadBtn);
        CustomNativeAd.ExtraInfo extraInfo = new CustomNativeAd.ExtraInfo.Builder().setCloseView(closeBtn) //设置Native广告的关闭按钮
                .setCustomViewList(clickViews) // 设置Native广告额外的点击区域
                .build();
        // The flowInfo variable is bound on the binding from createView, not on the rootView
        // parameter.
        binding.setVariable(a.quick.answer.ad.common.BR.flowInfo, flowInfo);
        nativeAd.setExtraInfo(extraInfo);
    }
}
