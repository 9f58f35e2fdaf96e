/*
 * Callbacks for a weekly activity list: the loaded ActivityWeekItem entries, an error code with
 * message, or a loading state.
 */
package c.f.a.activity.view;

import com.ixronix.prophecy.active.bean.ActivityWeekItem;

import java.util.List;

import com.app.core.base.BaseView;

public interface ActWeekView extends BaseView{
    void showWeeks(List<ActivityWeekItem> list);
    void showWeekError(int code, String msg);
    void showLoadingView();
}
