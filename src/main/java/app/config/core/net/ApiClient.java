/*
 * Sends GET requests to the backend on a shared cached thread pool and posts every outcome back
 * through a main-looper Handler, so callbacks always run on the main thread. get builds the url
 * from the backend_url string resource, the path and the url-encoded params. It reads the answer
 * as a JSON object and reads data only when code is 0. deliver then picks onSuccess or onError
 * from the code alone, and an I/O failure becomes NETWORK_ERROR.
 */
package app.config.core.net;

import android.os.Handler;
import android.os.Looper;

import com.denim.figurative.glower.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.AppConfig;

/**
 * Asks the backend off the main thread and answers on it. The backend answers JSON
 * {code, msg, data}; code 0 is success, a failed connection is code -2.
 */
public class ApiClient {
    public static final int NETWORK_ERROR = -2;
    /**
     * A cached pool adds a thread for each concurrent request and reuses idle ones.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Gson gson = new Gson();

    public interface Callback<T> {
        void onSuccess(T data);

        void onError(int code, String msg);
    }

    /**
     * GET base address + path with the params as its query; data is read into type.
     */
    public static <T> void get(final String path, final Map<String, String> params, final Class<T> type, final Callback<T> callback) {
        // The base address is read on the calling thread, before the task is queued.
        final String base = AppConfig.getApplication().getString(R.string.backend_url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                T data = null;
                try {
                    // The url always ends in '?' and, when there are params, in a trailing '&';
                    // with no params it ends in a bare '?'.
                    StringBuilder url = new StringBuilder(base).append(path).append('?');
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        // Only values are encoded, not keys. String.valueOf sends a null value as
                        // the text "null".
                        url.append(param.getKey()).append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8")).append('&');
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                    // try-with-resources closes the stream. HTTP error statuses make
                    // getInputStream throw an IOException, which counts as a network error.
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        JsonObject answer = gson.fromJson(reader, JsonObject.class);
                        code = answer.get("code").getAsInt();
                        // A missing msg becomes "", so onError never gets null text from a parsed
                        // answer.
                        msg = answer.has("msg") ? answer.get("msg").getAsString() : "";
                        if (code == 0) {
                            // On a non-zero code, data stays null and only the code and msg reach
                            // the callback.
                            data = gson.fromJson(answer.get("data"), type);
                        }
                    }
                } catch (IOException e) {
                    code = NETWORK_ERROR;
                    msg = "网络连接失败";
                }
                // This runs on the pool thread; deliver moves the callback onto the main thread.
                deliver(callback, code, msg, data);
            }
        });
    }

    public static <T> void deliver(final Callback<T> callback, final int code, final String msg, final T data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Code 0 gives onSuccess even when data is null, for instance when the answer has
                // no data field.
                if (code == 0) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(code, msg);
                }
            }
        });
    }
}
