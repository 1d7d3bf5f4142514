/*
 * Provides static data-binding adapters that turn XML attributes into view work: Glide image loads
 * with optional rounded corners, colour, background and text setters, and looping view or property
 * animations. Many adapters return early on a sentinel (-1, an empty url, a non-positive id) so
 * that unbound defaults leave the view as it is. The only shared state is ROTATE_ANIMATORS, which
 * lets a rebind of "rotateSelf" cancel the earlier animator and lets attach and detach restart or
 * stop it. "src" and "rotateSelf" each have two adapters, and data binding chooses between them by
 * the bound value's type.
 */
package answer.king.dr.common.base;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.R;
import answer.king.dr.common.image.IImageLoader;
import answer.king.dr.common.image.ImageLoaderUtil;
import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.utils.DensityUtils;
import answer.king.dr.common.utils.StringUtil;
import answer.king.dr.common.view.TitlebarLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.xlhd.basecommon.manager.AnimManager;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.glide.CornerTransform;

import java.util.Map;
import java.util.WeakHashMap;

public class CommonViewBinding {
    /**
     * Holds at most one rotation animator per view; a later put replaces the earlier one. Views
     * are held weakly, so an entry can disappear once its view is otherwise unreachable.
     */
    private static final Map<View, ObjectAnimator> ROTATE_ANIMATORS = new WeakHashMap<>();
    @BindingAdapter("src")
    public static void loadImage(ImageView view, int resId) {
        // -1 is the skip value. 0 is not filtered and goes straight to setImageResource.
        if (resId == -1) return;
        view.setImageResource(resId);
    }

    @BindingAdapter("src")
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        // On any thread other than main this returns without loading, so a url bound from a
        // background thread is dropped silently.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        try {
            // The request is tied to the Application rather than to the view's activity. Load
            // failures are caught and printed.
            Glide.with(BaseCommonUtil.getApp()).load(url).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter("textColor")
    public static void setTextColor(TextView view, int resId) {
        if (resId == -1) return;
        // setTextColor(int) takes an ARGB colour, so the value is applied as a colour. Because -1
        // equals 0xFFFFFFFF, opaque white is skipped along with the sentinel.
        view.setTextColor(resId);
    }

    @BindingAdapter("background")
    public static void setBackgroundResource(View view, int resId) {
        if (resId == -1) return;
        // -1 skips the call. Any other value must be a drawable or colour resource id.
        view.setBackgroundResource(resId);
    }

    @BindingAdapter("shakeAnim")
    public static void shakeAnim(final View view, long time) {
        // Wobbles from -10 to 10 degrees about the view centre. Each swing takes 300 ms and
        // REVERSE plays it back, so one full back-and-forth takes 600 ms and repeats forever. The
        // time argument does not affect this.
        RotateAnimation rotateAnimation_r = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        //设置动画持续时间
        rotateAnimation_r.setDuration(300);
        //永远旋转
        rotateAnimation_r.setRepeatCount(Animation.INFINITE);
        //重复
        rotateAnimation_r.setRepeatMode(Animation.REVERSE);
        //设置差值器
        rotateAnimation_r.setInterpolator(new LinearInterpolator());
        //设置单个控件开始动画
        view.startAnimation(rotateAnimation_r);

        rotateAnimation_r.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @BindingAdapter("roundImg")
    public static void roundImg(ImageView view, long time) {
        // When vitro_open_logo is 0 the view is hidden and nothing is loaded. Any other value
        // loads the launcher icon with 5dp corners.
        if (CommonConfig.vitro_open_logo == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        Application app = BaseCommonUtil.getApp();
        IImageLoader.Options options = new IImageLoader.Options(0, 0, true, 1);
        ImageLoaderUtil.getInstance().loadCorner(app, R.mipmap.ic_launcher, view, DensityUtils.dp2px(5f), options);
    }

    @BindingAdapter("iconImg")
    public static void iconImg(ImageView view, long time) {
        // Does the same as roundImg, only registered under a different attribute.
        if (CommonConfig.vitro_open_logo == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        Application app = BaseCommonUtil.getApp();
        IImageLoader.Options options = new IImageLoader.Options(0, 0, true, 1);
        ImageLoaderUtil.getInstance().loadCorner(app, R.mipmap.ic_launcher, view, DensityUtils.dp2px(5f), options);
    }

    @BindingAdapter("rotateSelf")
    public static void rotateSelf(View view, long time) {
        // Clears any view animation first. A property animator stored earlier for the view is
        // cancelled before the new one replaces it.
        view.clearAnimation();
        ObjectAnimator previous = ROTATE_ANIMATORS.get(view);
        if (previous != null) {
            previous.cancel();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ObjectAnimator animator = ROTATE_ANIMATORS.get(v);
                    // The isStarted check keeps an animator that is already running, such as one
                    // started by a bind while the view was attached, from being restarted.
                    if (animator != null && !animator.isStarted()) animator.start();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ObjectAnimator animator = ROTATE_ANIMATORS.get(v);
                    // Detach cancels the animator. A later attach starts it again from 0 degrees.
                    if (animator != null) animator.cancel();
                }
            });
        }

        // One turn takes time ms. For example, time = 2000 gives one turn every two seconds. The
        // default RESTART repeat jumps back to 0 at the end of each cycle.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view,
                "rotation", 0, 359);
        //每time毫秒旋转一圈
        rotationAnimator.setDuration(time);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        //设置属性动画该属性动画一直旋转
        rotationAnimator.setRepeatCount(Animation.INFINITE);

