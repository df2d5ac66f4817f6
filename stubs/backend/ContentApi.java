/*
 * Backend stand-in (outside service): the home feed and the articles — navigation,
 * regions (banner, news, product plates; the caller's followed products; its newest order waiting
 * for signing or payment), the article list, title suggestions, detail and share data.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.BackendServer.Fail;
import static backend.BackendServer.str;

final class ContentApi {
    private static final List<String> PENDING = Arrays.asList("210000", "210001", "210002");

    private ContentApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "indexCms/getAppIndexData", false, c -> {
            JsonObject home = new JsonObject();
            JsonArray navig = new JsonArray();
            for (JsonObject n : BackendServer.objects(s.data.getAsJsonArray("homeNavig"))) navig.add(n.deepCopy());
            home.add("cmsNavigResponseTop", navig);
            JsonArray regions = new JsonArray();
            for (JsonObject r : BackendServer.objects(s.data.getAsJsonArray("homeRegions"))) regions.add(region(s, r));
            if (c.user != null) {
                JsonObject followed = new JsonObject();
                followed.addProperty("regionId", 0);
                followed.addProperty("regionName", "我的关注");
                followed.addProperty("prodInfoResponseType", ProductApi.FOLLOW);
                JsonArray list = new JsonArray();
                for (JsonObject row : BackendServer.objects(s.data.getAsJsonArray("carts"))) {
                    if (row.get("userId").getAsInt() != c.userId() || !ProductApi.FOLLOW.equals(str(row, "flwType"))) continue;
                    JsonObject p = StartupApi.product(s, str(row, "prodId"));
                    if (p != null) list.add(ProductApi.view(s, p));
                }
                followed.add("prodInfoResponselist", list);
                regions.add(followed);
                List<JsonObject> pending = new ArrayList<>();
                for (JsonObject o : OrderApi.own(s, c)) if (PENDING.contains(str(o, "orderSta"))) pending.add(OrderApi.row(s, o));
                BackendServer.newestFirst(pending, "crtTime");
                if (!pending.isEmpty()) home.add("prodOrderPageForOrderResponse", BackendServer.page(pending, 1, 10));
            }
            home.add("indexRegionResp", regions);
            home.add("prodInfoResponses", new JsonArray());
            home.add("orderByCustResponseslist", new JsonArray());
            return home;
        });

        s.route("POST", "client/articl/getAppArticleList", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : articles(s, c)) list.add(article(s, a));
            return list;
        });
        s.route("POST", "client/articl/getAppArticleTitleList", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : articles(s, c)) {
                JsonObject o = new JsonObject();
                o.addProperty("articleId", str(a, "articleId"));
                o.addProperty("appTitle", str(a, "appTitle"));
                list.add(o);
            }
            return list;
        });

        s.route("GET", "client/articl/getArticleById", false, c -> {
            JsonObject a = find(s, c.p("articleId"));
            int views = a.has("views") ? a.get("views").getAsInt() : 0;
            a.addProperty("views", views + 1);
            JsonObject o = article(s, a);
            o.add("prodShareResp", ProductApi.share(s, str(a, "appTitle"), str(a, "introduction"), str(a, "appImage"), "article", str(a, "articleId")));
            return o;
        });
        s.route("GET", "client/prodshare/articlShareById/*", false, c -> {
            JsonObject a = find(s, c.rest);
            return ProductApi.share(s, str(a, "appTitle"), str(a, "introduction"), str(a, "appImage"), "article", str(a, "articleId"));
        });
    }

    /** A home region with its one plate of contents (articles, products or banner pictures). */
    private static JsonObject region(BackendServer s, JsonObject r) {
        JsonObject region = new JsonObject();
        region.addProperty("regionId", r.get("regionId").getAsInt());
        region.addProperty("regionName", str(r, "regionName"));
        region.addProperty("prodInfoResponseType", "");
        JsonObject plate = new JsonObject();
        plate.addProperty("templateId", str(r, "templateId"));
        plate.addProperty("plateName", str(r, "regionName"));
        plate.addProperty("plateIsShowState", "244001");
        plate.addProperty("isAll", str(r, "isAll"));
        plate.addProperty("typeIds", str(r, "typeIds"));
        JsonArray contents = new JsonArray();
        for (JsonObject item : BackendServer.objects(r.getAsJsonArray("contents"))) {
            if ("article".equals(str(item, "linkType"))) {
                List<JsonObject> all = BackendServer.objects(s.data.getAsJsonArray("articles"));
                BackendServer.newestFirst(all, "pubTime");
                for (JsonObject a : all.subList(0, Math.min(3, all.size()))) {
                    JsonObject content = content(contents.size(), "article", str(a, "articleId"), str(a, "appTitle"), r);
                    content.add("article", article(s, a));
                    contents.add(content);
                }
                continue;
            }
            JsonObject p = StartupApi.product(s, str(item, "linkId"));
            if (p == null || !"1".equals(str(p, "marketable"))) continue;
            JsonObject content = content(contents.size(), "product", str(p, "prodId"), str(p, "appName"), r);
            JsonObject product = ProductApi.view(s, p);
            product.addProperty("id", str(p, "prodId"));
            product.addProperty("contentId", str(p, "prodId"));
            JsonArray offerNames = new JsonArray();
            JsonObject names = new JsonObject();
            names.addProperty("offerNames", str(product, "offerNames"));
            offerNames.add(names);
            product.add("prodOfferResponses", offerNames);
            content.add("product", product);
            if (!str(item, "showImage").isEmpty()) { // a banner picture, opening nothing
                JsonObject picture = new JsonObject();
                picture.addProperty("contId", Integer.parseInt(str(p, "prodId")));
                picture.addProperty("contName", str(p, "appName"));
                picture.addProperty("image", s.imageUrl(str(item, "showImage")));
                picture.addProperty("link", "");
                picture.addProperty("state", 1);
                picture.addProperty("type", 1);
                JsonObject resources = new JsonObject();
                resources.addProperty("resId", Integer.parseInt(str(p, "prodId")));
                resources.addProperty("resName", str(p, "appName"));
                resources.addProperty("image", s.imageUrl(str(item, "showImage")));
                JsonArray pictures = new JsonArray();
                pictures.add(picture);
                resources.add("resourcesContents", pictures);
                content.add("resources", resources);
                content.addProperty("showImage", s.imageUrl(str(item, "showImage")));
            }
            contents.add(content);
        }
        plate.add("plateContents", contents);
        JsonArray plates = new JsonArray();
        plates.add(plate);
        region.add("plates", plates);
        region.add("prodInfoResponselist", new JsonArray());
        return region;
    }

    private static JsonObject content(int pos, String linkType, String linkId, String name, JsonObject region) {
        JsonObject o = new JsonObject();
        o.addProperty("contentId", Integer.parseInt(linkId));
        o.addProperty("contentPos", pos + 1);
        o.addProperty("linkId", Integer.parseInt(linkId));
        o.addProperty("linkName", name);
        o.addProperty("linkType", linkType);
        o.addProperty("linkUrl", "");
        o.addProperty("showImage", ""); // the app calls toString() on it
        o.addProperty("showName", name);
        o.addProperty("showNumber", "");
        o.addProperty("residenceTime", region.has("residenceTime") ? str(region, "residenceTime") : "5");
        return o;
    }

    /**
     * Articles shown in the app (terminal 2) matching title, newest first, one page; the chosen ones
     * (isChoicest 1) whatever the title, as the app shows them when a search finds nothing.
     */
    private static List<JsonObject> articles(BackendServer s, BackendServer.Call c) {
        String title = "1".equals(c.p("isChoicest")) ? "" : c.p("title").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : BackendServer.objects(s.data.getAsJsonArray("articles"))) {
            if (!title.isEmpty() && !str(a, "appTitle").contains(title)) continue;
            if ("1".equals(c.p("isChoicest")) && !"1".equals(str(a, "isChoicest"))) continue;
            rows.add(a);
        }
        BackendServer.newestFirst(rows, "pubTime");
        List<JsonObject> page = new ArrayList<>();
        for (JsonElement e : BackendServer.page(rows, c.num("pageIndex", 1), c.num("pageSize", 10)).getAsJsonArray("list")) {
            page.add(e.getAsJsonObject());
        }
        return page;
    }

    private static JsonObject article(BackendServer s, JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("appImage", s.imageUrl(str(a, "appImage")));
        o.addProperty("crtTime", str(a, "pubTime"));
        if (!o.has("views")) o.addProperty("views", 0);
        return o;
    }

    private static JsonObject find(BackendServer s, String articleId) {
        for (JsonObject a : BackendServer.objects(s.data.getAsJsonArray("articles"))) {
            if (str(a, "articleId").equals(articleId)) return a;
        }
        throw new Fail("文章不存在");
    }
}
