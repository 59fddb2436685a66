/*
 * Holds the parsed reply to the ring category request: data wraps classifyList, a list of entries
 * that each carry an id and a display name. The getters return whatever reference was stored, so
 * data or classifyList stay null when a reply lacks them.
 */
package com.obraren.callshow.data.model;

import com.obraren.callshow.base.base.BaseModel;

import java.util.List;

/** The content server's ring categories (ring/classify/list). */
public class RingClassifyList extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; callers check it before iterating, since an absent list is not turned
         * into an empty one.
         */
        private List<ClassifyListBean> classifyList;

        public List<ClassifyListBean> getClassifyList() {
            return classifyList;
        }

        public void setClassifyList(List<ClassifyListBean> classifyList) {
            this.classifyList = classifyList;
        }

        public static class ClassifyListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
