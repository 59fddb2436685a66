/*
 * Drives one or more MagicIndicator instances through page changes without a pager, by calling
 * their page-selected, scroll-state and page-scrolled callbacks itself. selectPage and
 * selectPageAnimated are the entry points. An animated change runs a ValueAnimator from the
 * current position to the target, and updateListener turns each float frame into a position and
 * fractional offset for every registered indicator. animatorListener reports state 0 and clears
 * the animator when a run ends. The static getOrExtrapolatePositionData uses none of this state
 * and supplies geometry for indices outside a list.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 指示器滚动辅助类
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class IndicatorScrollHelper {

    /**
     * Animator of the transition in progress, or null once a run ends; selectPageAnimated reads it
     * to continue a run from where it is.
     */
    public ValueAnimator animator;

    public List<MagicIndicator> indicators = new ArrayList<MagicIndicator>();

    /**
     * Animation length in milliseconds; a change applies only to animators created after it.
     */
    public int duration = 150;

    public Interpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * Target of the last selection, not the position on screen: it holds the new page as soon as
     * an animation starts.
     */
    public int currentPosition;

    public Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            dispatchScrollStateChanged(0);
            animator = null;
        }
    };

    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Splits a frame value into page and offset; the cast truncates toward zero, so
            // negatives are corrected: -0.3 gives position 0 and offset -0.3, then position -1 and
            // offset 0.7.
            float value = (Float) (animation.getAnimatedValue());
            int position = (int) value;
            float positionOffset = value - position;
            if (value < 0) {
                position = position - 1;
                positionOffset = positionOffset + 1;
            }
            dispatchScroll(position, positionOffset, 0);

        }
    };

    public IndicatorScrollHelper(MagicIndicator magicIndicator) {
        this();
        indicators.add(magicIndicator);
    }

    public IndicatorScrollHelper() {

    }

    public void selectPage(int position) {
        selectPageAnimated(position, true);
    }

    public void selectPageAnimated(int position, boolean animated) {
        // Selecting the current target again is ignored, so no callbacks fire.
        if (currentPosition == position) {
            return;
        }

        if (animated) {
            // State 2 is sent only when no run is in progress, so changing the target
            // mid-animation does not send it again.
            if (animator == null || !animator.isRunning()) {
                dispatchScrollStateChanged(2);
            }
            dispatchPageSelected(position);
            // A new run starts from the in-flight value when there is one, so the indicator does
            // not jump: heading from 0 to 3, a switch to 1 at value 1.4 animates from 1.4 to 1.
            // The value must be read before cancel.
            float currentValue = currentPosition;
            if (animator != null) {
                currentValue = (Float) animator.getAnimatedValue();
                animator.cancel();
                animator = null;
            }
            animator = new ValueAnimator();
            animator.setFloatValues(currentValue, position);
            animator.addUpdateListener(updateListener);
            animator.addListener(animatorListener);
            animator.setInterpolator(interpolator);
            animator.setDuration(duration);
            animator.start();
        } else {
            dispatchPageSelected(position);
            // When jumping during a running animation, indicators are first snapped to the
            // previous target, then set idle and moved to the new page with zero offset.
            if (animator != null && animator.isRunning()) {
                dispatchScroll(currentPosition, 0, 0);
            }
            dispatchScrollStateChanged(0);
            dispatchScroll(position, 0, 0);
        }
        currentPosition = position;
    }

    private void dispatchScroll(int position, float positionOffset, int offsetPixels) {
        for (MagicIndicator magicIndicator : indicators) {
            magicIndicator.onPageScrolled(position, positionOffset, offsetPixels);
        }
    }

    public void addIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    private void dispatchScrollStateChanged(int scrollState) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrollStateChanged(scrollState);
        }
    }

    private void dispatchPageSelected(int position) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(position);
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        // Null restores the default accelerate-decelerate interpolator; like duration, the value
        // only affects animators created afterwards.
        if (interpolator == null) {
            this.interpolator = new AccelerateDecelerateInterpolator();
        } else {
            this.interpolator = interpolator;
        }
    }

    /**
     * In-range indices return the list's own element. Other indices get a new object shifted
     * sideways from the nearest end by whole multiples of that element's width(), with top and
     * bottom copied. For a list of 3 and index 4, offset is 4 - 3 + 1 = 2, so left is last.left +
     * 2 * width; index -1 gives first.left - width. An empty list fails on get, since every index
     * falls outside the range check.
     */
    public static IndicatorPositionData getOrExtrapolatePositionData(List<IndicatorPositionData> dataList, int index) {
        if (index >= 0 && index <= dataList.size() - 1) {
            return dataList.get(index);
        }

        IndicatorPositionData result = new IndicatorPositionData();

        IndicatorPositionData refer = null;
        int offset;
        if (index < 0) {
            offset = index;
            refer = dataList.get(0);
        } else {
            offset = index - dataList.size() + 1;
            refer = dataList.get(dataList.size() - 1);
        }

        result.left = refer.left + offset * refer.width();
        result.top = refer.top;
        result.right = refer.right + offset * refer.width();
        result.bottom = refer.bottom;
        result.contentLeft = refer.contentLeft + offset * refer.width();
        result.contentTop = refer.contentTop;

        result.contentRight = refer.contentRight + offset * refer.width();
        result.contentBottom = refer.contentBottom;

        return result;
    }
}