        // Stored before start() so that an attach event fired afterwards finds this animator and
        // not the cancelled one.
        ROTATE_ANIMATORS.put(view, rotationAnimator);
        rotationAnimator.start();
    }

    /**
     * 一圈缩放动画缩放动画
     */
    @BindingAdapter("breatheAnim")
    public static void breatheAnim(final View view, long time) {

        // Scales between 0.9 and 1.0 over time through AnimManager.
        AnimManager.getInstance().startScaleAnim(view, 0.9f, 1f, time);
    }

    @BindingAdapter("breatheAnim3")
    public static void breatheAnim3(final View view, long time) {

        // Scales between 0.9 and 1.1.
        AnimManager.getInstance().startScaleAnim(view, 0.9f, 1.1f, time);
    }

    @BindingAdapter("breatheAnimNew")
    public static void breatheAnimNew(final View view, long time) {

        // Uses the same 0.9 to 1.1 range as breatheAnim3.
        AnimManager.getInstance().startScaleAnim(view, 0.9f, 1.1f, time);
    }

    @BindingAdapter("breatheAnim2")
    public static void breatheAnim2(final View view, final long time) {
        // Runs in three stages. First it grows from 0 to 1.5 over time ms, then shrinks from 1.5
        // to 1.0 in 100 ms, then wobbles between -10 and 10 degrees without end. Each stage starts
        // in the previous stage's onAnimationEnd and replaces it on the view.
        ScaleAnimation anim = new ScaleAnimation(0.0f, (float) 1.5, 0.0f, (float) 1.5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(time);
        view.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation anim2 = new ScaleAnimation((float) 1.5, (float) 1.0, (float) 1.5, (float) 1.0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim2.setInterpolator(new LinearInterpolator());
                anim2.setDuration(100);
                // The 100 ms shrink ends at normal size, so the wobble that follows runs at scale
                // 1.0.
                view.startAnimation(anim2);

                anim2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {


                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        RotateAnimation rotateAnimation_r = new RotateAnimation(-10, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                                0.5f);
                        //设置动画持续时间
                        rotateAnimation_r.setDuration(300);
                        //永远旋转
                        rotateAnimation_r.setRepeatCount(Animation.INFINITE);
                        //重复
                        rotateAnimation_r.setRepeatMode(Animation.REVERSE);
                        //设置差值器
                        rotateAnimation_r.setInterpolator(new LinearInterpolator());
                        //设置单个控件开始动画
                        view.startAnimation(rotateAnimation_r);

                        rotateAnimation_r.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {


                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                //动画退出后关闭
                                animation.cancel();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });

    }

    @BindingAdapter("rotateSelf")
    public static void rotateSelf(View view, boolean isRotate) {
        // false returns at once. It does not stop a rotation that was started earlier.
        if (!isRotate) return;
        AnimManager.getInstance().startLoadingRoteSelft(view);
    }


    @BindingAdapter("tabShakeBreathAnim")
    public static void tabShakeBreathAnim(final View view, long time) {
        AnimationSet mAnimatorSet = new AnimationSet(false);
        // The pivot is the bottom-left corner (0 and 1.0 relative), so the view rocks about that
        // corner between -5 and 5 degrees, 300 ms per swing.
        RotateAnimation mRotateAnimation = new RotateAnimation(-5, 5, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mRotateAnimation.setDuration(300);//设置动画的间隔时间
        mRotateAnimation.setRepeatCount(Animation.INFINITE);//设置循环次数
        mRotateAnimation.setRepeatMode(Animation.REVERSE);
        // Uses the same pivot and scales from 0.9 to 1.1 at 600 ms per direction, twice the
        // rotation period, so the two motions fall in and out of step.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setDuration(600);
        mAnimatorSet.addAnimation(mRotateAnimation);
        mAnimatorSet.addAnimation(scaleAnimation);
        mAnimatorSet.setRepeatCount(Animation.INFINITE);
        mAnimatorSet.setRepeatMode(Animation.REVERSE);
        mAnimatorSet.setInterpolator(new LinearInterpolator());
        // Both child animations loop forever, so the combined effect runs until something clears
        // the view's animation.
        view.startAnimation(mAnimatorSet);
    }

    @BindingAdapter("fakeBoldText")
    public static void setTitlebarModel(TextView titlebarLayout, boolean fakeBoldText) {
        // The three setTitlebarModel overloads serve different attributes and are told apart by
        // the bound attribute and value type.
        if (titlebarLayout == null) return;
        titlebarLayout.getPaint().setFakeBoldText(fakeBoldText);
    }

    @BindingAdapter("drawableLeft")
    public static void setTitlebarModel(TextView titlebarLayout, int imgId) {
        if (titlebarLayout == null) return;
        // The drawable is placed on the left at its intrinsic size. The padding of 10 is raw
        // pixels, not dp.
        titlebarLayout.setCompoundDrawablesWithIntrinsicBounds(BaseCommonUtil.getApp().getResources().getDrawable(imgId), null, null, null);
        titlebarLayout.setCompoundDrawablePadding(10);
    }

    @BindingAdapter("titlebarModel")
    public static void setTitlebarModel(TitlebarLayout titlebarLayout, TitlebarModel model) {
        if (titlebarLayout == null) return;
        if (model == null) return;
        titlebarLayout.setTitlebar(model);
    }


    @BindingAdapter("text")
    public static void setText(TextView view, String str) {
        // The string goes through covertHtmlSpanned, so markup in it becomes styled spans and is
        // not shown as literal text.
        view.setText(StringUtil.covertHtmlSpanned(str));
    }

    @BindingAdapter("round5Image")
    public static void round5Image(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        Application application = BaseCommonUtil.getApp();
        try {
            int radius = DensityUtils.dp2px(5f);
            CornerTransform transformation = new CornerTransform(application, radius);
            // All four flags are false here, while round8Image and roundTop64Image pass true for
            // the last two, so their results differ in the corners affected.
            transformation.setExceptCorner(false, false, false, false);
            // CenterCrop runs before the corner transform, so the corners are cut on the already
            // cropped image.
            Glide.with(application).load(url)
                    .transform(new CenterCrop(), transformation)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @BindingAdapter("round8Image")
    public static void round8Image(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        Application application = BaseCommonUtil.getApp();

        try {
            int radius = DensityUtils.dp2px(8f);
            CornerTransform transformation = new CornerTransform(application, radius);
            // The last two flags are true, unlike round5Image, round10Image, round25Image and
            // round12Image.
            transformation.setExceptCorner(false, false, true, true);
            Glide.with(application).load(url)
                    .transform(new CenterCrop(), transformation)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @BindingAdapter("round10Image")
    public static void round10Image(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        Application application = BaseCommonUtil.getApp();

        try {
            int radius = DensityUtils.dp2px(10f);
            CornerTransform transformation = new CornerTransform(application, radius);
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(application).load(url)
                    .transform(new CenterCrop(), transformation)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @BindingAdapter("round25Image")
    public static void round25Image(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        Application application = BaseCommonUtil.getApp();
        try {
            int radius = DensityUtils.dp2px(25f);
            CornerTransform transformation = new CornerTransform(application, radius);
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(application).load(url)
                    .transform(new CenterCrop(), transformation)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @BindingAdapter("roundTop32Image")
    public static void roundTop64Image(ImageView view, int image) {
        // The value is a drawable resource id, not a url. Zero or negative ids are skipped. The
        // attribute says 32 and the method name says 64; the radius used is 32dp.
        if (image <= 0) return;
        Application application = BaseCommonUtil.getApp();
        try {
            int radius = DensityUtils.dp2px(32f);
            CornerTransform transformation = new CornerTransform(application, radius);
            transformation.setExceptCorner(false, false, true, true);
            // Glide loads from the int resource id, not from a url string.
            Glide.with(application).load(image)
                    .transform(new CenterCrop(), transformation)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @BindingAdapter("round12Image")
    public static void round12Image(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) return;
        Application application = BaseCommonUtil.getApp();
        try {
            // Same pattern as round5Image with a 12dp radius and all flags false.
            int radius = DensityUtils.dp2px(12f);
            CornerTransform transformation = new CornerTransform(application, radius);
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(application).load(url)
                    .transform(new CenterCrop(), transformation)
                    .into(view);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

}
