/*
 * Renders one video theme item in a theme-detail list, with like, share, mute and set-as-call-show
 * controls, and a preview mode that a single tap on the video area turns on and off. The item
 * follows an attached VideoPlayerView through a state listener that ignores callbacks for other
 * indices. The item reflects the mute, preview and player-visibility flags, which live in the
 * companion object. Callers should pass the adapter through setVideoAdapter before the first tap,
 * call setData before any button that reads data is pressed, and call setPlayerView before
 * removeStateListener, because these back lateinit fields.
 */
package com.obraren.callshow.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.obraren.callshow.R
import com.obraren.callshow.data.model.ThemeData
import com.obraren.callshow.databinding.ItemThemeDetailBinding
import com.obraren.callshow.ui.adapter.ThemeDetailsAdapter
import com.obraren.callshow.ui.dialog.ShareThemeDialog
import com.obraren.callshow.ui.media.VideoPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdConfig
import unnamed.AppConfig
import unnamed.NetworkChecker
import unnamed.AnalyticsTracker
import unnamed.ThemeRepository
import unnamed.ToastHelper

class VideoItemView : BaseConstraintLayout<ItemThemeDetailBinding> {

    /**
     * These flags belong to the companion, so they are not per item: for example, setData hides
     * the ring button on any item bound while isPreview is true.
     */
    companion object {
        var isMute = false
        var isPreview = false
        var isPlayerNoVisible = false
    }

    /**
     * Built on first use; it moves the answer button up 100 px and back without end, 200 ms each
     * way in REVERSE mode, so one full up-and-down cycle takes 400 ms.
     */
    private val animationDelegate = lazy {
        TranslateAnimation(0f, 0f, 0f, -100f).apply {
            interpolator = AccelerateInterpolator()
            duration = 200
            repeatCount = -1 //設置-1 無限循環
            repeatMode = Animation.REVERSE //动画重复模式
        }
    }

    /**
     * Passed to the analytics call made when preview starts.
     */
    internal var homeName = ""
    private var isRecommendStyle = false

    internal lateinit var data: ThemeData
    private lateinit var playerView: VideoPlayerView
    /**
     * Adapter position of this item; player callbacks whose index differs are ignored, and
     * refreshListView skips this position.
     */
    private var currentIndex = 0
    /**
     * Main dispatcher, so blocks launched here may touch views directly.
     */
    private val viewScope = CoroutineScope(Dispatchers.Main)
    private lateinit var mGestureDetector: GestureDetector
    private lateinit var themeDetailsAdapter: ThemeDetailsAdapter
    private val animation: TranslateAnimation
        get() = animationDelegate.value

