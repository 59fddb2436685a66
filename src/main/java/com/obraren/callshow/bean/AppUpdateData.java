package com.obraren.callshow.bean;

import com.obraren.callshow.base.base.BaseModel;

/**
 * Answer of sys/app/update: whether a newer version than the app's exists (updateFlag) and, if so,
 * that version (config).
 */
public class AppUpdateData extends BaseModel {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private boolean updateFlag;
        private AppUpdateConfigInfo config;

        public boolean isUpdateFlag() {
            return updateFlag;
        }

        public void setUpdateFlag(boolean updateFlag) {
            this.updateFlag = updateFlag;
        }

        public AppUpdateConfigInfo getConfig() {
            return config;
        }

        public void setConfig(AppUpdateConfigInfo config) {
            this.config = config;
        }
    }
}
