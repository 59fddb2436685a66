/*
 * Receives the ring category result. When it holds a category list, it appends the list to the
 * fragment's tabList and asks the fragment for songs.
 */
package com.obraren.callshow.ui.fragment

import com.obraren.callshow.data.model.RingClassifyList
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

class RingClassifyCollector(private val fragment: SongPlayFragment) : FlowCollector<Resource.Success<RingClassifyList>?> {
    override suspend fun emit(value: Resource.Success<RingClassifyList>?) {
        value?.data?.data?.classifyList?.let {
            fragment.tabList.addAll(it)
            fragment.requestRingListData()
        }
    }
}
