/*
 * Wraps one task row: title, money amount, intro, icon URL and a completion flag, all strings read
 * from JSON by field name.
 */
package com.ixronix.prophecy.active.bean;

public class NewbiesTask5Bean {
    public static class ListBean {
        public String title;
        public String money;
        public String intro;
        public String icon;
        /**
         * Kept as text; in AdaptersTest "1" marks the row done and disables its button, while a
         * missing value offers the task.
         */
        public String complete_status;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getIntro() {
            return intro;
        }

        public String getIcon() {
            return icon;
        }

        public String getComplete_status() {
            return complete_status;
        }
    }
}
