/*
 * Callbacks for an activity center screen: the loaded ActCenterBean, an error code with message,
 * or a loading message.
 */
package c.f.a.activity.view;

import com.ixronix.prophecy.active.bean.ActCenterBean;

import com.app.core.base.BaseView;

public interface ActCenterView extends BaseView {
    void showActs(ActCenterBean bean);
    void showActError(int code, String msg);
    void showLoadingView(String msg);
}
