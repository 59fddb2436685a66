/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.github.CymChad, not served):
 * an item that tells BaseMultiItemQuickAdapter which layout type it is.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
