/*
 * Callbacks for newbie task results, overloaded for NewbiesTaskBean and NewbiesTask5Bean, plus an
 * error code with message.
 */
package c.f.a.activity.view;

import com.ixronix.prophecy.active.bean.NewbiesTask5Bean;
import com.ixronix.prophecy.active.bean.NewbiesTaskBean;

import com.app.core.base.BaseView;

public interface NewbiesTaskView extends BaseView{
    void showResult(NewbiesTaskBean bean);
    void showResult(NewbiesTask5Bean bean);
    void showTaskError(int code, String msg);
}
