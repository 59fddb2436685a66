/*
 * Shrinks a splash ad view into a small floating icon near a bottom corner, then re-hosts it in
 * the window's decor view. A single lazily created instance holds the ad, its view and the size of
 * its old container. attach must run before show, because show returns null while the ad or the
 * view is unset, and reset clears them again. show checks its arguments and hands off to
 * startAnimation. startAnimation moves the view into the given container, animates its scale and
 * position to the icon rectangle, and at the end moves it into a new FrameLayout placed at the
 * same spot in the decor view.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

/**
 * 穿山甲点睛广告管理类
 *
 */

public class ClickEyeManager {

    public static final String TAG_KEY = StringFog.decrypt("");
    public TTSplashAd splashAd;
    public View splashView;
    /**
     * Screen x and y of the splash view, filled by attach.
     */
    public int[] splashLocation = new int[2];
    /**
     * Container size captured at attach time. startAnimation falls back to these when the
     * container it is given still reports a width or height of zero, for example before layout.
     */
    public int containerWidth;
    public int containerHeight;
    public boolean showing = false;

    /**
     * The constructor runs before any ad is attached, so the first icon size always comes from the
     * screen's short side. The defaults are right alignment, a 16dp side margin, a 100dp bottom
     * margin and 300 ms.
     */
    public ClickEyeManager() {
        calculateSize();
        marginX = PxUtils.dip2px(16);
        marginBottom = PxUtils.dip2px(100);
        alignMode = ALIGN_RIGHT;
        animDuration = 300;
    }

    public volatile static ClickEyeManager instance;

    /**
     * Double-checked locking; the volatile field lets other threads see the instance only once it
     * is fully built.
     */
    public static ClickEyeManager getInstance() {
        if (instance == null) {
            synchronized (ClickEyeManager.class){
                if (instance == null) {
                    instance = new ClickEyeManager();
                }
            }
        }
        return instance;
    }

    /*图标对齐方式-左*/
    public static final int ALIGN_LEFT = 0;
    /*图标对齐方式-右*/
    public static final int ALIGN_RIGHT = 1;

    /*图标对齐方式*/
    public int alignMode;
    /*图标横坐标偏移*/
    public int marginX;
    /*图标纵坐标偏移*/
    public int marginBottom;
    /*点睛图标大小*/
    public int viewWidth;
    public int viewHeight;
    /*点睛效果动画执行时长*/
    public int animDuration;

