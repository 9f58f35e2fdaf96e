/*
 * Drives a MessageView through three backend calls: the message list, marking messages read, and
 * the unread status. Each call goes through request, which keeps requesting true until the answer
 * arrives on the main thread, then passes the data or the error to the view. A successful
 * mark-read reloads the list and posts "private_updata_msg" on the EventBus, so other observers
 * refresh too. attachView must come before any call, because every path uses the view.
 */
package app.config.core.message.presenter;

import app.config.core.common.manager.EventBus;
import app.config.core.message.view.MessageView;
import app.config.core.net.ApiClient;

import com.ixronix.prophecy.message.bean.MessageResult;

import java.util.HashMap;

/**
 * The user's messages from the backend, for the message screen and the mine page's entry.
 */
public class MessagePresenter {
    public MessageView view;
    /**
     * Set by request. With several calls in flight, the first answer clears it while the others
     * still run.
     */
    public boolean requesting;

    public void attachView(MessageView view) {
        this.view = view;
    }

    public boolean isRequesting() {
        return requesting;
    }

    public void loadMessages() {
        view.showLoadingView();
        // Empty params: the list is asked for with no filter.
        request("/message/list", new HashMap<String, String>(), MessageResult.class, new ApiClient.Callback<MessageResult>() {
            @Override
            public void onSuccess(MessageResult data) {
                view.setExpireTips(data.getTips_msg());
                view.showMessages(data.getList());
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }

    /**
     * Marks the message read, or every message for the id "all".
     */
    public void markAsRead(String msgType, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("msg_type", msgType);
        params.put("id", id);
        request("/message/read", params, Object.class, new ApiClient.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Reloading fetches the read state from the backend instead of changing items
                // locally.
                loadMessages();
                // This is posted once the reload has been sent, not once it has come back.
                EventBus.getInstance().post("private_updata_msg");
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }

    public void loadMessageStatus() {
        // The status arrives as a plain string and goes to the view unchanged.
        request("/message/status", new HashMap<String, String>(), String.class, new ApiClient.Callback<String>() {
            @Override
            public void onSuccess(String data) {
                view.showNewMessage(data);
            }

            @Override
            public void onError(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }

    /**
     * Wraps the callback so that requesting is cleared before the caller's code runs, which lets
     * that code start a new request and see the flag set again.
     */
    public final <T> void request(String path, HashMap<String, String> params, Class<T> type, final ApiClient.Callback<T> callback) {
        requesting = true;
        ApiClient.get(path, params, type, new ApiClient.Callback<T>() {
            @Override
            public void onSuccess(T data) {
                requesting = false;
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String msg) {
                requesting = false;
                callback.onError(code, msg);
            }
        });
    }
}
