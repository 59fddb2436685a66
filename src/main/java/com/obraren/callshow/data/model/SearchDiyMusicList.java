package com.obraren.callshow.data.model;

import com.obraren.callshow.base.base.BaseModel;

import java.util.List;

/** A page of rings matching a keyword (ring/search). */
public class SearchDiyMusicList extends BaseModel {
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

        /** A matching ring: the fields of a ring of a category's page, and whether its row is checked. */
        public static class ListBean extends DiyMusicList.DataBean.ListBean {
            /** The row the user tapped; only it shows the set button. Not sent by the server. */
            public boolean checked;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
