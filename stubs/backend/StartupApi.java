/*
 * Backend stand-in (outside service): the start-up endpoints — mourning
 * day, splash, app version, cart badge, unread messages, user id translation, certification state.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.str;

final class StartupApi {
    private static final String CART = "239000";
    private static final String UNREAD = "105000";

    private StartupApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "adDate/isMourningDay", false, c -> {
            String day = BackendServer.today("MM-dd"), date = BackendServer.today("yyyy-MM-dd");
            for (JsonElement e : s.data.getAsJsonArray("mourningDays")) {
                if (e.getAsString().equals(day) || e.getAsString().equals(date)) return true;
            }
            return false;
        });

        s.route("GET", "indexCms/getAppOpenScreen", false, c -> {
            String date = BackendServer.today("yyyy-MM-dd");
            JsonObject info = new JsonObject();
            info.addProperty("isShow", "0");
            info.addProperty("image", "");
            info.addProperty("video", "");
            for (JsonObject o : BackendServer.objects(s.data.getAsJsonArray("openScreens"))) {
                if (str(o, "startDate").compareTo(date) <= 0 && str(o, "endDate").compareTo(date) >= 0) {
                    info.addProperty("isShow", str(o, "isShow"));
                    info.addProperty("image", s.imageUrl(str(o, "image")));
                    info.addProperty("video", s.imageUrl(str(o, "video")));
                    break;
                }
            }
            return info;
        });

        s.route("GET", "appVersion/getAppNewVersion", false, c -> {
            String platform = c.p("platForm");
            if (platform.isEmpty()) throw new BackendServer.Fail("缺少参数platForm");
            JsonObject newest = null;
            for (JsonObject v : BackendServer.objects(s.data.getAsJsonArray("appVersions"))) {
                if (str(v, "platForm").equals(platform)
                        && (newest == null || v.get("newAppVersionCode").getAsInt() > newest.get("newAppVersionCode").getAsInt())) {
                    newest = v;
                }
            }
            if (newest == null) throw new BackendServer.Fail("暂无版本信息");
            JsonObject info = newest.deepCopy();
            info.remove("platForm");
            return info;
        });

        // Cart, followed (239001) and recommended (239002) products of the caller; the followed-products list and the cart read the same rows.
        s.route("POST", "prodCart/pageQuery", true, c -> {
            String flwType = c.p("flwType");
            String custLinkId = c.p("custLinkId");
            if (CART.equals(flwType) && !certified(c.user)) throw new BackendServer.Fail("您还未完成认证，认证通过后可使用购物车");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cart : BackendServer.objects(s.data.getAsJsonArray("carts"))) {
                if (cart.get("userId").getAsInt() != c.userId() || !str(cart, "flwType").equals(flwType)) continue;
                if (!custLinkId.isEmpty() && !str(cart, "custLinkId").equals(custLinkId)) continue;
                JsonObject product = product(s, str(cart, "prodId"));
                if (product == null) continue;
                JsonObject row = ProductApi.cartView(s, product, cart);
                for (String k : cart.keySet()) {
                    if (!k.equals("userId")) row.add(k, cart.get(k));
                }
                rows.add(row);
            }
            BackendServer.newestFirst(rows, "crtTime");
            return BackendServer.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10));
        });

        s.route("GET", "commonMsg/getUnReadMessageListByUserId", true, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : BackendServer.objects(s.data.getAsJsonArray("messages"))) {
                if (m.get("toId").getAsInt() != c.userId() || !UNREAD.equals(str(m, "msgStatus"))) continue;
                if (!c.p("msgType").isEmpty() && !c.p("msgType").equals(str(m, "msgType"))) continue;
                if (!c.p("msgInfoType").isEmpty() && !c.p("msgInfoType").equals(str(m, "msgInfoType"))) continue;
                JsonObject row = m.deepCopy();
                row.addProperty("toId", BackendServer.publicId(c.user));
                rows.add(row);
            }
            BackendServer.newestFirst(rows, "receiveTime");
            return BackendServer.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10));
        });

        s.route("GET", "idTran/decode", true, c -> {
            for (JsonObject u : BackendServer.objects(s.data.getAsJsonArray("users"))) {
                if (!u.has("closed") && BackendServer.publicId(u).equals(c.p("id"))) return u.get("id").getAsString();
            }
            throw new BackendServer.Fail("无效的ID");
        });

        s.route("GET", "qualifycertify/getAuthStates", true, c -> {
            JsonObject cust = c.user.getAsJsonObject("custInfo");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"authSta", "repeatStatus", "rejectRes", "realAuthStatus"}) {
                o.addProperty(k, str(cust, k));
            }
            return o;
        });
    }

    /** Certified: approved company (178001, the state the app counts) or agent who passed the exam (178010). */
    static boolean certified(JsonObject user) {
        String sta = str(user.getAsJsonObject("custInfo"), "authSta");
        return sta.equals("178001") || sta.equals("178010");
    }

    static JsonObject product(BackendServer s, String prodId) {
        for (JsonObject p : BackendServer.objects(s.data.getAsJsonArray("products"))) {
            if (str(p, "prodId").equals(prodId)) return p;
        }
        return null;
    }
}
