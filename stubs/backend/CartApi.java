/*
 * Backend stand-in (outside service): buying ads — an offer's schedule and prices, the
 * agent looked up by number, the caller's customers, cart add / change / delete (the list is
 * prodCart/pageQuery in StartupApi) and placing an order, from the cart or straight from a product:
 * the order then shows in order/prodOrderPageQueryForOrder and its cart rows are gone.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.Fail;
import static backend.BackendServer.Ok;
import static backend.BackendServer.str;

final class CartApi {
    private CartApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "prodCart/offerClassAndPriceInfo/*", true, c -> {
            JsonObject offer = ProductApi.offer(s, c.rest);
            if (offer == null) throw new Fail("该产品暂无可售档期");
            JsonObject o = ProductApi.offerView(offer);
            o.addProperty("adColumnId", str(offer, "columnId"));
            for (String k : new String[]{"initialLead", "methodSchedule", "consecutiveNum", "publishedPriceForPos"}) o.addProperty(k, str(offer, k));
            o.addProperty("cycleDeductionRules", "[]");
            o.addProperty("broadcastRuleType", "");
            o.addProperty("minimumSaleRange", "430000"); // sold by the day: each sellable day is picked on its own
            o.addProperty("agencyRate", "0");
            o.addProperty("associationType", "1");
            o.addProperty("nowDate", BackendServer.now());
            o.add("minFrequency", offer.get("minFrequency"));
            o.add("maxFrequency", offer.get("maxFrequency"));
            o.add("durationList", offer.get("durationList"));
            JsonObject prices = new JsonObject();
            prices.addProperty("id", str(offer, "id"));
            prices.addProperty("publishedPriceName", str(offer, "name"));
            JsonArray mapList = new JsonArray();
            for (JsonElement d : offer.getAsJsonArray("durationList")) {
                prices.addProperty("duration" + d.getAsString(), str(offer.getAsJsonObject("prices"), d.getAsString()));
                JsonObject m = new JsonObject();
                m.addProperty("duration", d.getAsString());
                m.addProperty("broadcastDates", ProductApi.broadcastDates(offer));
                mapList.add(m);
            }
            o.add("prodPublishedPrice", prices);
            o.add("mapList", mapList);
            return o;
        });

        // A number of no certified agent finds no one: an empty answer (no custId), which the app reports itself.
        s.route("GET", "qualifycertify/getPassAgentInfoByNo/*", true, c -> {
            JsonObject o = new JsonObject();
            for (JsonObject u : BackendServer.objects(s.data.getAsJsonArray("users"))) {
                JsonObject cust = u.getAsJsonObject("custInfo");
                if (u.has("closed") || !"213001".equals(str(cust, "custType")) || !c.rest.equalsIgnoreCase(str(cust, "agentNo"))
                        || !StartupApi.certified(u)) continue;
                o.addProperty("custId", str(cust, "custId"));
                o.addProperty("custNo", str(cust, "agentNo"));
                o.addProperty("custName", str(cust, "custName").isEmpty() ? str(u, "nickName") : str(cust, "custName"));
            }
            return o;
        });

        s.route("GET", "custRelation/selectAgentRel", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : BackendServer.objects(s.data.getAsJsonArray("custRelations"))) {
                if (r.get("agentUserId").getAsInt() != c.userId()) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"bindCustId", "custId", "custName"}) o.addProperty(k, str(r, k));
                list.add(o);
            }
            return list;
        });

        s.route("POST", "prodCart/addProdCart", true, c -> {
            if (!StartupApi.certified(c.user)) throw new Fail("您还未完成认证，认证通过后可使用购物车");
            JsonObject product = effective(s, c.p("prodId"));
            if (ProductApi.cartRow(s, c.userId(), product, ProductApi.CART) != null) throw new Fail("该产品已加入购物车");
            JsonObject row = new JsonObject();
            row.addProperty("pctId", s.nextId());
            row.addProperty("userId", c.userId());
            row.addProperty("prodId", str(product, "prodId"));
            row.addProperty("flwType", ProductApi.CART);
            row.addProperty("custLinkId", "");
            for (String k : new String[]{"agentId", "agentName", "bizOppoId"}) row.addProperty(k, c.p(k));
            schedule(s, c, product, row);
            row.addProperty("crtTime", BackendServer.now());
            s.data.getAsJsonArray("carts").add(row);
            return new Ok("true", "加入购物车成功");
        });

        s.route("POST", "prodCart/updateOrderProdCartById", true, c -> {
            JsonObject row = ProductApi.ownRow(s, c, c.p("pctId"));
            if (!ProductApi.CART.equals(str(row, "flwType"))) throw new Fail("数据不存在或已删除");
            schedule(s, c, effective(s, str(row, "prodId")), row);
            return new Ok("true", "修改成功");
        });

        s.route("POST", "prodCart/delOrderProdCartBats", true, c -> {
            List<String> ids = c.query.getOrDefault("pctIds", new ArrayList<>());
            if (ids.isEmpty()) throw new Fail("请选择要删除的产品");
            List<JsonObject> rows = new ArrayList<>();
            for (String id : ids) rows.add(ProductApi.ownRow(s, c, id));
            for (JsonObject row : rows) s.data.getAsJsonArray("carts").remove(row);
            return new Ok("true", "删除成功");
        });

        s.route("POST", "order/placeAnOrder", true, c -> {
            if (!StartupApi.certified(c.user)) throw new Fail("您还未完成认证，认证通过后可下单");
            JsonObject cust = c.user.getAsJsonObject("custInfo");
            String linkName = str(cust, "custName").isEmpty() ? str(c.user, "nickName") : str(cust, "custName");
            if ("213003".equals(str(cust, "custType"))) {
                linkName = null;
                for (JsonObject r : BackendServer.objects(s.data.getAsJsonArray("custRelations"))) {
                    if (r.get("agentUserId").getAsInt() == c.userId() && str(r, "custId").equals(c.p("custLinkId"))) linkName = str(r, "custName");
                }
                if (linkName == null) throw new Fail("请选择您的客户");
            }
            List<JsonObject> cartRows = new ArrayList<>();
            JsonElement pctIds = c.body.get("pctIds");
            if (pctIds != null && pctIds.isJsonArray()) {
                // an order straight from a product sends [null]
                for (JsonElement id : pctIds.getAsJsonArray()) if (!id.isJsonNull()) cartRows.add(ProductApi.ownRow(s, c, id.getAsString()));
            }
            JsonElement products = c.body.get("products");
            if (products == null || !products.isJsonArray() || products.getAsJsonArray().size() == 0) throw new Fail("请选择要下单的产品");
            BigDecimal total = BigDecimal.ZERO;
            JsonArray prodInfos = new JsonArray();
            for (JsonElement e : products.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject product = effective(s, str(item, "productId"));
                // A cart row costs the discounted price the cart showed for it. Straight from a product, only scheduled
                // products (tabType "2") are priced by the app; the others cost their actual price.
                String shown = "2".equals(str(product, "tabType")) ? str(item, "productPrice") : str(product, "actualPrice");
                for (JsonObject r : cartRows) {
                    if (str(r, "prodId").equals(str(product, "prodId"))) shown = str(ProductApi.cartView(s, product, r), "appDiscountedPrice");
                }
                BigDecimal price = ProductApi.decimal(shown);
                if (price == null || price.signum() <= 0) throw new Fail("数据异常，请稍后再试");
                item.addProperty("productPrice", price.toPlainString());
                total = total.add(price);
                prodInfos.add(prodInfo(s, product, item));
            }
            BigDecimal agentFee = c.p("aplyAgAmt").isEmpty() ? BigDecimal.ZERO : ProductApi.decimal(c.p("aplyAgAmt"));
            if (agentFee == null || agentFee.signum() < 0) throw new Fail("请输入正确的金额");
            if (agentFee.compareTo(total) > 0) return new Ok(null, "代理费调整额不可超过订单金额" + total.toPlainString() + "元");
            String orderNum = "DD" + BackendServer.today("yyyyMMdd") + s.nextId();
            JsonObject order = new JsonObject();
            order.addProperty("orderNum", orderNum);
            order.addProperty("userId", c.userId());
            order.addProperty("orderSta", "210000");
            order.addProperty("orderMstAmt", total.toPlainString());
            order.addProperty("orderRealAmt", total.toPlainString());
            order.addProperty("orderPayAmtSum", "0");
            order.addProperty("aplyAgAmt", agentFee.toPlainString());
            order.addProperty("isInst", "137001");
            order.addProperty("instNum", "0");
            order.addProperty("crtTime", BackendServer.now());
            order.addProperty("remark", "");
            order.addProperty("custLinkName", linkName);
            order.addProperty("custLinkId", c.p("custLinkId"));
            order.addProperty("agentId", c.p("agentId"));
            for (String k : new String[]{"orderSaleTyp", "orderSrc", "orderType"}) order.addProperty(k, c.p(k));
            order.addProperty("reviId", str(s.data.getAsJsonArray("receivingAccounts").get(0).getAsJsonObject(), "reviId"));
            order.add("prodInfos", prodInfos);
            JsonObject contract = new JsonObject();
            contract.addProperty("contSignId", s.nextId());
            contract.addProperty("contSaleNum", "HT" + orderNum.substring(2));
            contract.addProperty("contType", "0");
            contract.addProperty("contSta", "393000");
            contract.addProperty("contFileName", "");
            contract.addProperty("mediaName", str(prodInfos.get(0).getAsJsonObject().getAsJsonArray("profferList").get(0).getAsJsonObject(), "channelName"));
            contract.addProperty("crtTime", BackendServer.now());
            contract.addProperty("custContSignTime", "");
            order.add("contract", contract);
            order.add("instalments", new JsonArray());
            s.data.getAsJsonArray("orders").add(order);
            for (JsonObject row : cartRows) s.data.getAsJsonArray("carts").remove(row);
            return new Ok(orderNum, "下单成功");
        });
    }

    private static JsonObject effective(BackendServer s, String prodId) {
        JsonObject p = StartupApi.product(s, prodId);
        if (p == null) throw new Fail("产品不存在");
        if (!"1".equals(str(p, "marketable")) || !"1".equals(str(p, "saleStatus"))) throw new Fail("该产品已下架");
        return p;
    }

    /** Checks and stores the schedule of a cart row: duration, dates or day count, price. */
    private static void schedule(BackendServer s, BackendServer.Call c, JsonObject product, JsonObject row) {
        if (!"2".equals(str(product, "tabType"))) { // a fixed package: its own schedule, its actual price
            row.addProperty("productPrice", str(product, "actualPrice"));
            return;
        }
        JsonObject offer = ProductApi.offer(s, str(product, "prodId"));
        JsonArray durations = offer == null ? new JsonArray() : offer.getAsJsonArray("durationList");
        String dura = c.p("brodDura");
        BigDecimal seconds = ProductApi.decimal(dura);
        if (durations.size() > 0 && (seconds == null || !durations.contains(new JsonPrimitive(seconds.intValue())))) throw new Fail("请选择时长");
        int days = ProductApi.dates(c.p("brodDate")).size();
        if (days == 0) days = c.num("playDays", 0);
        if (days == 0) throw new Fail("请选择播出日期");
        for (String d : ProductApi.dates(c.p("brodDate"))) {
            if (d.compareTo(BackendServer.today("yyyy-MM-dd")) < 0) throw new Fail("播出日期已过，请重新选择");
        }
        if (offer != null && days < offer.get("minFrequency").getAsInt()) throw new Fail("最小播出天数为" + offer.get("minFrequency").getAsInt() + "天");
        if (offer != null && days > offer.get("maxFrequency").getAsInt()) throw new Fail("最大播出天数为" + offer.get("maxFrequency").getAsInt() + "天");
        BigDecimal price = ProductApi.decimal(c.p("productPrice"));
        if (price == null || price.signum() <= 0) throw new Fail("请输入正确的金额");
        row.addProperty("brodDura", dura);
        row.addProperty("brodDate", c.p("brodDate"));
        row.addProperty("playDays", String.valueOf(days));
        row.addProperty("consecutiveNum", String.valueOf(days)); // the cart shows it as 播出天数
        row.addProperty("productPrice", price.toPlainString());
    }

    /** A product of a new order with its schedule (one offer row). */
    private static JsonObject prodInfo(BackendServer s, JsonObject product, JsonObject item) {
        JsonObject p = new JsonObject();
        p.addProperty("id", str(product, "prodId"));
        for (String k : new String[]{"prodName", "appName", "appPicture", "coverImage", "actualPrice", "discountedPrices", "tabType"}) {
            p.addProperty(k, str(product, k));
        }
        p.addProperty("launchState", "0");
        JsonObject offer = ProductApi.offer(s, str(product, "prodId"));
        List<String> dates = ProductApi.dates(str(item, "brodDate"));
        int days = dates.size();
        if (days == 0) days = ProductApi.decimal(str(item, "scheduleSumDays")) != null ? ProductApi.decimal(str(item, "scheduleSumDays")).intValue()
                : offer == null ? 1 : offer.get("minFrequency").getAsInt();
        JsonObject f = new JsonObject();
        f.addProperty("prodId", str(product, "prodId"));
        f.addProperty("offerName", offer == null ? str(product, "appName") : str(offer, "name"));
        f.addProperty("offerStartTime", dates.isEmpty() ? BackendServer.today("yyyy-MM-dd") : dates.get(0));
        f.addProperty("offerEndTime", dates.isEmpty() ? ProductApi.day(days) : dates.get(dates.size() - 1));
        f.addProperty("totalDay", String.valueOf(days));
        f.addProperty("totalCount", String.valueOf(days));
        f.addProperty("duration", str(item, "brodDura"));
        f.addProperty("mediumId", offer == null ? "" : str(offer, "mediumId"));
        f.addProperty("channelName", offer == null ? "" : str(offer, "channelName"));
        f.addProperty("columnName", offer == null ? "" : str(offer, "columnName"));
        f.addProperty("broadcastDateList", str(item, "brodDate"));
        f.addProperty("productPrice", str(item, "productPrice"));
        f.addProperty("agentId", str(item, "agentId"));
        f.addProperty("bizOppoId", str(item, "bizOppoId"));
        JsonArray list = new JsonArray();
        list.add(f);
        p.add("profferList", list);
        return p;
    }
}