    /**
     * Registered in setPlayerView and unregistered in removeStateListener.
     */
    private val mOnVideoStateListener = object : VideoPlayerView.OnVideoStateListener {
        override fun onVideoStarted(index: Int) {
            // The cover is hidden only for this item's index and only if it is still showing; the
            // hide runs 200 ms after the start callback.
            if (index == currentIndex && binding.viewVideoItemCover.visibility == View.VISIBLE) {
                binding.viewVideoItemCover.postDelayed({ binding.viewVideoItemCover.visibility = View.INVISIBLE }, 200)
                // When the shared flag says the player should not be visible, playback is paused
                // right after it starts; isInitialized guards the lateinit player.
                if (isPlayerNoVisible && this@VideoItemView::playerView.isInitialized) {
                    playerView.forcePause()
                }
            }
        }

        override fun onVideoLoading(index: Int) {
            if (index == currentIndex) {
                binding.loadingView.showLoading()
            }
        }

        override fun onVideoPlayStateReady() {

        }

        override fun onVideoPlayStateIdle() {
        }

        override fun onVideoLoadFailed(index: Int) {
            if (index == currentIndex) {
                binding.loadingView.showMessage("")
            }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override val layoutId: Int
        get() = R.layout.item_theme_detail

    /**
     * The cover comes back on every attach and stays until a start callback or hideCoverImg hides
     * it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.viewVideoItemCover.visibility = View.VISIBLE
    }

    /**
     * Stops the endlessly repeating answer animation once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimation()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun init(context: Context, attrs: AttributeSet?) {
        // In fullHidePurse mode the author and set-show groups become INVISIBLE, so they keep
        // their layout space, and the trial layout is shown in their place.
        if (AppConfig.fullHidePurse) {
            binding.viewVideoItemAuthorGroup.visibility = View.INVISIBLE
            binding.viewVideoItemSetShowGroup.visibility = View.INVISIBLE
            binding.trialViewVideoItemSetShowLayout.visibility = View.VISIBLE
            binding.trialLayout.visibility = this.visibility
            if (AdConfig.isAdIconEnabled()) {
                binding.adIconShow.visibility = View.VISIBLE
            }
        }

        val parentView = findViewById<View>(R.id.view_video_item_video_parent)
        parentView.isClickable = true
        parentView.isFocusable = true
        // The lambda reads mGestureDetector only when a touch arrives, and it is assigned just
        // below, before any touch can reach the view.
        parentView.setOnTouchListener { _, event ->
            mGestureDetector.onTouchEvent(event)
        }
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // A single tap is confirmed only after the double-tap timeout passes, and it toggles
            // preview through onClick.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onClick(R.id.view_video_item_video_parent)
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return super.onDoubleTap(e)
            }
        })

        binding.viewVideoItemShare.setOnClickListener {
            // The dialog is opened on the top activity, not on this view's context.
            ShareThemeDialog(ActivityUtils.getTopActivity(), data, if (isRecommendStyle) "" else "").showDialog()
        }
        // Ignored until a player is attached; otherwise it flips the shared mute flag, updates the
        // icon and applies the flag to the player.
        binding.viewVideoItemVoiceSwitch.setOnClickListener {
            if (!::playerView.isInitialized) {
                return@setOnClickListener
            }
            isMute = !isMute
            setMuteIcon()
            playerView.setIsMute(isMute)
            AnalyticsTracker.track("")
        }
        binding.viewVideoItemLike.setOnClickListener {
            // Liking needs a network connection; when offline a toast is shown and nothing else
            // happens.
            if (!NetworkChecker.isConnected(context)) {
                ToastUtils.showLong("")
                return@setOnClickListener
            }
            clickLike()
        }

        // Uses isRecommendStyle as it is when init runs; setRecommendStyle sets this visibility
        // again later.
        binding.viewVideoItemBack.visibility = if (isRecommendStyle) View.GONE else View.VISIBLE

        binding.viewVideoItemSetLike.setOnClickListener {
            // The repository call runs on viewScope while the toast is shown at once, without
            // waiting for it to finish.
            viewScope.launch {
                ThemeRepository.toggleLike(data)
            }
            ToastHelper.show("", 0, 17)
        }
        binding.viewVideoItemSetDown.setOnClickListener {
            viewScope.launch {
                ThemeRepository.downloadTheme(data)
            }
            ToastHelper.show("", 0, 17)
        }
    }

    private fun playLikeAnim() {
        // Earlier listeners are removed and any running animation is cancelled first, so a
        // repeated like restarts from the beginning and end listeners do not pile up; each call
        // adds exactly one listener, which hides the view at the end.
        binding.viewVideoItemLikeAnim.removeAllAnimatorListeners()
        binding.viewVideoItemLikeAnim.cancelAnimation()
        binding.viewVideoItemLikeAnim.setAnimation("lottie/like_anim.json")
        binding.viewVideoItemLikeAnim.imageAssetsFolder = "lottie/likeanim"
        binding.viewVideoItemLikeAnim.visibility = View.VISIBLE
        binding.viewVideoItemLikeAnim.playAnimation()
        binding.viewVideoItemLikeAnim.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.viewVideoItemLikeAnim.visibility = View.GONE
            }
        })
    }

    /**
     * Waits for toggleLike, then redraws the like button from the new state. The icon depends on
     * isLike and fullHidePurse; for example, liked with fullHidePurse gives
     * ic_video_like_sel_hide. The animation plays only when the result is liked.
     */
    private fun clickLike() {
        viewScope.launch {
            ThemeRepository.toggleLike(data)
            withContext(Dispatchers.Main) {
                (findViewById(R.id.view_video_item_like) as TextView).apply {
                    val drawableId = if (data.isLike) {
                        if (AppConfig.fullHidePurse) R.mipmap.ic_video_like_sel_hide else R.mipmap.ic_video_like_sel
                    } else {
                        if (AppConfig.fullHidePurse) R.mipmap.ic_video_like_nor_hide else R.mipmap.ic_video_like_nor
                    }
                    text = data.likeCountText
                    setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableId, 0, 0)
                }
                if (data.isLike) {
                    playLikeAnim()
                }
                // 统计喜欢和取消喜欢
                AnalyticsTracker.track(if (data.isLike) "" else "")
            }
        }
    }

    /**
     * Toggles the shared isPreview. The flag is changed before refreshData and refreshListView, so
     * items that are rebound read the new value. Entering preview also hides the pause icon and
     * resumes the player.
     */
    private fun setShowPreview() {
        if (isPreview) {
            isPreview = false
            themeDetailsAdapter.refreshData()
            refreshListView()
            setPreviewState(true)
            setShowRecommendTab(true)
        } else {
            binding.viewVideoItemPause.visibility = View.GONE
            if (::playerView.isInitialized) {
                playerView.onResume(true)
            }
            isPreview = true
            themeDetailsAdapter.refreshData()
            refreshListView()
            //体验来电秀
            setPreviewState(false)
            // 统计设置来电秀页面体验来电秀
            AnalyticsTracker.track(homeName)
            setShowRecommendTab(false)
        }
    }

    /**
     * isDelaySetShow is true when leaving preview: in fullHidePurse mode it shows the trial layout
     * and hides the trial preview button, and false does the reverse.
     */
    private fun setPreviewState(isDelaySetShow: Boolean) {
        // The groups change only if the call group is not already in the wanted state, so repeated
        // calls do not restart the animation. For example, if preview is on and the call group is
        // GONE, the call group is shown, the author and set-show groups are hidden, and the answer
        // button starts bouncing.
        if (binding.viewVideoItemCallGroup.visibility != (if (isPreview) VISIBLE else GONE)) {
            binding.viewVideoItemCallGroup.visibility = if (isPreview) {
                VISIBLE
            } else {
                GONE
            }
            binding.viewVideoItemAuthorGroup.visibility = if (isPreview) {
                GONE
            } else {
                VISIBLE
            }
            binding.viewVideoItemSetShowGroup.visibility = if (isPreview) {
                GONE
            } else {
                VISIBLE
            }
        if (isPreview) {
                startAnim()
            } else {
                cancelAnimation()
            }
        }
        // fullHidePurse overrides the group visibility set above, making those groups INVISIBLE
        // whatever the preview state.
        if (AppConfig.fullHidePurse) {
            binding.viewVideoItemAuthorGroup.visibility = View.INVISIBLE
            binding.viewVideoItemSetShowGroup.visibility = View.INVISIBLE
            binding.viewVideoItemSetShowPreview.visibility = View.INVISIBLE
            binding.trialViewVideoItemSetShowPreview.visibility = if (isDelaySetShow) GONE else VISIBLE
            binding.trialViewVideoItemSetShowLayout.visibility = if (isDelaySetShow) VISIBLE else GONE
            binding.trialViewVideoItemSetShowPreview.text =
                    if (data.isCurrentTheme) "" else if (AppConfig.fullHidePurse) "" else ""
            if (AdConfig.isAdIconEnabled()) {
                binding.adIconShow.visibility = View.VISIBLE
            }
        }
    }

    private fun setShowRecommendTab(show: Boolean) {
        return if (isRecommendStyle) {
        } else {
        }

    }

    private fun startAnim() {
        binding.viewVideoItemAnswer.startAnimation(animation)
    }

    private fun resetSetShowBtn() {
        // Cancelling viewScope stops every coroutine launched on it, including pending like and
        // download jobs; the button is then shown at once.
        viewScope.cancel()
        binding.viewVideoItemSetShow.visibility = View.VISIBLE
    }

    private fun delayShowSetShowBtn() {
        viewScope.launch {
            // Waits 3000 ms on viewScope.
            delay(3000)
            delayShowSetShowBtnAction
        }
    }

    /**
     * Started lazily, so the block does not run when the view is constructed; when it runs, it
     * fades the button in from alpha 0 to 1 once over 300 ms.
     */
    private val delayShowSetShowBtnAction = viewScope.launch(start = CoroutineStart.LAZY) {
        binding.viewVideoItemSetShow.visibility = View.VISIBLE
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 300
            repeatCount = 0
            setAnimationListener(ShowBtnAnimationListener(this@VideoItemView))
        }
        binding.viewVideoItemSetShow.startAnimation(alphaAnimation)
    }

