/*
 * Callbacks for a game task screen: the loaded TaskGame data, an error code with message, or a
 * loading state.
 */
package c.f.a.activity.view;

import com.ixronix.prophecy.active.bean.TaskGame;

import com.app.core.base.BaseView;

public interface TaskGameView extends BaseView {
    void showGames(TaskGame data);
    void showGamesError(int code, String msg);
    void showLoadingView();

}
