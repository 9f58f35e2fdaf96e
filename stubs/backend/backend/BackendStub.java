package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend server, which can't be had: an HTTP server on loopback that
 * answers {code, msg, data} from a JSON data file: "tasks" (task id to title, jump_url, reward
 * and each user's "earnings" of the week, by session key), "tips_msg" and "messages".
 */
public class BackendStub {
    public final JsonObject data;
    public final HttpServer server;

    public BackendStub(String json, int port) throws IOException {
        data = new Gson().fromJson(json, JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        JsonObject answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/cpl/week":
                answer = weekInfo(query.get("task_id"), query.get("session_key"));
                break;
            case "/message/list":
                JsonObject list = new JsonObject();
                list.add("tips_msg", data.get("tips_msg"));
                list.add("list", data.get("messages"));
                answer = ok(list);
                break;
            case "/message/read":
                answer = markRead(query.get("msg_type"), query.get("id"));
                break;
            case "/message/status":
                String status = "0";
                for (JsonElement message : data.getAsJsonArray("messages")) {
                    if ("0".equals(message.getAsJsonObject().get("status").getAsString())) {
                        status = "1";
                    }
                }
                answer = ok(new Gson().toJsonTree(status));
                break;
            default:
                answer = error(404, "no such request");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The task's week, with first_money the highest earnings and my_money the user's own.
     */
    public JsonObject weekInfo(String taskId, String sessionKey) {
        JsonObject task = data.getAsJsonObject("tasks").getAsJsonObject(taskId);
        if (task == null) {
            return error(1001, "任务不存在");
        }
        JsonObject earnings = task.getAsJsonObject("earnings");
        if (!earnings.has(sessionKey)) {
            return error(1002, "用户不存在");
        }
        BigDecimal first = BigDecimal.ZERO;
        for (String user : earnings.keySet()) {
            first = first.max(earnings.get(user).getAsBigDecimal());
        }
        JsonObject week = new JsonObject();
        week.add("title", task.get("title"));
        week.add("jump_url", task.get("jump_url"));
        week.add("reward", task.get("reward"));
        week.addProperty("first_money", first.toPlainString());
        week.addProperty("my_money", earnings.get(sessionKey).getAsString());
        return ok(week);
    }

    /**
     * Marks the message of that type and id read, or every message for the id "all".
     */
    public JsonObject markRead(String msgType, String id) {
        boolean found = "all".equals(id);
        JsonArray messages = data.getAsJsonArray("messages");
        for (JsonElement element : messages) {
            JsonObject message = element.getAsJsonObject();
            boolean typeMatches = msgType == null || msgType.isEmpty() || msgType.equals(message.get("msg_type").getAsString());
            if ("all".equals(id) || (typeMatches && message.get("id").getAsString().equals(id))) {
                message.addProperty("status", "1");
                found = true;
            }
        }
        return found ? ok(null) : error(1003, "消息不存在");
    }

    public static JsonObject ok(JsonElement value) {
        JsonObject answer = error(0, "ok");
        answer.add("data", value);
        return answer;
    }

    public static JsonObject error(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }
}
