/*
 * Callbacks for claiming a newbie red packet: an error code with message, or the received bean
 * with a user string.
 */
package c.f.a.activity.view;

import com.ixronix.prophecy.active.bean.NewbiesRedReceiveBean;

import com.app.core.base.BaseView;

public interface NewbiesRedView extends BaseView{
    void showErrorView(int code, String msg);
    void receiveSuccess(NewbiesRedReceiveBean bean, String user);
}
