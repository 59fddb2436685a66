/*
 * Receives a page of songs. When it holds a list, it bumps the fragment's page counter, replaces
 * mRingList with that page and starts playback through playRing.
 */
package com.obraren.callshow.ui.fragment

import com.obraren.callshow.data.model.DiyMusicList
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

class RingListCollector(private val fragment: SongPlayFragment) : FlowCollector<Resource.Success<DiyMusicList>?> {
    override suspend fun emit(value: Resource.Success<DiyMusicList>?) {
        value?.data?.data?.list?.let {
            fragment.mPage++
            fragment.mRingList.clear()
            fragment.mRingList.addAll(it)
            fragment.playRing()
        }
    }
}
