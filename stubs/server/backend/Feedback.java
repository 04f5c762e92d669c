package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Endpoints of the backend replacement for feedback tickets: image upload (the bytes are kept and
 * served back at the URL answered), submit, the user's tickets and one ticket. Seed:
 * stubs/seed/feedback.json ("days_ago" / "reply_days_ago" set w_time / u_time at start).
 */
public class Feedback {

    public static final int PER_PAGE = 10;

    public static void register(Backend backend) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : backend.list("messages")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("days_ago")) {
                row.addProperty("w_time", now - row.remove("days_ago").getAsLong() * 86400);
            }
            if (row.has("reply_days_ago")) {
                row.addProperty("u_time", now - row.remove("reply_days_ago").getAsLong() * 86400);
            }
        }

        // Image upload: "file" is the image's bytes in base64; answers the URL it is served at.
        backend.routes.put("basic/upload/Image", call -> {
            call.user();
            if (call.param("kind").isEmpty()) {
                throw new Backend.Refusal("缺少上传类型");
            }
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(call.param("file"));
            } catch (IllegalArgumentException e) {
                throw new Backend.Refusal("图片数据有误");
            }
            if (bytes.length == 0) {
                throw new Backend.Refusal("请选择图片");
            }
            String name = call.param("name").replaceAll("[^A-Za-z0-9._-]", "");
            String path = "uploads/" + call.param("kind").replaceAll("[^A-Za-z0-9_-]", "") + "/"
                    + (backend.files.size() + 1) + "_" + (name.isEmpty() ? "image.jpg" : name);
            backend.files.put(path, bytes);
            return backend.url() + path;
        });

        // Feedback submit: a new ticket of the user with its images (comma-joined URLs).
        backend.routes.put("whmy/message/Add", call -> {
            JsonObject user = call.user();
            String title = call.param("title").trim();
            String content = call.param("content").trim();
            if (title.isEmpty()) {
                throw new Backend.Refusal("请输入标题");
            }
            if (content.length() < 10) {
                throw new Backend.Refusal("问题描述不能少于10个字");
            }
            JsonArray urls = new JsonArray();
            for (String url : call.param("images").split(",")) {
                if (!url.trim().isEmpty()) {
                    urls.add(url.trim());
                }
            }
            int id = 1;
            for (JsonElement e : backend.list("messages")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("user_id", user.get("id").getAsInt());
            row.addProperty("title", title);
            row.addProperty("content", content);
            row.add("file_url", urls);
            row.addProperty("w_time", System.currentTimeMillis() / 1000);
            row.addProperty("u_time", 0);
            row.addProperty("feedback", "");
            row.addProperty("admin", "");
            row.addProperty("is_admin", 0);
            row.addProperty("is_look", 0);
            row.addProperty("top_id", 0);
            backend.list("messages").add(row);
            return id;
        });

        // API_GET_SUBMIT_RECORD: the user's tickets, newest first; status 1 once replied.
        backend.routes.put("whmy/message/Lists", call -> {
            JsonObject user = call.user();
            JsonArray rows = new JsonArray();
            JsonArray all = backend.list("messages");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject row = all.get(i).getAsJsonObject();
                if (row.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    JsonObject out = new JsonObject();
                    out.add("id", row.get("id"));
                    out.add("title", row.get("title"));
                    out.add("content", row.get("content"));
                    out.add("w_time", row.get("w_time"));
                    out.addProperty("status", row.get("feedback").getAsString().isEmpty() ? 0 : 1);
                    rows.add(out);
                }
            }
            JsonObject out = new JsonObject();
            out.add("list", Backend.page(rows, call.intParam("page", 1), PER_PAGE));
            return out;
        });

        // API_GET_SUBMIT_RECORD_DETAIL: one ticket of the user; reading it marks it seen.
        backend.routes.put("whmy/message/Info", call -> {
            JsonObject user = call.user();
            for (JsonElement e : backend.list("messages")) {
                JsonObject row = e.getAsJsonObject();
                if (String.valueOf(row.get("id").getAsInt()).equals(call.param("id"))
                        && row.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                    row.addProperty("is_look", 1);
                    JsonObject out = row.deepCopy();
                    out.remove("user_id");
                    out.add("nickname", user.get("nickname"));
                    out.add("username", user.get("username"));
                    return out;
                }
            }
            throw new Backend.Refusal("工单不存在");
        });
    }
}
