/*
 * A title, a jump URL, two money texts and a nested RewardInfo, all string fields that the getters
 * only read.
 */
package com.ixronix.prophecy.cpl.bean;

public class CplWeekInfo {
    public String title;
    public String jump_url;
    public RewardInfo reward;
    public String first_money;
    public String my_money;

    public String getTitle() {
        return title;
    }

    public String getJump_url() {
        return jump_url;
    }

    public RewardInfo getReward() {
        return reward;
    }

    public String getFirst_money() {
        return first_money;
    }

    public String getMy_money() {
        return my_money;
    }

    /**
     * Three card amounts kept as text; nothing here adds them up or checks them against each
     * other.
     */
    public static class RewardInfo {
        public String reward_card_money;
        public String grant_card_money;
        public String total_card_money;

        public String getReward_card_money() {
            return reward_card_money;
        }

        public String getGrant_card_money() {
            return grant_card_money;
        }

        public String getTotal_card_money() {
            return total_card_money;
        }
    }
}
