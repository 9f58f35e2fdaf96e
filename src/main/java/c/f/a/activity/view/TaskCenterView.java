/*
 * Callbacks for a task center screen: the loaded TaskCenterBean, a ReceiveRewardBean after
 * claiming, an error code with message, and a report success signal without data.
 */
package c.f.a.activity.view;

import com.ixronix.prophecy.active.bean.TaskCenterBean;
import com.ixronix.prophecy.stepcount.bean.ReceiveRewardBean;

import com.app.core.base.BaseView;

public interface TaskCenterView extends BaseView {
    void showTaskCenter(TaskCenterBean bean);

    void showReceiveResult(ReceiveRewardBean bean);

    void showError(int code, String msg);

    void reportSuccess();
}
