/*
 * Holds the app's label texts, one String per JSON key, filled by Gson through
 * AppManager.getConfig. Field names must match the keys in app_config.json exactly. A key missing
 * from the file leaves its field null, and its getter then returns null.
 */
package com.ixronix.prophecy.splash.bean;

/**
 * Label texts of the app, filled by Gson from assets/app_config.json.
 */
public class AppTextConfig {
    public String hb_list_desc;
    public String newbie_jz_is_finish;
    public String newbie_jz_go_finish;
    public String job_rec_list_title;
    /**
     * Texts for four numbered card states; card_status_wn and card_status_xd sit beside them under
     * their own keys.
     */
    public String card_status_1;
    public String card_status_2;
    public String card_status_3;
    public String card_status_4;
    public String card_status_wn;
    public String card_status_xd;
    /**
     * The newbie_ani texts are three titles, a button, tips and reward texts, each read on its own
     * by its getter.
     */
    public String newbie_ani_con_title1;
    public String newbie_ani_con_title2;
    public String newbie_ani_con_title3;
    public String newbie_ani_con_btn;
    public String newbie_ani_con_tips;
    public String newbie_ani_reward_click;
    public String newbie_ani_reward_title;
    public String newbie_ani_reward_title2;

    /**
     * The getters only return the field and give no default for a missing key.
     */
    public String getHb_list_desc() {
        return hb_list_desc;
    }

    public String getNewbie_jz_is_finish() {
        return newbie_jz_is_finish;
    }

    public String getNewbie_jz_go_finish() {
        return newbie_jz_go_finish;
    }

    public String getJob_rec_list_title() {
        return job_rec_list_title;
    }

    public String getCard_status_1() {
        return card_status_1;
    }

    public String getCard_status_2() {
        return card_status_2;
    }

    public String getCard_status_3() {
        return card_status_3;
    }

    public String getCard_status_4() {
        return card_status_4;
    }

    public String getCard_status_wn() {
        return card_status_wn;
    }

    public String getCard_status_xd() {
        return card_status_xd;
    }

    public String getNewbie_ani_con_title1() {
        return newbie_ani_con_title1;
    }

    public String getNewbie_ani_con_title2() {
        return newbie_ani_con_title2;
    }

    public String getNewbie_ani_con_title3() {
        return newbie_ani_con_title3;
    }

    public String getNewbie_ani_con_btn() {
        return newbie_ani_con_btn;
    }

    public String getNewbie_ani_con_tips() {
        return newbie_ani_con_tips;
    }

    public String getNewbie_ani_reward_click() {
        return newbie_ani_reward_click;
    }

    public String getNewbie_ani_reward_title() {
        return newbie_ani_reward_title;
    }

    public String getNewbie_ani_reward_title2() {
        return newbie_ani_reward_title2;
    }
}
