package backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The app's web site in the backend replacement: the /wap/ pages as plain HTML saying which page
 * they are (the route after '#', which only the browser sees, is written by a line of script) and
 * the query they got; and the agreements the agreement screen shows.
 */
public class Web {

    public static void register(Backend backend) {
        Backend.Page wap = call -> {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> e : call.params.entrySet()) {
                query.append(query.length() == 0 ? "" : "&").append(escape(e.getKey())).append('=').append(escape(e.getValue()));
            }
            return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + escape(call.path) + "</title></head>\n<body>\n"
                    + "<h1 id=\"page\">/" + escape(call.path) + "</h1>\n"
                    + "<p id=\"query\">query: " + query + "</p>\n"
                    + "<script>document.getElementById('page').textContent = '/" + escape(call.path) + "' + location.hash;</script>\n"
                    + "</body></html>\n";
        };
        backend.pages.put("wap", wap);
        backend.pages.put("wap/", wap);

        // AgreementWeb: the agreement of one type ("register", "private").
        backend.routes.put("basic/article/Agreement", call -> {
            JsonObject agreements = backend.state.getAsJsonObject("agreements");
            if (!agreements.has(call.param("type"))) {
                throw new Backend.Refusal("没有这个协议: " + call.param("type"));
            }
            return agreements.get(call.param("type"));
        });
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
