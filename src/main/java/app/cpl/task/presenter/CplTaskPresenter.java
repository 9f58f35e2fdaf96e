/*
 * Loads a CPL task's week info from the backend path "/cpl/week" and gives it to the bound
 * CplTaskView, or gives it the error code and text on failure. bind must come first, because the
 * load uses the view at once.
 */
package app.cpl.task.presenter;

import java.util.HashMap;
import java.util.Map;

import app.config.core.net.ApiClient;
import app.config.task.view.CplTaskView;
import com.ixronix.prophecy.cpl.bean.CplWeekInfo;

public class CplTaskPresenter {
    public CplTaskView view;

    public void bind(CplTaskView view) {
        this.view = view;
    }

    /**
     * The week ranking of the task for the user of the session key.
     */
    public void loadWeekInfo(String sessionKey, String taskId, String level, String mark) {
        // Loading shows before the request is sent; ApiClient delivers both the data and the error
        // on the main thread.
        view.showLoadingView();
        Map<String, String> params = new HashMap<>();
        params.put("session_key", sessionKey);
        params.put("task_id", taskId);
        params.put("level", level);
        // All four params go into the query, and a null value is sent as the text "null".
        params.put("mark", mark);
        ApiClient.get("/cpl/week", params, CplWeekInfo.class, new ApiClient.Callback<CplWeekInfo>() {
            @Override
            public void onSuccess(CplWeekInfo data) {
                view.setData(data);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }
}
