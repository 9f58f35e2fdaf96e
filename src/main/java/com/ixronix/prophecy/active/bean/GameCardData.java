/*
 * Describes one row of a reward-card list, filled from JSON by field name. Every value except
 * itemType is a string, the flags included, so readers compare them as text such as "1" or "0".
 * itemType is the one int field and is what getItemType returns.
 */
package com.ixronix.prophecy.active.bean;

import app.client.core.base.adapter.MultiItemAdapter;

public class GameCardData {
    public static class CardListBean implements MultiItemAdapter.MultiItem {
        public String additional_money;
        public String type_intro;
        public String intro;
        public String image;
        public String is_use;
        public String expire_status;
        public String data_state;
        public String type_class;
        public String jump_url;
        public String title;
        public String subtitle;
        /**
         * In AdaptersTest, 2 gives a label row showing title and subtitle, and 1 gives a card row.
         */
        public int itemType;

        public String getAdditional_money() {
            return additional_money;
        }

        public String getType_intro() {
            return type_intro;
        }

        public String getIntro() {
            return intro;
        }

        public String getImage() {
            return image;
        }

        public String getIs_use() {
            return is_use;
        }

        public String getExpire_status() {
            return expire_status;
        }

        public String getData_state() {
            return data_state;
        }

        public String getType_class() {
            return type_class;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getItemType() {
            return itemType;
        }
    }
}
