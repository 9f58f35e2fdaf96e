/*
 * Callbacks for the newbie task index: the index data, a load error, a task failure with code and
 * message, a task result without data, and a red packet result.
 */
package c.f.a.activity.view;

import com.ixronix.prophecy.active.bean.NewbiesActIndex;
import com.ixronix.prophecy.active.bean.NewbiesRedReceiveBean;

import com.app.core.base.BaseView;

public interface NewbiesTaskIndexView extends BaseView{
    void showIndexData(NewbiesActIndex data);
    void showErrorView(int code, String msg);
    void taskFaild(int code, String msg);
    void taskResult();
    void redResult(NewbiesRedReceiveBean bean);
}