    private fun setDelayShowSetShowBtn() {
        // In preview the set-show button is hidden and a delayed show is scheduled; outside
        // preview it is reset right away.
        if (isPreview) {
            binding.viewVideoItemSetShow.visibility = View.GONE
            delayShowSetShowBtn()
        } else {
            resetSetShowBtn()
        }
    }

    /**
     * Both cancelling and clearing are needed so the answer button returns to its resting
     * position.
     */
    private fun cancelAnimation() {
        animation.cancel()
        binding.viewVideoItemAnswer.clearAnimation()
    }

    fun onClick(viewId: Int) {
        // Only the video parent id is handled; any other id does nothing.
        when (viewId) {
            R.id.view_video_item_video_parent -> {
                setShowPreview()
            }
        }

    }

    /**
     * Must be called before the first tap, because preview toggling and refreshListView use this
     * lateinit adapter.
     */
    fun setVideoAdapter(adapter: ThemeDetailsAdapter) {
        themeDetailsAdapter = adapter
    }

    /**
     * Uses the same 200 ms delay as the player start callback.
     */
    fun hideCoverImg() {
        if (binding.viewVideoItemCover.visibility == View.VISIBLE) {
            binding.viewVideoItemCover.postDelayed({ binding.viewVideoItemCover.visibility = View.INVISIBLE }, 200)
        }
    }

