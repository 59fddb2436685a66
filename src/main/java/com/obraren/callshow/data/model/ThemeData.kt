package com.obraren.callshow.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obraren.sceneadsdk.adcore.core.AdWorker
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

/**
 * A call-show theme: a short video with its cover and ring, as the content server lists it, plus
 * what the app keeps about it in the store (liked, downloaded, current call show). The stored
 * fields are those MyObjectBox and ThemeData_ list; the store sets them by these field names.
 */
@Entity
class ThemeData : MultiItemEntity {
    @Id
    var entityId: Long = 0
    /** The content server's id of the theme. */
    var id: String = ""
    var coverUrl: String = ""
    var detailCoverUrl: String = ""
    var shareUrl: String = ""
    var title: String = ""
    var showTitle: String = ""
    var ringUrl: String = ""
    var videoUrl: String = ""
    var likeCount: Int = 0
    var showLikeCount: Int = 0
    /** The theme list's view type. */
    var type: Int = 0
    var imageUrl: String = ""
    var author: String = ""
    var templateType: Int = 0
    var isNew: Boolean = false
    var adLabel: Int = 0
    /** The downloaded video file. */
    var path: String = ""
    var isLike: Boolean = false
    var isDown: Boolean = false
    var isCurrentTheme: Boolean = false
    var isTheme: Boolean = false
    var isLocal: Boolean = false
    var coverColor: Int = 0
    var videoDownloadID: Long = 0
    var isVideoDownloadSuccess: Boolean = false
    var isImageDownloadSuccess: Boolean = false
    var isShowSetShowBtn: Boolean = false
    var phoneNumber: String = ""
    var ringtone: String = ""
    var isSelect: Boolean = false
    var classifyId: String = ""
    var currentPage: Long = 0
    var isRecordAudio: Boolean = false
    var adId: String = ""

    /** A feed-ad slot in the theme list rather than a theme. */
    @Transient
    var isFlowAd: Boolean = false
    @Transient
    var isShowLikeCount: Boolean = false
    @Transient
    var isShowLabel: Boolean = false
    @Transient
    var advertisement: Advertisement? = null
    @Transient
    var picUrlList: List<String>? = null
    /** The ad loaded into this slot of the list, cancelled when its view leaves. */
    @Transient
    var adWorker: AdWorker? = null

    /** likeCount as the lists show it: 9821, or 1.5w from ten thousand on. */
    val likeCountText: String
        get() = if (likeCount >= 10000) String.format("%.1fw", likeCount / 10000f) else likeCount.toString()

    override fun getItemType(): Int = type

    fun cancelAdWorker() {
        adWorker?.destroy()
        adWorker = null
    }

    class Advertisement {
        var redirectId: String? = null
    }
}
