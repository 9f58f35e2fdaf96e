/*
 * One task-centre grid entry: a title and the itemType that getItemType returns to choose a label
 * row or an item cell.
 */
package com.ixronix.prophecy.active.bean;

import app.client.core.base.adapter.MultiItemAdapter;

public class TaskCenterBean {
    public static class TaskListBean implements MultiItemAdapter.MultiItem {
        public String title;
        public int itemType;

        public String getTitle() {
            return title;
        }

        public int getItemType() {
            return itemType;
        }
    }
}