    fun setData(data: ThemeData, currentIndex: Int) {
        this.currentIndex = currentIndex
        this.data = data
        if (!AppConfig.fullHidePurse) {
            // The ring button shows only outside preview, only when the theme has a ring URL, and
            // never in fullHidePurse mode.
            binding.viewVideoItemRing.visibility = if (!isPreview && data.ringUrl.isNotEmpty()) VISIBLE else GONE
        }
        if (AppConfig.fullHidePurse) {
            binding.viewVideoItemSetShowGroup.visibility = View.INVISIBLE
            binding.viewVideoItemCallGroup.visibility = View.GONE
            binding.viewVideoItemAuthorGroup.visibility = View.INVISIBLE
            binding.viewVideoItemSetShowPreview.visibility = View.INVISIBLE
            binding.trialViewVideoItemSetShowLayout.visibility = View.VISIBLE
            if (AdConfig.isAdIconEnabled()) {
                binding.adIconShow.visibility = View.VISIBLE
            }
        }

    }

    fun resetSetShowBtnText(isFirstSetShow: Boolean) {
        // Each text is chosen first by whether the theme is current, then by fullHidePurse.
        binding.viewVideoItemSetShow.text =
                if (data.isCurrentTheme) "" else if (AppConfig.fullHidePurse) "" else ""
        binding.viewVideoItemSetShowPreview.text =
                if (data.isCurrentTheme) "" else if (AppConfig.fullHidePurse) "" else ""
        binding.trialViewVideoItemSetShow.text =
                if (data.isCurrentTheme) {
                    ""
                } else {
                    if (AppConfig.fullHidePurse) {
                        ""
                    } else {
                        ""
                    }
                }
        binding.trialViewVideoItemSetShowPreview.text =
                if (data.isCurrentTheme) "" else if (AppConfig.fullHidePurse) "" else ""
    }

    /**
     * Notifies every position except currentIndex, so the other items rebind while this one does
     * not. For example, with 10 items and currentIndex 3, it notifies (0, 3) for positions 0 to 2
     * and (4, 6) for positions 4 to 9; at index 0 or at the last index, one range is empty and
     * skipped.
     */
    fun refreshListView() {
        val itemCount = themeDetailsAdapter.itemCount
        val topNum = currentIndex - 0
        if (topNum > 0) {
            themeDetailsAdapter.notifyItemRangeChanged(0, topNum)
        }

        val bottomStartPosition = currentIndex + 1
        val bottomNum = itemCount - bottomStartPosition
        if (bottomNum > 0) {
            themeDetailsAdapter.notifyItemRangeChanged(bottomStartPosition, bottomNum)
        }

    }

    /**
     * Recommend style hides both the back button and the voice switch, and clears homeName.
     */
    fun setRecommendStyle(isRecommend: Boolean) {
        homeName = ""
        this.isRecommendStyle = isRecommend
        binding.viewVideoItemBack.visibility = if (isRecommend) View.GONE else View.VISIBLE
        binding.viewVideoItemVoiceSwitch.visibility = if (isRecommend) View.GONE else View.VISIBLE
    }

    /**
     * The icon always follows the shared mute flag.
     */
    fun setMuteIcon() {
        binding.viewVideoItemVoiceSwitch.setImageResource(
            if (isMute) R.mipmap.ic_view_video_item_voice_close else R.mipmap.ic_view_video_item_voice_open
        )
    }

    /**
     * Hides the pause icon and subscribes this item to the player's state callbacks.
     */
    fun setPlayerView(videoPlayerView: VideoPlayerView) {
        binding.viewVideoItemPause.visibility = View.GONE
        this.playerView = videoPlayerView
        this.playerView.addOnVideoStateListener(mOnVideoStateListener)
    }

    fun updateSetShowBtnVisibility(visibility: Int) {
        binding.viewVideoItemSetShowGroup.visibility = visibility
    }

    /**
     * Throws if setPlayerView has not been called, because playerView is lateinit.
     */
    fun removeStateListener() {
        playerView.removeVideoStateListener(mOnVideoStateListener)
    }
}
