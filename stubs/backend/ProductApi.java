/*
 * Backend stand-in (outside service): the product endpoints — filter tree, product list
 * (search, sort, type and price filters, paging), product detail, examples, material notes,
 * following, followed / recommended lists (prodCart/pageQuery in StartupApi), sharing, and the
 * media parameters and visitor request of the custom media plan.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.Fail;
import static backend.BackendServer.Ok;
import static backend.BackendServer.str;

final class ProductApi {
    static final String CART = "239000";
    static final String FOLLOW = "239001";

    private ProductApi() {
    }

    static void register(BackendServer s) {
        s.route("POST", "channel/getAllprodTypeList", false, c -> {
            JsonArray tree = new JsonArray();
            StringBuilder all = new StringBuilder();
            for (JsonObject t : BackendServer.objects(s.data.getAsJsonArray("prodTypes"))) {
                all.append(all.length() == 0 ? "" : ",").append(str(t, "typeId"));
            }
            for (JsonObject t : BackendServer.objects(s.data.getAsJsonArray("prodTypes"))) {
                JsonObject one = t.deepCopy();
                JsonArray two = (JsonArray) one.remove("children");
                for (JsonElement e : two) {
                    JsonObject o = e.getAsJsonObject();
                    // the categories a media type shows; other options list none
                    if (!o.has("typeIds")) o.addProperty("typeIds", "媒体类型".equals(str(t, "typeName")) ? all.toString() : "");
                    if (!o.has("mutexIds")) o.addProperty("mutexIds", "");
                }
                one.addProperty("typeIds", str(t, "typeId"));
                one.addProperty("mutexIds", "");
                one.add("cmsProdTypeReponseLTwo", two);
                tree.add(one);
            }
            return tree;
        });

        s.route("POST", "AppProd/getAppProdInfoPage", false, c -> {
            String name = c.p("prodName").trim();
            List<String> ids = c.p("prodTypeIds").isEmpty() ? new ArrayList<>() : Arrays.asList(c.p("prodTypeIds").split(","));
            BigDecimal min = decimal(c.p("minActualPrice")), max = decimal(c.p("maxActualPrice"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : BackendServer.objects(s.data.getAsJsonArray("products"))) {
                if (!"1".equals(str(p, "marketable"))) continue;
                if (!name.isEmpty() && !str(p, "prodName").contains(name) && !str(p, "appName").contains(name)) continue;
                if (!matchesTypes(s, p, ids)) continue;
                BigDecimal price = new BigDecimal(str(p, "actualPrice"));
                if (min != null && price.compareTo(min) < 0 || max != null && price.compareTo(max) > 0) continue;
                rows.add(view(s, p));
            }
            String field = c.p("orderField");
            String key = field.equals("actualPrice") || field.equals("views") ? field : field.equals("launchTime") ? "crtTime" : "id";
            Comparator<JsonObject> order = key.equals("crtTime") ? Comparator.comparing(o -> str(o, key))
                    : Comparator.comparing(o -> new BigDecimal(str(o, key)));
            rows.sort("asc".equals(c.p("orderType")) ? order : order.reversed());
            return BackendServer.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10));
        });

        s.route("GET", "AppProd/getAppProdInfoById/*", false, c -> {
            JsonObject p = StartupApi.product(s, c.rest);
            if (p == null) throw new Fail("产品不存在");
            p.addProperty("views", String.valueOf(Integer.parseInt(str(p, "views")) + 1));
            JsonObject o = view(s, p);
            o.addProperty("isTrolley", c.user != null && cartRow(s, c.userId(), p, CART) != null ? 239000 : 0);
            o.addProperty("materialSwitch", matAsks(s, c.rest).size() > 0 ? "1" : "0");
            o.add("prodShareResp", share(s, str(p, "appName"), str(p, "appTitle"), str(p, "appPicture"), "product", c.rest));
            return o;
        });

        s.route("GET", "cms/examples/searchExamByIds/*", false, c -> {
            JsonArray list = new JsonArray();
            List<String> ids = Arrays.asList(c.rest.split(","));
            for (JsonObject e : BackendServer.objects(s.data.getAsJsonArray("examples"))) {
                if (!ids.contains(str(e, "examplesId"))) continue;
                JsonObject o = e.deepCopy();
                o.addProperty("appCoverImage", s.imageUrl(str(e, "appCoverImage")));
                list.add(o);
            }
            return list;
        });

        s.route("GET", "matAsk/getMatAskList", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : matAsks(s, c.p("bizProId"))) list.add(m);
            return list;
        });

        s.route("GET", "prodCart/custFollowProd", true, c -> {
            JsonObject p = StartupApi.product(s, c.p("prodId"));
            if (p == null) throw new Fail("产品不存在");
            return cartRow(s, c.userId(), p, FOLLOW) != null ? "true" : "false";
        });

        s.route("GET", "prodCart/addOrRemovecustFollowProd", true, c -> {
            JsonObject p = StartupApi.product(s, c.p("prodId"));
            if (p == null) throw new Fail("产品不存在");
            JsonObject row = cartRow(s, c.userId(), p, FOLLOW);
            if (row != null) {
                s.data.getAsJsonArray("carts").remove(row);
                return new Ok("false", "取消关注成功");
            }
            JsonObject follow = new JsonObject();
            follow.addProperty("pctId", s.nextId());
            follow.addProperty("userId", c.userId());
            follow.addProperty("prodId", str(p, "prodId"));
            follow.addProperty("flwType", FOLLOW);
            follow.addProperty("custLinkId", "");
            follow.addProperty("crtTime", BackendServer.now());
            s.data.getAsJsonArray("carts").add(follow);
            return new Ok("true", "关注成功");
        });

        // One row of the caller's cart, followed or recommended list.
        s.route("POST", "prodCart/delProdCart", true, c -> {
            JsonObject row = ownRow(s, c, c.p("pctId"));
            s.data.getAsJsonArray("carts").remove(row);
            return new Ok("true", "删除成功");
        });

        s.route("GET", "client/prodshare/prodShareById/*", false, c -> {
            JsonObject p = StartupApi.product(s, c.rest);
            if (p == null) throw new Fail("产品不存在");
            return share(s, str(p, "appName"), str(p, "appTitle"), str(p, "appPicture"), "product", c.rest);
        });

        // Custom media plan (人工服务): channels, platforms, columns, frequencies, time slots, request.
        s.route("POST", "channel/getChannelDicList", false, c -> kinds(s, "channels", "1", null));
        s.route("POST", "channel/getMediaList", false, c -> kinds(s, "mediaPlatforms", null, null));
        s.route("GET", "channel/getColumnVirtualById", false, c -> {
            if (c.p("chanId").isEmpty()) throw new Fail("请选择频道");
            return kinds(s, "columns", c.p("mediumId"), c.p("chanId"));
        });
        s.route("POST", "channel/getChannelDicListNew", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject ch : BackendServer.objects(s.data.getAsJsonArray("channels"))) {
                if (!"3".equals(str(ch, "mediumId"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", str(ch, "id"));
                o.addProperty("chanName", str(ch, "name"));
                list.add(o);
            }
            return list;
        });
        s.route("GET", "channel/resPlanList", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : BackendServer.objects(s.data.getAsJsonArray("resPlans"))) {
                if (str(r, "columnId").equals(c.p("columnId"))) list.add(r.deepCopy());
            }
            return list;
        });
        s.route("POST", "vistorReq/addVisitor", false, c -> {
            if (c.p("reqForm").isEmpty()) throw new Fail("请至少添加一项需求");
            if (c.p("contsName").isEmpty()) throw new Fail("请输入联系人");
            if (!c.p("phone").matches("^1[3-9]\\d{9}$")) throw new Fail("请输入正确的联系方式");
            if (c.p("induId").isEmpty()) throw new Fail("请选择您的所属行业");
            if (decimal(c.p("budget")) == null || decimal(c.p("budget")).signum() <= 0) throw new Fail("请输入正确的金额");
            JsonObject req = c.body.deepCopy();
            req.addProperty("reqId", s.nextId());
            req.addProperty("userId", c.user == null ? 0 : c.userId());
            req.addProperty("crtTime", BackendServer.now());
            if (!s.data.has("visitorRequests")) s.data.add("visitorRequests", new JsonArray());
            s.data.getAsJsonArray("visitorRequests").add(req);
            return new Ok("true", "提交成功，稍后会有专人与您联系");
        });
    }

    /** A product as the lists and the detail show it: full picture URLs, offers, price in 万. */
    static JsonObject view(BackendServer s, JsonObject product) {
        JsonObject o = product.deepCopy();
        o.remove("prodTypeIds");
        for (String k : new String[]{"appPicture", "prodPicture", "pcPicture"}) o.addProperty(k, s.imageUrl(str(product, k)));
        StringBuilder carousel = new StringBuilder();
        for (String pic : str(product, "carousel").split(",")) {
            if (!pic.isEmpty()) carousel.append(carousel.length() == 0 ? "" : ",").append(s.imageUrl(pic));
        }
        o.addProperty("carousel", carousel.toString());
        o.addProperty("appCarousel", carousel.toString());
        o.addProperty("actualPricePC", wan(str(product, "actualPrice")));
        o.addProperty("appDiscountedPrice", str(product, "discountedPrices"));
        boolean effective = "1".equals(str(product, "marketable")) && "1".equals(str(product, "saleStatus"));
        o.addProperty("isEffective", effective);
        o.addProperty("structType", "1");
        o.addProperty("topLabelValue", str(product, "topLabel"));
        o.addProperty("downLabelValue", str(product, "downLabel"));
        JsonObject offer = offer(s, str(product, "prodId"));
        JsonArray offers = new JsonArray();
        if (offer != null) {
            offers.add(offerView(offer));
            o.addProperty("offerNames", str(offer, "name"));
            for (String[] k : new String[][]{{"mediumNames", "mediumName"}, {"chanNames", "channelName"}, {"colmNames", "columnName"}}) {
                JsonArray names = new JsonArray();
                names.add(str(offer, k[1]));
                o.add(k[0], names);
            }
            o.addProperty("servingStartDate", BackendServer.today("yyyy-MM-dd"));
            o.addProperty("servingEndDate", day(offer.get("saleDays").getAsInt()));
            o.addProperty("duration", offer.getAsJsonArray("durationList").size() > 0 ? offer.getAsJsonArray("durationList").get(0).getAsString() : "");
        }
        o.add("prodOfferResponses", offers);
        return o;
    }

    /** A cart / follow row: the product with its discounted prices scaled to the row's own price. */
    static JsonObject cartView(BackendServer s, JsonObject product, JsonObject row) {
        JsonObject o = view(s, product);
        BigDecimal price = decimal(str(row, "productPrice")), actual = decimal(str(product, "actualPrice"));
        if (price != null && actual != null && actual.signum() > 0) {
            BigDecimal discounted = price.multiply(new BigDecimal(str(product, "discountedPrices")))
                    .divide(actual, 2, RoundingMode.HALF_UP).stripTrailingZeros();
            o.addProperty("appDiscountedPrice", discounted.toPlainString());
            o.addProperty("appDiscountedPrices", discounted.toPlainString());
        }
        return o;
    }

    /** An offer class in the shape of the prodOfferResponses rows. */
    static JsonObject offerView(JsonObject offer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(offer, "id"));
        o.addProperty("offerName", str(offer, "name"));
        o.addProperty("offerNames", str(offer, "name"));
        for (String k : new String[]{"mediumId", "mediumName", "channelId", "channelName", "columnId", "columnName", "prodType", "adType", "adForm", "playType"}) {
            o.addProperty(k, str(offer, k));
        }
        o.addProperty("chanName", str(offer, "channelName"));
        o.addProperty("adColumnName", str(offer, "columnName"));
        o.addProperty("offerStartTime", BackendServer.today("yyyy-MM-dd"));
        o.addProperty("offerEndTime", day(offer.get("saleDays").getAsInt()));
        o.addProperty("servingStartDate", BackendServer.today("yyyy-MM-dd"));
        o.addProperty("servingEndDate", day(offer.get("saleDays").getAsInt()));
        o.addProperty("broadcastDates", broadcastDates(offer));
        o.addProperty("status", "1");
        return o;
    }

    static JsonObject offer(BackendServer s, String prodId) {
        for (JsonObject o : BackendServer.objects(s.data.getAsJsonArray("offerClasses"))) {
            if (str(o, "prodId").equals(prodId)) return o;
        }
        return null;
    }

    /** The days on sale from today on, as {"yyyy": {"MM": ["dd", ...]}} text (the calendar's format). */
    static String broadcastDates(JsonObject offer) {
        JsonObject years = new JsonObject();
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < offer.get("saleDays").getAsInt(); i++) {
            String y = String.valueOf(cal.get(Calendar.YEAR)), m = String.format("%02d", cal.get(Calendar.MONTH) + 1);
            if (!years.has(y)) years.add(y, new JsonObject());
            if (!years.getAsJsonObject(y).has(m)) years.getAsJsonObject(y).add(m, new JsonArray());
            years.getAsJsonObject(y).getAsJsonArray(m).add(String.format("%02d", cal.get(Calendar.DAY_OF_MONTH)));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return years.toString();
    }

    /** The dates of a calendar selection ({"yyyy": {"MM": ["dd"]}} text or "yyyy-MM-dd,..."), sorted. */
    static List<String> dates(String brodDate) {
        List<String> days = new ArrayList<>();
        if (brodDate == null || brodDate.trim().isEmpty() || "null".equalsIgnoreCase(brodDate)) return days;
        if (brodDate.trim().startsWith("{")) {
            JsonObject years = JsonParser.parseString(brodDate).getAsJsonObject();
            for (String y : years.keySet()) {
                for (String m : years.getAsJsonObject(y).keySet()) {
                    for (JsonElement d : years.getAsJsonObject(y).getAsJsonArray(m)) {
                        days.add(String.format("%s-%02d-%02d", y, Integer.parseInt(m), Integer.parseInt(d.getAsString())));
                    }
                }
            }
        } else {
            for (String d : brodDate.split(",")) if (!d.trim().isEmpty()) days.add(d.trim());
        }
        days.sort(null);
        return days;
    }

    static String day(int daysFromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, Math.max(0, daysFromToday - 1));
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    static JsonObject share(BackendServer s, String title, String content, String image, String kind, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("shareTitle", title);
        o.addProperty("shareContent", content);
        o.addProperty("shareImage", s.imageUrl(image));
        o.addProperty("shareUrl", s.data.get("imageBase").getAsString() + "share/" + kind + "/" + id);
        return o;
    }

    static JsonObject cartRow(BackendServer s, int userId, JsonObject product, String flwType) {
        for (JsonObject row : BackendServer.objects(s.data.getAsJsonArray("carts"))) {
            if (row.get("userId").getAsInt() == userId && str(row, "flwType").equals(flwType)
                    && str(row, "prodId").equals(str(product, "prodId"))) return row;
        }
        return null;
    }

    /** The caller's cart / follow row with this pctId. */
    static JsonObject ownRow(BackendServer s, BackendServer.Call c, String pctId) {
        for (JsonObject row : BackendServer.objects(s.data.getAsJsonArray("carts"))) {
            if (str(row, "pctId").equals(pctId) && row.get("userId").getAsInt() == c.userId()) return row;
        }
        throw new Fail("数据不存在或已删除");
    }

    /** Each type id chosen must match: within one category any of its chosen ids, across categories all. */
    private static boolean matchesTypes(BackendServer s, JsonObject product, List<String> ids) {
        List<String> own = new ArrayList<>();
        for (JsonElement e : product.getAsJsonArray("prodTypeIds")) own.add(e.getAsString());
        for (JsonObject cat : BackendServer.objects(s.data.getAsJsonArray("prodTypes"))) {
            boolean chosen = false, hit = false;
            for (JsonObject t : BackendServer.objects(cat.getAsJsonArray("children"))) {
                if (!ids.contains(str(t, "typeId")) || "1".equals(str(t, "isPrice"))) continue;
                chosen = true;
                hit |= own.contains(str(t, "typeId"));
            }
            if (chosen && !hit) return false;
        }
        return true;
    }

    private static List<JsonObject> matAsks(BackendServer s, String prodId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : BackendServer.objects(s.data.getAsJsonArray("matAsks"))) {
            if (str(m, "bizProId").equals(prodId)) list.add(m);
        }
        return list;
    }

    /** Channels / platforms / columns as {id, name, value, type}. */
    private static JsonArray kinds(BackendServer s, String table, String mediumId, String chanId) {
        JsonArray list = new JsonArray();
        for (JsonObject k : BackendServer.objects(s.data.getAsJsonArray(table))) {
            if (mediumId != null && !mediumId.isEmpty() && k.has("mediumId") && !str(k, "mediumId").equals(mediumId)) continue;
            if (chanId != null && !str(k, "chanId").equals(chanId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(k, "id"));
            o.addProperty("name", str(k, "name"));
            o.addProperty("value", str(k, "id"));
            o.addProperty("type", 0);
            list.add(o);
        }
        return list;
    }

    static BigDecimal decimal(String text) {
        try {
            return text == null || text.trim().isEmpty() ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Yuan as 万 with up to two decimals ("98000" -> "9.8"). */
    static String wan(String yuan) {
        BigDecimal v = decimal(yuan);
        return v == null ? "" : v.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
