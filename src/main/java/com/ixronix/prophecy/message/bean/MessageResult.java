package com.ixronix.prophecy.message.bean;

import java.util.List;

public class MessageResult {
    public String tips_msg;
    public List<CustomMessage> list;

    public List<CustomMessage> getList() {
        return list;
    }

    public String getTips_msg() {
        return tips_msg;
    }

    public void setList(List<CustomMessage> list) {
        this.list = list;
    }

    public void setTips_msg(String tips_msg) {
        this.tips_msg = tips_msg;
    }
}
