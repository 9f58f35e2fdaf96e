/*
 * Callbacks for a task game list: the loaded ActivityTaskGame items, or an error code with
 * message.
 */
package c.f.a.activity.view;

import com.ixronix.prophecy.active.bean.ActivityTaskGame;

import java.util.List;

import com.app.core.base.BaseView;

public interface ActTaskGameView extends BaseView{
    void showTaskGames(List<ActivityTaskGame> list);
    void showTaskGamesError(int code, String msg);
}
