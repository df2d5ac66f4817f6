/*
 * Backend stand-in (outside service): the order endpoints — the order list by
 * status groups and product name, an order's detail, timeline, offers, advertising state,
 * instalments, contract (type choice), cancelling, and the version contracts of a product.
 * Orders are the caller's own (data.orders, userId); OrderApi.row also feeds the home page card.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static backend.BackendServer.Fail;
import static backend.BackendServer.Ok;
import static backend.BackendServer.str;

final class OrderApi {
    private static final List<String> CANCELLABLE = Arrays.asList("210000", "210001", "210004", "210011");
    private static final List<String> LAUNCHED = Arrays.asList("210014", "210015", "210016");

    private OrderApi() {
    }

    static void register(BackendServer s) {
        s.route("POST", "order/prodOrderPageQueryForOrder", true, c -> {
            List<String> states = new ArrayList<>();
            JsonElement sta = c.body.get("orderSta");
            if (sta != null && sta.isJsonArray()) {
                for (JsonElement e : sta.getAsJsonArray()) if (!e.getAsString().isEmpty()) states.add(e.getAsString());
            } else if (!c.p("orderSta").isEmpty()) {
                states.addAll(Arrays.asList(c.p("orderSta").split(",")));
            }
            String name = c.p("prodName").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : own(s, c)) {
                if (!states.isEmpty() && !states.contains(str(o, "orderSta"))) continue;
                if (!name.isEmpty() && !matchesName(o, name)) continue;
                rows.add(row(s, o));
            }
            BackendServer.newestFirst(rows, "crtTime");
            return BackendServer.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10));
        });

        s.route("GET", "order/orderDetailsForApp", true, c -> {
            JsonObject order = order(s, c, c.p("orderNum"));
            JsonObject contract = order.getAsJsonObject("contract");
            JsonArray list = new JsonArray();
            for (JsonObject p : BackendServer.objects(order.getAsJsonArray("prodInfos"))) {
                JsonObject d = new JsonObject();
                d.addProperty("orderId", str(order, "orderNum"));
                d.addProperty("prodId", str(p, "id"));
                for (String k : new String[]{"appName", "prodName", "actualPrice", "discountedPrices", "launchState", "coverImage"}) {
                    d.addProperty(k, str(p, k));
                }
                d.addProperty("appPicture", s.imageUrl(str(p, "appPicture")));
                for (String k : new String[]{"orderSta", "orderPayAmtSum", "orderMstAmt"}) d.addProperty(k, str(order, k));
                d.addProperty("contStatus", contractLabel(str(contract, "contSta")));
                d.addProperty("paymentStatus", paymentStatus(order));
                d.addProperty("signTime", str(contract, "custContSignTime"));
                d.addProperty("nowDate", BackendServer.now());
                JsonObject serving = serving(p);
                d.add("servingDateResponse", serving);
                JsonObject play = new JsonObject();
                play.addProperty("playStartDate", str(serving, "servingStartDate"));
                play.addProperty("playEndDate", str(serving, "servingEndDate"));
                d.add("playDateResponse", play);
                d.add("channelName", names(p, "channelName"));
                d.add("adColumnName", names(p, "columnName"));
                JsonArray pays = new JsonArray();
                for (JsonObject i : BackendServer.objects(order.getAsJsonArray("instalments"))) {
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"instAmt", "payTime", "paySta", "payAmt", "startTime", "endTime"}) r.addProperty(k, str(i, k));
                    r.addProperty("tranJnlId", Integer.parseInt(str(i, "orinId")));
                    r.addProperty("deduction", "0");
                    r.addProperty("agentAmt", "0");
                    r.addProperty("dednMod", "");
                    pays.add(r);
                }
                d.add("paymentRecordsList", pays);
                JsonArray resources = new JsonArray();
                for (JsonObject f : BackendServer.objects(p.getAsJsonArray("profferList"))) {
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"mediumId", "offerName", "channelName", "duration", "totalCount", "totalDay", "consecutiveNum"}) {
                        r.addProperty(k, str(f, k));
                    }
                    r.addProperty("columnName", str(f, "columnName"));
                    r.addProperty("adColumnName", str(f, "columnName"));
                    r.addProperty("servingStartDate", str(f, "offerStartTime"));
                    r.addProperty("servingEndDate", str(f, "offerEndTime"));
                    resources.add(r);
                }
                d.add("resourceDetailsList", resources);
                list.add(d);
            }
            JsonObject o = new JsonObject();
            o.add("orderDetailsForAppRespList", list);
            o.addProperty("signTime", str(contract, "custContSignTime"));
            return o;
        });

        s.route("GET", "order/getDateTimeForOrder", true, c -> {
            JsonObject order = order(s, c, c.p("orderNum"));
            JsonObject o = new JsonObject();
            o.addProperty("orderTime", str(order, "crtTime"));
            o.addProperty("signTime", str(order.getAsJsonObject("contract"), "custContSignTime"));
            o.addProperty("launchTime", LAUNCHED.contains(str(order, "orderSta")) ? str(serving(first(order)), "servingStartDate") : "");
            JsonArray pays = new JsonArray();
            for (JsonObject i : BackendServer.objects(order.getAsJsonArray("instalments"))) {
                if (str(i, "payTime").isEmpty()) continue;
                JsonObject p = new JsonObject();
                p.addProperty("payTime", str(i, "payTime"));
                p.addProperty("payConfirmTime", "296001".equals(str(i, "paySta")) ? str(i, "payTime") : "");
                p.addProperty("instTimes", str(i, "instTimes"));
                pays.add(p);
            }
            o.add("payDateTime", pays);
            return o;
        });

        s.route("POST", "order/getProdOfferResponseList", true, c -> {
            JsonObject order = order(s, c, c.p("orderNum"));
            JsonArray list = new JsonArray();
            for (JsonObject p : BackendServer.objects(order.getAsJsonArray("prodInfos"))) {
                JsonObject offer = ProductApi.offer(s, str(p, "id"));
                for (JsonObject f : BackendServer.objects(p.getAsJsonArray("profferList"))) {
                    JsonObject o = offer == null ? new JsonObject() : ProductApi.offerView(offer);
                    for (String k : new String[]{"offerName", "offerStartTime", "offerEndTime", "totalDay", "totalCount", "duration", "mediumId", "channelName"}) {
                        o.addProperty(k, str(f, k));
                    }
                    o.addProperty("servingStartDate", str(f, "offerStartTime"));
                    o.addProperty("servingEndDate", str(f, "offerEndTime"));
                    o.addProperty("broadcastDates", str(f, "broadcastDateList"));
                    JsonArray days = new JsonArray();
                    for (String d : ProductApi.dates(str(f, "broadcastDateList"))) {
                        JsonObject day = new JsonObject();
                        day.addProperty("broadcastDate", d);
                        days.add(day);
                    }
                    o.add("broadcastDateList", days);
                    list.add(o);
                }
            }
            return list;
        });

        s.route("GET", "order/orderStaForApp", true, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("advertising", LAUNCHED.contains(str(order(s, c, c.p("orderNum")), "orderSta")) ? "1" : "0");
            return o;
        });

        s.route("GET", "order/cancelOrder", true, c -> {
            List<String> nums = c.query.getOrDefault("orderNumList", new ArrayList<>());
            if (nums.isEmpty()) throw new Fail("请选择要取消的订单");
            List<JsonObject> orders = new ArrayList<>();
            for (String num : nums) {
                JsonObject order = order(s, c, num);
                if (!CANCELLABLE.contains(str(order, "orderSta")) || new BigDecimal(str(order, "orderPayAmtSum")).signum() > 0) {
                    throw new Fail("订单" + num + "当前状态不可取消");
                }
                orders.add(order);
            }
            for (JsonObject order : orders) {
                order.addProperty("orderSta", "210008");
                order.addProperty("cancelTime", BackendServer.now());
                order.getAsJsonObject("contract").addProperty("contSta", "393002");
            }
            return new Ok("订单已取消", "订单已取消");
        });

        // The instalments of an order (its payment list); a proof form opened next pays this order (getFinaccReviUnit).
        s.route("GET", "tranjnl/detailOrderInstalmentInfoList", true, c -> {
            JsonObject order = order(s, c, c.p("orderNum"));
            c.user.addProperty("payingOrder", str(order, "orderNum"));
            JsonArray list = new JsonArray();
            for (JsonObject i : BackendServer.objects(order.getAsJsonArray("instalments"))) {
                JsonObject o = i.deepCopy();
                o.addProperty("orderNum", str(order, "orderNum"));
                o.addProperty("payCustName", str(order, "custLinkName"));
                for (String k : new String[]{"custAccNum", "payMode", "invNum", "invSta", "dednMod"}) if (!o.has(k)) o.addProperty(k, "");
                if (!o.has("deduction")) o.addProperty("deduction", "0");
                if (!o.has("agentAmt")) o.addProperty("agentAmt", "0");
                list.add(o);
            }
            return list;
        });

        s.route("GET", "orderContSign/queryContSignSingleByOrderId", true, c -> {
            JsonObject order = order(s, c, c.p("orderId"));
            JsonObject o = order.getAsJsonObject("contract").deepCopy();
            JsonObject cust = c.user.getAsJsonObject("custInfo");
            o.addProperty("orderId", str(order, "orderNum"));
            o.addProperty("orderNum", str(order, "orderNum"));
            o.addProperty("custId", str(cust, "custId"));
            o.addProperty("custName", str(order, "custLinkName"));
            o.addProperty("custType", str(cust, "custType"));
            o.addProperty("adOwnerName", str(order, "custLinkName"));
            if (!o.has("rejedContRemark")) o.addProperty("rejedContRemark", "");
            return o;
        });

        s.route("POST", "orderContSign/updConSignSaleSingleForId", true, c -> {
            String type = c.p("contType");
            if (!type.equals("402000") && !type.equals("402001")) throw new Fail("请选择合同类型");
            for (JsonObject order : own(s, c)) {
                JsonObject contract = order.getAsJsonObject("contract");
                if (!str(contract, "contSignId").equals(c.p("contSignId"))) continue;
                if (!str(contract, "contType").isEmpty() && !"0".equals(str(contract, "contType"))) throw new Fail("合同类型已选择，不可更改");
                if ("210008".equals(str(order, "orderSta")) || "210017".equals(str(order, "orderSta"))) throw new Fail("订单已取消");
                contract.addProperty("contType", type);
                return new Ok("true", "操作成功");
            }
            throw new Fail("合同不存在");
        });

        s.route("POST", "contversion/contVersPage", true, c -> {
            String owner = c.p("adOwnerId").isEmpty() ? str(c.user.getAsJsonObject("custInfo"), "custId") : c.p("adOwnerId");
            List<String> mine = new ArrayList<>();
            mine.add(owner);
            for (JsonObject r : BackendServer.objects(s.data.getAsJsonArray("custRelations"))) {
                if (r.get("agentUserId").getAsInt() == c.userId()) mine.add(str(r, "custId"));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : BackendServer.objects(s.data.getAsJsonArray("versionContracts"))) {
                if (!mine.contains(str(v, "adOwnerId"))) continue;
                if (!c.p("prodId").isEmpty() && !c.p("prodId").equals(str(v, "prodId"))) continue;
                rows.add(v.deepCopy());
            }
            BackendServer.newestFirst(rows, "signTime");
            return BackendServer.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10));
        });
    }

    /** One order as the list (and the home card) shows it. */
    static JsonObject row(BackendServer s, JsonObject order) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"orderNum", "orderSta", "orderMstAmt", "orderRealAmt", "orderPayAmtSum", "isInst", "instNum",
                "remark", "custLinkName", "crtTime"}) {
            o.addProperty(k, str(order, k));
        }
        JsonObject user = s.userById(order.get("userId").getAsInt());
        o.addProperty("nickName", user == null ? "" : str(user, "nickName"));
        o.addProperty("phone", user == null ? "" : str(user, "phone"));
        String reviId = str(order, "reviId");
        for (JsonObject a : BackendServer.objects(s.data.getAsJsonArray("receivingAccounts"))) {
            if (str(a, "reviId").equals(reviId)) o.addProperty("reviAccAddress", str(a, "reviAccAddress"));
        }
        int days = 0;
        JsonArray prods = new JsonArray();
        for (JsonObject p : BackendServer.objects(order.getAsJsonArray("prodInfos"))) {
            JsonObject v = p.deepCopy();
            v.addProperty("appPicture", s.imageUrl(str(p, "appPicture")));
            v.addProperty("oldProdId", str(p, "id"));
            v.add("servingDateResponse", serving(p));
            v.add("channelName", names(p, "channelName"));
            v.add("adColumnName", names(p, "columnName"));
            for (JsonElement f : v.getAsJsonArray("profferList")) {
                JsonObject offer = f.getAsJsonObject();
                offer.addProperty("orderNum", str(order, "orderNum"));
                if (!offer.has("methodSchedule")) offer.addProperty("methodSchedule", "0");
                days += Integer.parseInt(str(offer, "totalDay").isEmpty() ? "0" : str(offer, "totalDay"));
            }
            prods.add(v);
        }
        o.addProperty("scheduleSumDays", String.valueOf(days));
        o.add("prodInfos", prods);
        // Time left to sign / pay: 3 days from the order, or to the end of the first unpaid instalment.
        String now = BackendServer.now(), end = "";
        if (str(order, "orderSta").equals("210000")) end = plusDays(str(order, "crtTime"), 3);
        for (JsonObject i : BackendServer.objects(order.getAsJsonArray("instalments"))) {
            if (end.isEmpty() && "296000".equals(str(i, "paySta"))) end = str(i, "endTime") + " 23:59:59";
        }
        o.addProperty("nowDate", now);
        o.addProperty("countdownStart", str(order, "crtTime"));
        o.addProperty("countdownEnd", end);
        o.addProperty("countdownOff", !end.isEmpty() && end.compareTo(now) < 0 ? "1" : "0");
        o.addProperty("countdownDays", end.isEmpty() ? "" : String.valueOf(Math.max(0, daysBetween(now, end))));
        return o;
    }

    /** The orders the caller placed. */
    static List<JsonObject> own(BackendServer s, BackendServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : BackendServer.objects(s.data.getAsJsonArray("orders"))) {
            if (o.get("userId").getAsInt() == c.userId()) list.add(o);
        }
        return list;
    }

    static JsonObject order(BackendServer s, BackendServer.Call c, String orderNum) {
        if (orderNum.isEmpty()) throw new Fail("订单编号不能为空");
        for (JsonObject o : own(s, c)) if (str(o, "orderNum").equals(orderNum)) return o;
        throw new Fail("订单不存在");
    }

    private static boolean matchesName(JsonObject order, String name) {
        for (JsonObject p : BackendServer.objects(order.getAsJsonArray("prodInfos"))) {
            if (str(p, "prodName").contains(name) || str(p, "appName").contains(name)) return true;
        }
        return str(order, "orderNum").contains(name);
    }

    private static JsonObject first(JsonObject order) {
        return order.getAsJsonArray("prodInfos").get(0).getAsJsonObject();
    }

    /** First and last day of a product's offers. */
    private static JsonObject serving(JsonObject prodInfo) {
        String start = "", end = "";
        for (JsonObject f : BackendServer.objects(prodInfo.getAsJsonArray("profferList"))) {
            if (start.isEmpty() || str(f, "offerStartTime").compareTo(start) < 0) start = str(f, "offerStartTime");
            if (str(f, "offerEndTime").compareTo(end) > 0) end = str(f, "offerEndTime");
        }
        JsonObject o = new JsonObject();
        o.addProperty("servingStartDate", start);
        o.addProperty("servingEndDate", end);
        return o;
    }

    private static JsonArray names(JsonObject prodInfo, String field) {
        JsonArray list = new JsonArray();
        for (JsonObject f : BackendServer.objects(prodInfo.getAsJsonArray("profferList"))) {
            if (!str(f, field).isEmpty() && !list.contains(f.get(field))) list.add(str(f, field));
        }
        return list;
    }

    private static String paymentStatus(JsonObject order) {
        BigDecimal paid = new BigDecimal(str(order, "orderPayAmtSum")), due = new BigDecimal(str(order, "orderRealAmt"));
        return paid.signum() == 0 ? "待支付" : paid.compareTo(due) >= 0 ? "已支付" : "部分支付";
    }

    private static String plusDays(String time, int days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            cal.setTime(f.parse(time));
            cal.add(Calendar.DAY_OF_MONTH, days);
            return f.format(cal.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    private static long daysBetween(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return (f.parse(to).getTime() - f.parse(from).getTime()) / (24L * 3600 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Contract status 393xxx -> the text the detail shows. */
    private static String contractLabel(String contSta) {
        String[] labels = {"客户待签", "生效", "作废", "审核中", "驳回", "完成", "广告主待签", "客户已签"};
        int i = contSta.matches("39300[0-7]") ? contSta.charAt(5) - '0' : -1;
        return i < 0 ? "" : labels[i];
    }
}
