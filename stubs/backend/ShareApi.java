/*
 * Backend stand-in (outside service): the help share data (products and articles are
 * shared by ProductApi / ContentApi) and the usage-tracking upload, whose logs are kept in
 * data "trackLogs" (each with the sender's user id, 0 when logged out) for a test to read.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.Fail;
import static backend.BackendServer.Ok;
import static backend.BackendServer.str;

final class ShareApi {
    private ShareApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "client/prodshare/helpShareById/*", false, c -> {
            JsonObject h = MineApi.help(s, c.rest);
            String text = str(h, "content").replaceAll("<[^>]*>", "").trim();
            return ProductApi.share(s, str(h, "pcTitle"), text.length() > 50 ? text.substring(0, 50) : text, "", "help", c.rest);
        });

        s.route("POST", "md/mdMsgToLog", false, c -> {
            JsonElement logs = c.body.get("logs");
            if (logs == null || !logs.isJsonArray() || logs.getAsJsonArray().size() == 0) throw new Fail("日志不能为空");
            for (JsonElement e : logs.getAsJsonArray()) {
                if (!e.isJsonObject() || !e.getAsJsonObject().has("type")) throw new Fail("日志格式错误");
                JsonObject log = e.getAsJsonObject().deepCopy();
                log.addProperty("userId", c.user == null ? 0 : c.userId());
                log.addProperty("receiveTime", BackendServer.now());
                ContractApi.list(s, "trackLogs").add(log);
            }
            return new Ok(logs.getAsJsonArray().size(), "操作成功");
        });
    }
}
