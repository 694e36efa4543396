package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/**
 * Stands in for the app's web site (AppEnvConfig.WEB_BASE_URL, the host of WebConstantUtils' pages):
 * a plain page at each address the app opens in its web screens. A page's title comes from the data:
 * web.json's web_pages (a path, or a path ending in "/" for a family of pages: article/12; a family with a
 * "list" is titled by the item of that list the rest names by id: share/xiaoqu/3001 a community), else the
 * data item that links to the address ({base}/h5/bargain is the entrance 本周捡漏, an asset's share_url its share_title). The page greets the
 * user its token cookie names and offers the JS bridge's calls (window.lanmevio) and a picture input.
 * web.json also adds a release (0.9) that installs older than it must update from (force).
 */
final class WebEndpoints {

    static void register(BackendServer server) throws IOException {
        server.merge("web.json");
        server.pages.add((call, path) -> {
            String title = title(server, path, call);
            if (title == null) {
                return null;
            }
            JsonObject user = server.usersByToken.get(String.valueOf(call.cookie("token")));
            String link = server.baseUrl + "/" + path;
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                    + "<h1>" + title + "</h1>"
                    + "<p>" + (user == null ? "未登录" : "您好，" + user.get("nickname").getAsString()) + "</p>"
                    + "<p><a href=\"" + link + "/more\">更多</a></p>"
                    + "<button onclick=\"lanmevio.share('" + title + "','" + server.baseUrl + "/img/page.png','" + link + "','" + title + "')\">分享</button>"
                    + "<button onclick=\"lanmevio.appJump(1)\">登录</button>"
                    + "<button onclick=\"lanmevio.jumpHouseList()\">看房源</button>"
                    + "<input type=\"file\" accept=\"image/*\">"
                    + "</body></html>";
        });
    }

    /** The page's title: web_pages' (with the rest of a family's path or the named parameter, or the list item the rest names), else that of the item linking here. */
    private static String title(BackendServer server, String path, BackendServer.Call call) {
        if (path.endsWith("/more")) {
            String parent = title(server, path.substring(0, path.length() - "/more".length()), call);
            return parent == null ? null : parent + " 更多";
        }
        for (Map.Entry<String, JsonElement> page : server.data.getAsJsonObject("web_pages").entrySet()) {
            String known = page.getKey();
            JsonObject rule = page.getValue().getAsJsonObject();
            if (path.equals(known) || known.endsWith("/") && path.startsWith(known) && path.length() > known.length()) {
                String subject = rule.has("param") ? call.param(rule.get("param").getAsString(), "") : path.substring(Math.min(path.length(), known.length()));
                if (rule.has("list")) {
                    JsonObject item = server.find(rule.get("list").getAsString(), "id", subject);
                    return item == null ? null : item.get(item.has("title") ? "title" : "name").getAsString();
                }
                return (rule.get("title").getAsString() + " " + subject).trim();
            }
        }
        return linkedTitle(server.data, server.baseUrl + "/" + path);
    }

    private static String linkedTitle(JsonElement element, String address) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                String title = linkedTitle(item, address);
                if (title != null) {
                    return title;
                }
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> field : object.entrySet()) {
                if (field.getValue().isJsonPrimitive() && address.equals(field.getValue().getAsString()) && (object.has("title") || object.has("share_title"))) {
                    return object.get(object.has("title") ? "title" : "share_title").getAsString();
                }
                String title = linkedTitle(field.getValue(), address);
                if (title != null) {
                    return title;
                }
            }
        }
        return null;
    }
}
