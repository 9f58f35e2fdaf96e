/*
 * Wraps one task row like NewbiesTask5Bean but under other keys, among them task_first_name,
 * image, describe and complete_state, all strings filled by field name.
 */
package com.ixronix.prophecy.active.bean;

public class NewbiesTaskBean {
    public static class ListBean {
        public String title;
        public String money;
        public String task_first_name;
        public String image;
        /**
         * NewbiesTaskAdapter in AdaptersTest shows this text on the row's button in place of a
         * fixed done or go label.
         */
        public String describe;
        public String complete_state;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getTask_first_name() {
            return task_first_name;
        }

        public String getImage() {
            return image;
        }

        public String getDescribe() {
            return describe;
        }

        public String getComplete_state() {
            return complete_state;
        }
    }
}
