/*
 * Runs a song-guessing game: ring-list pages are fetched into songList, one song at a time loops
 * through a SongPlayerController, and rvOptions offers two title options for it. loadSongList
 * keeps fetching until at least four songs are held and then starts song 0, and playSongAt fetches
 * again once play passes the list's midpoint. A tap is judged by title. A right answer is saved
 * through CallShowSettings and then updateLevelTitle moves on, first showing a level dialog every
 * ten right answers. A wrong answer pauses play and opens a result dialog whose confirm continues
 * and whose other dismissals end the activity.
 */
package com.obraren.callshow.activity.trial;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.callshow.R;
import com.obraren.callshow.adapter.GuessSongQuestionAdapter;
import com.obraren.callshow.base.base.BaseActivity;
import com.obraren.callshow.base.base.BaseModel;
import com.obraren.callshow.bean.BannerData;
import com.obraren.callshow.bean.GuessSongQuestionBean;
import com.obraren.callshow.dialog.GuessSongResultDialog;
import com.obraren.callshow.ring.bean.RingList;
import com.obraren.callshow.util.RequestUtil;
import com.obraren.callshow.view.VerticalItemDecoration;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import adlistener.BannerAdListener;

import unnamed.FeatureFlags;

import adworker.BannerAdWorker;

import support.CallShowSettings;
import unnamed.ToastHelper;
import support.MainThreadRunner;
import utils.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import statusbar.StatusBarUtil;

import result.ResultCallback;

import adconfig.AdConfigManager;

import player.SongPlayerController;
import player.SongPlayer;

import density.DensityUtil;

/**
 * @desc 猜歌
 */
public class TrialGuessSongActivity extends BaseActivity {


    /**
     * Page size sent with every ring-list request, with pageIndex starting at 1.
     */
    public static final int PAGE_SIZE = 20;

    @BindView(R.id.iv_back)
    public ImageView backBtn;

    @BindView(R.id.rv_options)
    public RecyclerView rvOptions;

    @BindView(R.id.tv_level_progress)
    public TextView levelProgress;

    @BindView(R.id.tv_title)
    public TextView title;
    @BindView(R.id.fl_ad)
    public ViewGroup mAd;
    @BindView(R.id.tv_ad_title)
    public TextView adTitleTv;
    @BindView(R.id.iv_ad_tag)
    public ImageView adTagIv;
    @BindView(R.id.iv_ad_image)
    public ImageView adImageIv;

    /**
     * Songs in fetch order, each page shuffled before it is appended; nothing clears it, so it
     * only grows, and it may hold repeats once paging wraps back to page 1.
     */
    public List<RingList.DataBean.ListBean> songList = new ArrayList<>();
    /**
     * Options for the current song, handed to optionAdapter and rebuilt by prepareOptions for each
     * song.
     */
    public List<GuessSongQuestionBean> optionList = new ArrayList<>();
    public GuessSongQuestionAdapter optionAdapter;
    public SongPlayerController songPlayer;

