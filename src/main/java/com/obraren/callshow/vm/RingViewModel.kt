/*
 * Exposes three cold flows, each calling one RingRepository loader on Dispatchers.IO. Each flow
 * emits one value: the result wrapped in Resource.Success, or null. Nothing runs until the flow is
 * collected, and every collection calls the repository again. This holds for the ringClassifyList
 * property as well, even though the property itself is built only once.
 */
package com.obraren.callshow.vm

import androidx.lifecycle.ViewModel
import com.obraren.callshow.data.RingRepository
import com.obraren.callshow.data.model.DiyMusicList
import com.obraren.callshow.data.model.RingClassifyList
import com.obraren.callshow.data.model.SearchDiyMusicList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.Resource

/** Rings for the ring player and the ring search: each load is a flow of one result, null when it failed. */
class RingViewModel : ViewModel() {

    val ringClassifyList: Flow<Resource.Success<RingClassifyList>?> = flow {
        emit(RingRepository.ringClassifyList()?.let { Resource.Success(it) })
    }.flowOn(Dispatchers.IO)

    /**
     * The page and size are passed to the repository unchanged.
     */
    fun getRingList(classifyId: String, page: Int, size: Int): Flow<Resource.Success<DiyMusicList>?> = flow {
        emit(RingRepository.ringList(classifyId, page, size)?.let { Resource.Success(it) })
    }.flowOn(Dispatchers.IO)

    fun searchRing(keyword: String, page: Int, size: Int): Flow<Resource.Success<SearchDiyMusicList>?> = flow {
        emit(RingRepository.searchRing(keyword, page, size)?.let { Resource.Success(it) })
    }.flowOn(Dispatchers.IO)
}
