/*
 * Backend stand-in (outside service): the Mine tab's endpoints — the caller's account
 * amounts and display name, its customers (agency: with their certification and relation state;
 * agent: with the products ordered for them), unbinding a customer, and the help centre (category
 * tree and one help article).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import static backend.BackendServer.Fail;
import static backend.BackendServer.Ok;
import static backend.BackendServer.str;

final class MineApi {
    private static final List<String> CANCELLED = Arrays.asList("210008", "210017");

    private MineApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "datareview/accountReview", true, c -> {
            JsonObject cust = c.user.getAsJsonObject("custInfo");
            JsonObject account = null;
            for (JsonObject a : BackendServer.objects(s.data.getAsJsonArray("accounts"))) {
                if (str(a, "custId").equals(str(cust, "custId"))) account = a;
            }
            if (account == null) throw new Fail("账户未开通");
            JsonObject o = account.deepCopy();
            for (String k : new String[]{"custId", "custNo", "custName", "custType"}) o.addProperty(k, str(cust, k));
            if (!"1".equals(str(cust, "isPayDeposit"))) o.addProperty("depositAmt", "0");
            BigDecimal agentFee = BigDecimal.ZERO; // the agent-fee adjustments of the caller's live orders
            for (JsonObject order : OrderApi.own(s, c)) {
                if (!CANCELLED.contains(str(order, "orderSta")) && ProductApi.decimal(str(order, "aplyAgAmt")) != null) {
                    agentFee = agentFee.add(ProductApi.decimal(str(order, "aplyAgAmt")));
                }
            }
            o.addProperty("agentAmt", agentFee.toPlainString());
            o.addProperty("agentSumAmt", agentFee.toPlainString());
            return o;
        });

        s.route("GET", "pcuser/userList", true, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("custName", str(c.user.getAsJsonObject("custInfo"), "custName"));
            o.addProperty("nickName", str(c.user, "nickName"));
            return o;
        });

        s.route("GET", "custRelation/selectAdvertisers", true, c -> {
            if (!"213003".equals(str(c.user.getAsJsonObject("custInfo"), "custType"))) throw new Fail("当前账号不是代理商");
            return customers(s, c);
        });
        s.route("GET", "custRelationPhone/agentSelectAdvertisersApp", true, c -> customers(s, c));

        s.route("GET", "custRelation/removeBind", true, c -> {
            for (JsonObject r : BackendServer.objects(s.data.getAsJsonArray("custRelations"))) {
                if (r.get("agentUserId").getAsInt() == c.userId() && str(r, "custRelaId").equals(c.p("custRelaId"))) {
                    s.data.getAsJsonArray("custRelations").remove(r);
                    return new Ok("true", "删除成功");
                }
            }
            throw new Fail("客户关系不存在");
        });

        s.route("GET", "client/adHelp/showTypeHelp/", false, c -> {
            JsonArray tree = s.data.getAsJsonArray("help").deepCopy();
            for (JsonElement t : tree) {
                for (JsonElement child : t.getAsJsonObject().getAsJsonArray("childTypes")) {
                    for (JsonElement h : child.getAsJsonObject().getAsJsonArray("helpList")) {
                        h.getAsJsonObject().remove("content");
                        h.getAsJsonObject().addProperty("typeId1", str(t.getAsJsonObject(), "typeId1"));
                        h.getAsJsonObject().addProperty("typeId2", str(child.getAsJsonObject(), "typeId2"));
                    }
                }
            }
            return tree;
        });

        s.route("GET", "client/articl/getHelpDraftById", false, c -> {
            JsonObject h = help(s, c.p("articleId"));
            int views = h.has("views") ? h.get("views").getAsInt() : 0;
            h.addProperty("views", views + 1);
            JsonObject o = new JsonObject();
            o.addProperty("articleId", str(h, "helpId"));
            o.addProperty("pcTitle", str(h, "pcTitle"));
            o.addProperty("appTitle", str(h, "pcTitle"));
            o.addProperty("content", str(h, "content"));
            o.addProperty("views", String.valueOf(views + 1));
            return o;
        });
    }

    /** One help article by id (also used for its share data). */
    static JsonObject help(BackendServer s, String helpId) {
        for (JsonElement t : s.data.getAsJsonArray("help")) {
            for (JsonElement child : t.getAsJsonObject().getAsJsonArray("childTypes")) {
                for (JsonElement h : child.getAsJsonObject().getAsJsonArray("helpList")) {
                    if (str(h.getAsJsonObject(), "helpId").equals(helpId)) return h.getAsJsonObject();
                }
            }
        }
        throw new Fail("帮助内容不存在");
    }

    /** The caller's customers with their state and the products ordered for them. */
    private static JsonArray customers(BackendServer s, BackendServer.Call c) {
        String myCustId = str(c.user.getAsJsonObject("custInfo"), "custId");
        JsonArray list = new JsonArray();
        for (JsonObject r : BackendServer.objects(s.data.getAsJsonArray("custRelations"))) {
            if (r.get("agentUserId").getAsInt() != c.userId()) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"custRelaId", "bindCustId", "custId", "custName"}) o.addProperty(k, str(r, k));
            o.addProperty("custRelaSta", r.has("custRelaSta") ? str(r, "custRelaSta") : "186000");
            JsonObject user = null;
            for (JsonObject u : BackendServer.objects(s.data.getAsJsonArray("users"))) {
                if (str(u.getAsJsonObject("custInfo"), "custId").equals(str(r, "custId"))) user = u;
            }
            JsonObject cust = user == null ? new JsonObject() : user.getAsJsonObject("custInfo");
            for (String k : new String[]{"custNo", "authSta", "induId"}) o.addProperty(k, str(cust, k));
            o.addProperty("signDate", user == null ? "" : str(user, "crtTime"));
            o.addProperty("authDate", str(cust, "authTime"));
            BigDecimal total = BigDecimal.ZERO;
            JsonArray prods = new JsonArray();
            for (JsonObject order : BackendServer.objects(s.data.getAsJsonArray("orders"))) {
                if (CANCELLED.contains(str(order, "orderSta"))) continue;
                boolean forThem = order.get("userId").getAsInt() == c.userId()
                        && (str(order, "custLinkId").equals(str(r, "custId")) || str(order, "custLinkName").equals(str(r, "custName")));
                boolean viaMe = user != null && order.get("userId").getAsInt() == user.get("id").getAsInt()
                        && !myCustId.isEmpty() && myCustId.equals(str(order, "agentId"));
                if (!forThem && !viaMe) continue;
                BigDecimal paid = new BigDecimal(str(order, "orderPayAmtSum"));
                total = total.add(paid);
                JsonArray infos = order.getAsJsonArray("prodInfos");
                for (JsonElement p : infos) {
                    JsonObject prod = new JsonObject();
                    prod.addProperty("prodName", str(p.getAsJsonObject(), "prodName"));
                    prod.addProperty("orderPayAmt", paid.divide(BigDecimal.valueOf(infos.size()), 2, java.math.RoundingMode.HALF_UP).toPlainString());
                    prods.add(prod);
                }
            }
            o.addProperty("orderPayAmt", total.toPlainString());
            o.add("custProds", prods);
            list.add(o);
        }
        return list;
    }
}