    /**
     * Next page to request: advanced after a page that reports more, reset to 1 after the last
     * page.
     */
    public int pageIndex = 1;
    public boolean hasMorePages = false;
    /**
     * Set by the first successful playSongAt, so later page loads do not restart play from song 0.
     */
    public boolean songStarted = false;
    /**
     * Tap gate: opened once options are built and closed on the first tap, so each song takes one
     * answer.
     */
    public boolean awaitingAnswer = false;
    public int currentSongIndex = 0;
    /**
     * Blocks the level dialog in updateLevelTitle; true after a wrong answer until the next right
     * one.
     */
    public boolean lastAnswerWrong = false;
    /**
     * Total right answers, restored from and saved to CallShowSettings; level is count / 10 + 1
     * and progress is count % 10 + 1, so 23 shows level 3 at 4/10.
     */
    public int guessRightCount;
    public BannerAdWorker adWorker;
    /**
     * Redirect id of the randomly picked banner config entry, used as the ad request id.
     */
    public String adRedirectId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trial_set_custom_wallpaper;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarStyle(this, true);
        // loadSongList may go on to start playback, so the player is built before it is called.
        initSongPlayer();
        loadSongList();
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.addItemDecoration(new VerticalItemDecoration(DensityUtil.dp2px(this, 30)));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.grow_from_top);
        LayoutAnimationController layoutAnimation = new LayoutAnimationController(animation);
        //item动画间隔
        layoutAnimation.setDelay(0.5f);
        layoutAnimation.setInterpolator(new DecelerateInterpolator());
        //设置list中item动画的子顺序
        layoutAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
        rvOptions.setLayoutAnimation(layoutAnimation);
        optionAdapter = GuessSongQuestionAdapter.create(optionList);
        optionAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            onOptionClick(adapter, view, position);
        });
        rvOptions.setAdapter(optionAdapter);
        // Restoring the saved count lets the level title carry on across visits.
        guessRightCount = CallShowSettings.getGuessRightSongNum();
        title.setText("第" + (guessRightCount / 10 + 1) + "关");
        // Progress is count % 10 + 1, as in updateLevelTitle.
        levelProgress.setText((guessRightCount % 10 + 1) + "/" + 10);

		// With the flag off no banner is requested and the ad container keeps its layout state.
		if (FeatureFlags.adEnabled) {
			loadBannerAd();
		}
    }




    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void initSongPlayer() {
        songPlayer = new SongPlayer();
        songPlayer.setLooping(true);//一直循环
    }

    /**
     * Fetches one page and appends it, then fetches again until at least four songs are held; only
     * then, and only if nothing has played yet, does song 0 start.
     */
    private void loadSongList() {
        // Checked both before sending and again in the callback, since the activity can close
        // while the request is out.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        RequestUtil.request("/callshow-account/api/ring/hot/ring/list", RingList.class, (Map<String, Object> map) -> {
            map.put("page", pageIndex);
            map.put("size", PAGE_SIZE);
        }, (ResultCallback<RingList> response) -> {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            // A null, empty or failed response is dropped without retry, and pageIndex stays as it
            // was.
            boolean result = response != null && !response.isEmpty()
                    && !response.mapToBoolean(BaseModel::isFailure).orElse(false);
            if (!result) {
                return;
            }
            hasMorePages = response.map(RingList::getData)
                    .mapToBoolean(RingList.DataBean::isHasNext)
                    .orElse(false);
            // Once hasNext is false the next load starts again at page 1, so the game does not run
            // out of songs.
            if (!hasMorePages) {
                pageIndex = 1;//没有了，重新从第一页开始
            } else {
                pageIndex += 1;
            }
            List<RingList.DataBean.ListBean> list = response.map(RingList::getData)
                    .map(RingList.DataBean::getList)
                    .orElse(Collections.<RingList.DataBean.ListBean>emptyList());
            // An empty page ends the chain here without another request, even if fewer than four
            // songs are held.
            if (list == null || list.isEmpty()) {
                return;
            }
            // Only this page is shuffled; songs already held keep their positions.
            Collections.shuffle(list);//打乱顺序
            songList.addAll(list);
            // Four songs must be held before play starts; for example, a first page of two songs
            // triggers a second request before anything plays.
            if (songList.size() < 4) {
                loadSongList();
            } else {
                if (!songStarted) {//只在首次加载时开始播放
                    playSongAt(0);
                }
            }
        });
    }

    /**
     * Plays songList[index] and builds its options; an index past the end or a song with no audio
     * URL returns with nothing played and no state changed.
     */
    private void playSongAt(int index) {
        if (index >= songList.size()) {
            return;
        }
        RingList.DataBean.ListBean item = songList.get(index);
        if (item == null || TextUtils.isEmpty(item.getAudiourl())) {
            return;
        }
        currentSongIndex = index;
        // Reset before play so the previous looping song stops before the new URL is set.
        songPlayer.reset();
        songPlayer.play(item.getAudiourl());
        prepareOptions(item);
        // Prefetch: with 20 songs held, playing index 11 (past 20 / 2 = 10) requests the next
        // page, as does each later song still past the midpoint.
        if (index > songList.size() / 2) {
            loadSongList();
        }
        songStarted = true;
    }

    private void stopSongPlayer() {
        if (songPlayer != null) {
            songPlayer.stop();
        }
    }

    /**
     * Builds the option list: one random decoy from songList that is not the current song, plus
     * the right title.
     */
    private void prepareOptions(RingList.DataBean.ListBean item) {
        optionList.clear();
        // Retries until one decoy is accepted; a pick that is null or equal to the current song is
        // skipped.
        while (optionList.size() < 1) {
            int randomIndex = RandomUtil.nextInt(0, songList.size());
            RingList.DataBean.ListBean decoy = songList.get(randomIndex);
            if (Objects.equals(item, decoy) || decoy == null) {
                continue;
            }
            GuessSongQuestionBean question = new GuessSongQuestionBean();
            question.setSongName(decoy.getTitle());
            question.setSongUrl(decoy.getAudiourl());
            // State 0 means unanswered; onOptionClick sets 1 for a right pick and 2 for a wrong
            // one.
            question.setState(0);
            if (!optionList.contains(question)) {
                optionList.add(question);
            }
        }
        GuessSongQuestionBean question = new GuessSongQuestionBean();
        question.setSongName(item.getTitle());
        question.setSongUrl(item.getAudiourl());
        question.setState(0);
        // The right answer goes in at a random index so its place among the options varies from
        // song to song.
        optionList.add(RandomUtil.nextInt(0, optionList.size() + 1), question);
        optionAdapter.setNewData(optionList);
        // The tap gate opens only after the new options are handed to the adapter.
        awaitingAnswer = true;
    }

    /**
     * Judges the tap by comparing the current song's title with the tapped option's name, so
     * matching is by title alone.
     */
    private void onOptionClick(BaseQuickAdapter adapter, View view, int position) {
        if (!awaitingAnswer) {
            return;
        }
        // Closed before the lookups, so a second tap on this song is ignored even if the lookups
        // below return early.
        awaitingAnswer = false;
        GuessSongQuestionBean option = (GuessSongQuestionBean) adapter.getItem(position);
        RingList.DataBean.ListBean currentSong = getCurrentSong();
        if (currentSong == null || option == null) {
            return;
        }
        if (TextUtils.equals(currentSong.getTitle(), option.getSongName())) {
            lastAnswerWrong = false;
            guessRightCount++;
            // The 600 ms delay lets the marked option show before updateLevelTitle moves to the
            // next song.
            MainThreadRunner.postDelayed(this::updateLevelTitle, 600L);
            option.setState(1);
            optionAdapter.notifyItemChanged(position);
            // Saved at once, so progress survives leaving the game.
            CallShowSettings.setGuessRightSongNum(guessRightCount);
        } else {
            lastAnswerWrong = true;
            option.setState(2);
            optionAdapter.notifyItemChanged(position);
            pauseSongPlayer();
            // Wrong answer: confirm clears finishOnDismiss so the following dismiss continues with
            // the next song, while a dismissal without confirm shows a toast and finishes.
            new GuessSongResultDialog(this, 0).setOnConfirmClickListener((View v) -> {
                updateLevelTitle();
                finishOnDismiss = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }).setOnDialogDismissListener((DialogInterface.OnDismissListener) dlg -> {
                if (finishOnDismiss) {
                    ToastHelper.show("挑战结束");
                    finish();
                }
                // Reset so the next wrong-answer dialog again finishes by default.
                finishOnDismiss = true;
            }).showDialog();
        }
    }

    /**
     * Shared between the wrong-answer dialog's confirm and dismiss listeners; decides whether that
     * dismissal ends the activity.
     */
    public boolean finishOnDismiss = true;

    private void updateLevelTitle() {
        // Runs delayed or from a dialog listener, so it first checks that the activity is still
        // alive.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        title.setText("第" + (guessRightCount / 10 + 1) + "关");
        // For example, after the tenth right answer the title reads level 2 at 1/10.
        levelProgress.setText((guessRightCount % 10 + 1) + "/" + 10);
        // Every tenth correct answer pauses playback and shows the level-complete dialog. The next
        // song then starts from its dismiss handler, which also runs after confirm.
        if (guessRightCount != 0 && guessRightCount % 10 == 0 && !lastAnswerWrong) {
            pauseSongPlayer();
            new GuessSongResultDialog(this, 1).setOnConfirmClickListener((View v) -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }).setOnDialogDismissListener((DialogInterface.OnDismissListener) dlg -> {
                playSongAt(currentSongIndex + 1);
            }).showDialog();
        } else {
            playSongAt(currentSongIndex + 1);
        }
    }

    /**
     * Returns null when currentSongIndex is outside songList, as before any song has loaded.
     */
    private RingList.DataBean.ListBean getCurrentSong() {
        if (currentSongIndex < songList.size()) {
            return songList.get(currentSongIndex);
        }
        return null;
    }

    /**
     * 暂停播放器
     */
    private void pauseSongPlayer() {
        if (songPlayer != null) {
            songPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // The looping player is released so it stops once the activity is destroyed.
        super.onDestroy();
        if (songPlayer != null) {
            songPlayer.release();
        }
    }

	/**
	 * Picks a random entry from the banner config under key "4" and, if it has a redirect id,
	 * loads a banner into mAd; onAdLoaded hands the native ad to showNativeAd.
	 */
	private void loadBannerAd() {
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		List<BannerData.BannerInfo> bannerList = AdConfigManager.getInstance().getBannerConfig().get("4");

		if (bannerList == null || bannerList.isEmpty()) {
			return;
		}
		int randomIndex = RandomUtil.nextInt(bannerList.size());
		BannerData.BannerInfo bannerInfo = bannerList.get(randomIndex);
		adRedirectId = bannerInfo.getRedirectDto().getRedirectId();
		if (!TextUtils.isEmpty(adRedirectId)) {
			AdWorkerParams params = new AdWorkerParams();
			params.setBannerContainer(mAd);
			SceneAdRequest request = new SceneAdRequest(adRedirectId);
			// The listener reads the adWorker field in onAdLoaded, so the field is assigned before
			// load is called.
			adWorker = new BannerAdWorker(getActivity(), request, params, new BannerAdListener() {

				@Override
				public void onAdClicked() {

				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();

				}

				@Override
				public void onAdFailed(String s) {
					super.onAdFailed(s);
					Log.i("TrialGuessSongActivity", "onAdFailed");
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Log.i("TrialGuessSongActivity", "onAdLoaded");

					NativeAd nativeAd = adWorker.getNativeAd();
					showNativeAd(nativeAd);
				}

				@Override
				public void onAdShowed() {
					super.onAdShowed();
					Log.i("TrialGuessSongActivity", "onAdShowed");
				}
			});
			adWorker.load();
		}
	}

	/**
	 * 更新广告view
	 *
	 * @param nativeAd 广告数据
	 */
	private void showNativeAd(NativeAd<?> nativeAd) {
		// The load callback can arrive after the activity closes, so nothing is touched then.
		if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
			return;
		}
		if (nativeAd == null) {
			return;
		}
		// The ad container only becomes visible once an ad has arrived.
		mAd.setVisibility(View.VISIBLE);
		adTitleTv.setText(nativeAd.getDescription());
		adTagIv.setImageResource(nativeAd.getAdTag());

		List<String> imgUrlList = nativeAd.getImageUrlList();
		// Only the first image URL is used; with none, Glide shows no image.
		String imgUrl = imgUrlList == null || imgUrlList.isEmpty() ? null : imgUrlList.get(0);

		Glide.with(getApplicationContext()).load(imgUrl).into(adImageIv);

		// Registered only after the views are filled in.
		nativeAd.registerView(mAd, mAd);
	}
}
