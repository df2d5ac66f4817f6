/*
 * Backend stand-in (outside service): the message centre — the caller's messages (all
 * states) by kind, one message, marking one or all of a kind read (which the unread list of
 * StartupApi then no longer counts). send() adds a message when the stand-in's state changes.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.Fail;
import static backend.BackendServer.Ok;
import static backend.BackendServer.str;

final class MessageApi {
    private static final String UNREAD = "105000", READ = "105001", SYSTEM = "104007";

    private MessageApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "commonMsg/getUserMessageListByUserId", true, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : matching(s, c)) {
                JsonObject row = m.deepCopy();
                row.addProperty("toId", BackendServer.publicId(c.user));
                rows.add(row);
            }
            BackendServer.newestFirst(rows, "receiveTime");
            return BackendServer.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10));
        });

        s.route("GET", "commonMsg/getMessageById", true, c -> {
            JsonObject m = own(s, c, c.p("msgId"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"commMsgId", "msgContent", "msgInfoType", "msgStatus", "msgTitle", "msgType", "receiveTime", "sendTime"}) {
                o.addProperty(k, str(m, k));
            }
            return o;
        });

        s.route("POST", "commonMsg/updateMessage", true, c -> {
            own(s, c, c.p("msgId")).addProperty("msgStatus", READ);
            return new Ok("true", "操作成功");
        });

        s.route("POST", "commonMsg/updateAllMessage", true, c -> {
            for (JsonObject m : matching(s, c)) m.addProperty("msgStatus", READ);
            return new Ok("true", "操作成功");
        });
    }

    /** Adds an unread system message for a user. */
    static void send(BackendServer s, int userId, String msgInfoType, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("commMsgId", s.nextId());
        m.addProperty("toId", userId);
        m.addProperty("msgType", SYSTEM);
        m.addProperty("msgInfoType", msgInfoType);
        m.addProperty("msgStatus", UNREAD);
        m.addProperty("msgTitle", title);
        m.addProperty("msgContent", content);
        m.addProperty("sendTime", BackendServer.now());
        m.addProperty("receiveTime", BackendServer.now());
        s.data.getAsJsonArray("messages").add(m);
    }

    /** The caller's messages of the asked msgType / msgInfoType (either may be absent). */
    private static List<JsonObject> matching(BackendServer s, BackendServer.Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : BackendServer.objects(s.data.getAsJsonArray("messages"))) {
            if (m.get("toId").getAsInt() != c.userId()) continue;
            if (!c.p("msgType").isEmpty() && !c.p("msgType").equals(str(m, "msgType"))) continue;
            if (!c.p("msgInfoType").isEmpty() && !c.p("msgInfoType").equals(str(m, "msgInfoType"))) continue;
            rows.add(m);
        }
        return rows;
    }

    private static JsonObject own(BackendServer s, BackendServer.Call c, String msgId) {
        for (JsonObject m : BackendServer.objects(s.data.getAsJsonArray("messages"))) {
            if (m.get("toId").getAsInt() == c.userId() && str(m, "commMsgId").equals(msgId)) return m;
        }
        throw new Fail("消息不存在");
    }
}
