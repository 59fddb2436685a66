package com.obraren.callshow.ring.bean;

import com.obraren.callshow.data.model.DiyMusicList;

/** A page of hot rings (ring/hot/ring/list): the same answer as a page of a ring category. */
public class RingList extends DiyMusicList {
}