    /**
     * 计算点睛图标的大小，广告未提供尺寸时按屏幕短边计算
     */
    private void calculateSize() {
        // Example: on a 1080x2340 screen min is 1080, so viewWidth is round(324.0) = 324.
        // viewHeight is then 324*16/9 in integer arithmetic, which is 5184/9 = 576.
        int min = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        if (splashAd == null || splashAd.getSplashClickEyeSizeToDp() == null) {
            viewWidth = Math.round(min * 0.3f);
            viewHeight = Math.round(viewWidth * 16 / 9);
        } else {
            // The ad gives its icon size in dp, which is converted to pixels; index 0 is the width
            // and index 1 is the height.
            viewWidth = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[0]);
            viewHeight = PxUtils.dip2px(splashAd.getSplashClickEyeSizeToDp()[1]);
        }
    }


    /**
     * Views should already be laid out when this is called, since getWidth and getHeight return 0
     * before layout. calculateSize runs again because the new ad may supply its own icon size.
     */
    public void attach(TTSplashAd ad, View splashView, View adContainer) {
        this.splashAd = ad;
        this.splashView = splashView;
        splashView.getLocationOnScreen(splashLocation);
        this.containerWidth = adContainer.getWidth();
        this.containerHeight = adContainer.getHeight();
        calculateSize();
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * onStart receives animDuration in milliseconds when the animation begins. onEnd runs after
     * the view has been moved into the decor view.
     */
    public interface ClickEyeCallback {
        void onStart(int duration);

        void onEnd();
    }

    /**
     * 清除掉历史广告数据。
     */
    public void reset() {
        // Container size and icon size are kept, so the next attach overwrites them.
        splashAd = null;
        splashView = null;
    }

    /**
     * 显示点睛图标
     */
    public ViewGroup show(ViewGroup container, ViewGroup decorView, final ClickEyeCallback callback) {
        if (container == null || decorView == null) {
            return null;
        }
        if (splashAd == null || splashView == null) {
            return null;
        }

        return startAnimation(splashView, container, decorView, callback);
    }

    /**
     * 执行缩小动画并将广告view添加至decorView
     *
     * @param targetView 广告view
     */
    public ViewGroup startAnimation(View targetView, ViewGroup container, ViewGroup decorView, final ClickEyeCallback callback) {
        if (targetView == null || decorView == null) {
            return null;
        }

        // Screen position of the target before it is moved; the end step uses it to place the
        // wrapper.
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);

        Context context = decorView.getContext();

        int tagWidth = targetView.getWidth();
        int tagHeight = targetView.getHeight();
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        // Fall back to the size stored by attach when the container is not measured yet.
        if (containerWidth == 0) {
            containerWidth = this.containerWidth;
        }
        if (containerHeight == 0) {
            containerHeight = this.containerHeight;
        }

        // 缩放目标
        float targetScaleX = (float) viewWidth / (float) tagWidth;
        // Example: a 1080x2340 view shrinking to a 324x576 icon gives scaleX 0.3 and scaleY about
        // 0.246.
        float targetScaleY = (float) viewHeight / (float) tagHeight;

        // 平移目标
        float x = alignMode == ALIGN_LEFT ? marginX : containerWidth - marginX - viewWidth;
        // The pivot is set to 0,0, so x and y are the icon's top-left corner in the container.
        // Example with ALIGN_RIGHT, a 1080x2340 container, a 48px margin and a 300px bottom
        // margin: x = 1080-48-324 = 708 and y = 2340-300-576 = 1464.
        float y = containerHeight - marginBottom - viewHeight;

        // 移除目标的视图树
        TTSplashUtil.removeFromParent(targetView);
        // The view keeps its current pixel size in the container, so x() and y() animate in the
        // container's coordinates.
        container.addView(targetView, new FrameLayout.LayoutParams(tagWidth, tagHeight));

        // The wrapper is created now so it can be returned at once. It is attached to decorView
        // only when the animation ends.
        final ViewGroup adParentView = new FrameLayout(context);


        //对target做缩放和平移动画
        targetView.setPivotX(0);
        // Scaling about the top-left corner keeps that corner at the animated x and y.
        targetView.setPivotY(0);

        // OvershootInterpolator with tension 0 eases out without passing the target.
        targetView.animate()
                .scaleX(targetScaleX)
                .scaleY(targetScaleY)
                .x(x)
                .y(y)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(animDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callback != null) {
                            callback.onStart(animDuration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Undo the animated scale and position, because the wrapper itself is
                        // sized to the icon and moved by translation.
                        TTSplashUtil.removeFromParent(targetView);
                        targetView.setScaleX(1f);
                        targetView.setScaleY(1f);
                        targetView.setX(0f);
                        targetView.setY(0f);
                        int[] containerLocation = new int[2];
                        decorView.getLocationOnScreen(containerLocation);
                        // Converts the icon position to decor coordinates: subtract decorView's
                        // screen offset and add the target's starting offset. Example: x 708,
                        // decor at 0 and target at 0 give 708.
                        float tranX = x - containerLocation[0] + location[0];
                        float tranY = y - containerLocation[1] + location[1];
                        // MATCH_PARENT makes the view fill the wrapper at viewWidth by viewHeight,
                        // unscaled.
                        adParentView.addView(targetView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        decorView.addView(adParentView, new FrameLayout.LayoutParams(viewWidth, viewHeight));
                        adParentView.setTranslationX(tranX);
                        adParentView.setTranslationY(tranY);
                        if (callback != null) {
                            callback.onEnd();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
        // Returned while the animation is still running, before the wrapper has a parent.
        return adParentView;
    }

    /**
     * The class itself never changes this flag; only callers set it.
     */
    public void setShowing(boolean showing) {
        this.showing = showing;
    }

}
