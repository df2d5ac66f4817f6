/*
 * Stand-in for two outside services of individual agent certification, served by the backend
 * stand-in under its own address: the e签宝 (e-sign) open API the real-name / face check goes to
 * (system property esign.url, read by AgentCertificationActivity / AgentCertificationPresenter), and
 * the exam system's examinee registration (system property exam.url, read by
 * AgentCertificationPresenter.examRegis). Answers in e签宝's envelope {code, message, data}; code 0 is
 * success, 53000000 "account exists". The face page itself is a plain page that stands for a passed check.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static backend.BackendServer.str;

final class ESignApi {
    static final String ESIGN = "esignapi/", EXAM = "examsys/";

    private ESignApi() {
    }

    static void register(BackendServer s) {
        // thirdPartyUserId -> account {accountId, name, idNumber, mobile}
        Map<String, JsonObject> accounts = new ConcurrentHashMap<>();

        // Any caller gets a fresh token here, without the app id and secret that the e签宝 token
        // call checks, and no route in this file reads the token back.
        s.route("GET", ESIGN + "v1/oauth2/access_token", false, c -> {
            JsonObject o = new JsonObject();
            o.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("expiresIn", String.valueOf(System.currentTimeMillis() + 7200000L));
            o.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
            return answer(s, 0, "成功", o);
        });

        s.route("POST", ESIGN + "v1/accounts/createByThirdPartyUserId", false, c -> {
            String id = c.p("thirdPartyUserId");
            if (id.isEmpty() || c.p("name").isEmpty() || c.p("idNumber").isEmpty()) return answer(s, 1, "参数错误", null);
            JsonObject account = accounts.get(id);
            boolean exists = account != null;
            if (!exists) {
                account = new JsonObject();
                account.addProperty("accountId", UUID.randomUUID().toString().replace("-", ""));
                accounts.put(id, account);
                fill(c, account);
            }
            JsonObject o = new JsonObject();
            o.addProperty("accountId", str(account, "accountId"));
            return exists ? answer(s, 53000000, "账号已存在", o) : answer(s, 0, "成功", o);
        });

        s.route("PUT", ESIGN + "v1/accounts/*", false, c -> {
            JsonObject account = byId(accounts, c.rest);
            if (account == null) return answer(s, 1, "账号不存在", null);
            fill(c, account);
            JsonObject o = new JsonObject();
            o.addProperty("accountId", str(account, "accountId"));
            return answer(s, 0, "成功", o);
        });

        s.route("POST", ESIGN + "v2/identity/auth/web/indivAuthUrl", false, c -> {
            JsonObject account = byId(accounts, c.p("accountId"));
            if (account == null) return answer(s, 1, "账号不存在", null);
            String flowId = s.nextId();
            account.addProperty("flowId", flowId);
            JsonObject o = new JsonObject();
            o.addProperty("flowId", flowId);
            o.addProperty("url", s.baseUrl() + ESIGN + "face?flowId=" + flowId);
            return answer(s, 0, "成功", o);
        });

        s.route("GET", ESIGN + "face", false, c -> new BackendServer.Raw("text/html;charset=utf-8",
                "<html><body>刷脸认证（替身）：认证通过</body></html>".getBytes(StandardCharsets.UTF_8)));

        // c.rest is "{accountId}/identityDetail": the check passes when name and id number match the account.
        s.route("POST", ESIGN + "v2/identity/auth/api/individual/*", false, c -> {
            JsonObject account = byId(accounts, c.rest.split("/")[0]);
            if (account == null || str(account, "flowId").isEmpty()) return answer(s, 1, "未完成刷脸认证", null);
            if (!c.p("name").equals(str(account, "name")) || !c.p("idNo").equals(str(account, "idNumber"))) {
                return answer(s, 1, "姓名与身份证号不一致", null);
            }
            JsonObject o = new JsonObject();
            o.addProperty("flowId", str(account, "flowId"));
            return answer(s, 0, "成功", o);
        });

        s.route("POST", EXAM + "api/examinee/register", false, c ->
                c.p("agentUserId").isEmpty() ? answer(s, 1, "缺少考生编号", null) : answer(s, 0, "成功", null));
    }

    private static void fill(BackendServer.Call c, JsonObject account) {
        for (String k : new String[]{"name", "idNumber", "mobile"}) {
            if (!c.p(k).isEmpty()) account.addProperty(k, c.p(k));
        }
    }

    private static JsonObject byId(Map<String, JsonObject> accounts, String accountId) {
        for (JsonObject a : accounts.values()) {
            if (str(a, "accountId").equals(accountId)) return a;
        }
        return null;
    }

    private static BackendServer.Raw answer(BackendServer s, long code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? null : s.gson.toJsonTree(data));
        return new BackendServer.Raw("application/json;charset=utf-8", s.gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
