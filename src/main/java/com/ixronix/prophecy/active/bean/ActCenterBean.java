/*
 * Holds one entry of an activity list as public fields whose names match the JSON keys, so Gson
 * (as AdaptersTest uses it) fills them directly, and the getters only read them. The nested
 * UserListBean pairs a join count with a list of avatar image URLs, all kept as strings.
 */
package com.ixronix.prophecy.active.bean;

import java.util.List;

public class ActCenterBean {
    public static class DetailsListBean {
        public String begin_time_show;
        public String end_time_show;
        public String is_visit;
        public String image;
        public UserListBean user_list;

        public String getBegin_time_show() {
            return begin_time_show;
        }

        public String getEnd_time_show() {
            return end_time_show;
        }

        public String getIs_visit() {
            return is_visit;
        }

        public String getImage() {
            return image;
        }

        public UserListBean getUser_list() {
            return user_list;
        }

        public static class UserListBean {
            public String join_user_num;
            public List<String> user_avatar;

            public String getJoin_user_num() {
                return join_user_num;
            }

            public List<String> getUser_avatar() {
                return user_avatar;
            }
        }
    }
}
