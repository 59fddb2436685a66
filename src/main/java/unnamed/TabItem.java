package unnamed;

import androidx.annotation.DrawableRes;

public interface TabItem {
    /**
     * item的标题
     *
     * @return 标题
     */
    String getTitle();

    /**
     * 获取图标资源ID
     *
     * @return 资源ID
     */
    @DrawableRes
    int getIconRes();

    /**
     * 获取另一图标资源ID
     *
     * @return 资源ID
     */
    @DrawableRes
    int getSelectedIconRes();
}
