/*
 * Callbacks for a part-job screen: index data, a load error, an interception-ad unlock task, a
 * reward receive result, and a receive failure with code and message.
 */
package c.f.a.activity.view;

import com.ixronix.prophecy.active.bean.PartJobIndexBean;
import com.ixronix.prophecy.active.bean.PartRewardBean;

import com.app.core.base.BaseView;

public interface PartJobView extends BaseView{
    void showIndexData(PartJobIndexBean data);
    void showErrorView(int code, String msg);
    void showUnlockTask(PartJobIndexBean.InterceptionAdBean value);
    void receiveResult(PartRewardBean bean);
    void receiveFaild(int code, String msg);
}
