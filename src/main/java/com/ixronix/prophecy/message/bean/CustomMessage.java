/*
 * Holds one message, with every field a string read through its getter. The flags stay as text, so
 * readers compare them with values such as "0" and "1", not numbers.
 */
package com.ixronix.prophecy.message.bean;

/**
 * A message of the user's list: status "0" unread, is_expire "1" expired.
 */
public class CustomMessage {
    public String id;
    public String msg_type;
    public String title;
    public String content;
    public String date;
    public String status;
    public String is_expire;
    public String jump_url;

    public String getId() {
        return id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getIs_expire() {
        return is_expire;
    }

    public String getJump_url() {
        return jump_url;
    }
}
