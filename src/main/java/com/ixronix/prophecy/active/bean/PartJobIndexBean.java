package com.ixronix.prophecy.active.bean;

/**
 * Groups three row types, each filled from JSON by field name with every value kept as a string.
 * MyCardBean feeds a card list, ListBean a recommended list, and InterceptionAdBean.ListBean
 * reuses the NewbiesTask5Bean row so both adapters take the same JSON.
 */
public class PartJobIndexBean {
    public static class MyCardBean {
        public String txt;
        public String subtitle;
        public String time_second;
        public String but_txt;
        /**
         * Shown before the amount: money_pre "A" with money "5" reads "A+5元" in AdaptersTest, and
         * with no prefix money "6" reads "+6元".
         */
        public String money_pre;
        public String money;
        /**
         * When img is missing, the test expects a fixed default icon drawable in its place.
         */
        public String img;

        public String getTxt() {
            return txt;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTime_second() {
            return time_second;
        }

        public String getBut_txt() {
            return but_txt;
        }

        public String getMoney_pre() {
            return money_pre;
        }

        public String getMoney() {
            return money;
        }

        public String getImg() {
            return img;
        }
    }

    public static class ListBean {
        public String title;
        public String firsttask;
        public String but_txt;
        public String show_total_money;
        public String icon;

        public String getTitle() {
            return title;
        }

        public String getFirsttask() {
            return firsttask;
        }

        public String getBut_txt() {
            return but_txt;
        }

        public String getShow_total_money() {
            return show_total_money;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class InterceptionAdBean {
        /**
         * Adds nothing, so it has exactly the fields of NewbiesTask5Bean.ListBean and goes
         * wherever that type is expected.
         */
        public static class ListBean extends NewbiesTask5Bean.ListBean {
        }
    }
}
