package com.obraren.callshow.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obraren.callshow.base.base.BaseModel;

import java.util.List;

/** A page of rings of one category (ring/list). */
public class DiyMusicList extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean hasNext;
        private List<ListBean> list;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** A ring (item type 0), or an ad slot (type 1) naming its ad position in redirectDto. */
        public static class ListBean implements MultiItemEntity {
            private String id;
            private String title;
            private String singer;
            private String aword;
            private String audiourl;
            private String imgurl;
            private int duration;
            private String listencount;
            private int itemType;
            private RedirectDtoBean redirectDto;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSinger() {
                return singer;
            }

            public void setSinger(String singer) {
                this.singer = singer;
            }

            public String getAword() {
                return aword;
            }

            public void setAword(String aword) {
                this.aword = aword;
            }

            public String getAudiourl() {
                return audiourl;
            }

            public void setAudiourl(String audiourl) {
                this.audiourl = audiourl;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            /** Length in seconds. */
            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getListencount() {
                return listencount;
            }

            public void setListencount(String listencount) {
                this.listencount = listencount;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public RedirectDtoBean getRedirectDto() {
                return redirectDto;
            }

            public void setRedirectDto(RedirectDtoBean redirectDto) {
                this.redirectDto = redirectDto;
            }

            public static class RedirectDtoBean {
                private String redirectId;

                public String getRedirectId() {
                    return redirectId;
                }

                public void setRedirectId(String redirectId) {
                    this.redirectId = redirectId;
                }
            }
        }
    }
}
