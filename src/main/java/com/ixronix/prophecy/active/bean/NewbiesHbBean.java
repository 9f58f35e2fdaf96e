/*
 * A name, a time text and an avatar held as an int drawable resource id, not a URL.
 */
package com.ixronix.prophecy.active.bean;

public class NewbiesHbBean {
    public String name;
    public String time;
    public int avatar;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public int getAvatar() {
        return avatar;
    }
}
