/*
 * Callbacks for a game card screen: the loaded GameCardData, an error code with message, or a
 * loading state.
 */
package c.f.a.activity.view;

import com.ixronix.prophecy.active.bean.GameCardData;

import com.app.core.base.BaseView;

public interface GameCardsView extends BaseView {
    void showCards(GameCardData data);
    void showCardsError(int code, String msg);
    void showLoadingView();

}
