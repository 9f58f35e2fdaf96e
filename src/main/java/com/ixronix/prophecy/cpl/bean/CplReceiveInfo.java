/*
 * Carries, as strings, a card amount, a task id, a level, a mark and a list of NextBean entries.
 * Each entry is an icon, a name and a reward, which CplFinishTaskView shows.
 */
package com.ixronix.prophecy.cpl.bean;

import java.util.List;

public class CplReceiveInfo {
    public List<NextBean> next;
    public String card_money;
    public String task_id;
    public String level;
    public String mark;

    public List<NextBean> getNext() {
        return next;
    }

    public String getCardMoney() {
        return card_money;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getLevel() {
        return level;
    }

    public String getMark() {
        return mark;
    }

    public static class NextBean {
        public String icon;
        public String name;
        public String reward;
    }
}
