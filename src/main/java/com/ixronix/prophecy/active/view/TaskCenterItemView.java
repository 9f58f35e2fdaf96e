/*
 * Shows one task-centre entry as plain text; bindData sets the text to the task title and does not
 * read position.
 */
package com.ixronix.prophecy.active.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixronix.prophecy.active.bean.TaskCenterBean;

/**
 * A task-centre cell: the task's title.
 */
public class TaskCenterItemView extends TextView {

    public TaskCenterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(TaskCenterBean.TaskListBean task, int position) {
        setText(task.getTitle());
    }
}
