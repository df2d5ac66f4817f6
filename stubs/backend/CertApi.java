/*
 * Backend stand-in (outside service): the certification endpoints — code lists, the
 * qualification file upload, the advertiser / agency / agent submissions (the stand-in reviews at
 * once: the caller's custInfo.authSta changes, which getAuthStates and the next login report), the
 * agent's info and the exam sign-up. The exam itself runs at the outside exam system.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.Fail;
import static backend.BackendServer.Ok;
import static backend.BackendServer.str;

final class CertApi {
    private static final String ADVERTISER = "213002", AGENCY = "213003", AGENT = "213001";
    /** Agent: data approved, exam not passed yet / not examined. */
    private static final String EXAM_DUE = "178008", NOT_EXAMINED = "178009";

    private CertApi() {
    }

    static void register(BackendServer s) {
        // Code lists by type code: 176 certificate types, 291 industries, 326 message kinds, 338 durations, ...
        s.route("POST", "param/listMessageTypeCode/*", false, c -> {
            JsonArray list = new JsonArray();
            for (String code : c.rest.split(",")) {
                JsonArray part = s.data.getAsJsonObject("params").getAsJsonArray(code.trim());
                if (part == null) continue;
                for (JsonElement e : part) {
                    JsonObject o = new JsonObject();
                    o.addProperty("listCode", str(e.getAsJsonObject(), "listCode"));
                    o.addProperty("listLabel", str(e.getAsJsonObject(), "listLabel"));
                    list.add(o);
                }
            }
            return list;
        });

        s.route("POST", "tranjnl/uploadReturnFiles", true, c -> {
            List<String> names = new ArrayList<>();
            List<BackendServer.Raw> files = c.parts("files", names);
            if (files.isEmpty()) throw new Fail("请选择上传的文件");
            JsonArray list = new JsonArray();
            for (int i = 0; i < files.size(); i++) {
                String fileId = s.nextId(), name = names.get(i);
                String path = "upload/" + fileId + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                s.uploads.put(path, files.get(i));
                s.uploads.put(fileId, files.get(i));
                JsonObject o = new JsonObject();
                o.addProperty("fileId", fileId);
                o.addProperty("filePath", s.imageUrl(path));
                o.addProperty("fileName", name);
                list.add(o);
            }
            return new Ok(list, "上传成功");
        });

        s.route("POST", "qualifycertify/matAdvertiseAdd", true, c -> {
            JsonObject cust = open(c, ADVERTISER, "仅广告主可提交企业认证");
            require(c, "advertisersName", "请输入企业全称", "legalRepresentative", "请输入法人名称",
                    "legalRepresentativeId", "请输入证件号", "registeredCapital", "请输入注册资本", "email", "请输入电子邮件",
                    "statisticalAttributionArea", "请输入统计归属区域", "contactPerson", "请输入联系人",
                    "contactPersonPhone", "请输入联系电话", "businessScope", "请输入营业范围", "responsibleName", "请输入责任人",
                    "industry", "请选择统计行业", "economicComponent", "请选择经济成分", "currencyType", "请选择货币类型",
                    "certificateType", "请选择证件类型");
            files(s, c, 2, "请上传营业执照和企业信息公示表");
            cust.addProperty("custName", c.p("advertisersName"));
            cust.addProperty("industry", c.p("industry"));
            approve(c, cust, "178001");
            return new Ok("true", "认证资料已提交");
        });

        s.route("POST", "qualifycertify/matAgencyAdd", true, c -> {
            JsonObject cust = open(c, AGENCY, "仅代理商可提交代理商认证");
            require(c, "agencyName", "请输入企业全称", "legalRepresentative", "请输入法人名称", "industry", "请选择证件类型",
                    "legalRepresentativeId", "请输入证件号", "contactPerson", "请输入联系人", "contactPersonPhone", "请输入联系电话");
            files(s, c, 2, "请上传营业执照和企业信息公示表");
            cust.addProperty("custName", c.p("agencyName"));
            if (str(cust, "agentNo").isEmpty()) cust.addProperty("agentNo", "DL" + BackendServer.today("yyyy") + s.nextId());
            approve(c, cust, "178001");
            return new Ok("true", "认证资料已提交");
        });

        s.route("POST", "qualifycertify/matAgentAdd", true, c -> {
            JsonObject cust = open(c, AGENT, "仅代理人可提交代理人认证");
            require(c, "custName", "请输入姓名", "phone", "请输入手机号", "legalIdno", "请输入身份证号");
            if (!c.p("phone").equals(str(c.user, "phone"))) throw new Fail("手机号须为当前登录账号");
            if (!c.p("legalIdno").matches("^\\d{17}[\\dXx]$")) throw new Fail("请输入正确的身份证号");
            files(s, c, 2, "请上传身份证人像面和国徽面");
            cust.addProperty("custName", c.p("custName"));
            cust.addProperty("legalIdno", c.p("legalIdno"));
            cust.addProperty("realAuthStatus", "1");
            if (str(cust, "agentNo").isEmpty()) cust.addProperty("agentNo", "AG" + BackendServer.today("yyyyMM") + s.nextId());
            approve(c, cust, EXAM_DUE);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"custId", "custNo", "custName", "custType", "authSta", "legalIdno", "induId", "induName",
                    "isPayDeposit", "custArea", "custAreaName"}) {
                o.addProperty(k, str(cust, k));
            }
            o.addProperty("legalName", str(cust, "custName"));
            return new Ok(o, "认证资料已提交");
        });

        s.route("GET", "qualifycertify/selectAgentInfo", true, c -> {
            JsonObject cust = c.user.getAsJsonObject("custInfo");
            if (!AGENT.equals(str(cust, "custType"))) throw new Fail("当前账号不是代理人");
            JsonObject o = new JsonObject();
            o.addProperty("agentNo", str(cust, "agentNo"));
            o.addProperty("authRes", str(cust, "authSta"));
            for (String k : new String[]{"realAuthStatus", "rejectRes", "repeatStatus"}) o.addProperty(k, str(cust, k));
            return o;
        });

        // Exam sign-up is open (1) once the agent's data is approved and the exam not yet passed.
        s.route("GET", "exam/ifEnableSubscribe", true, c -> examDue(c) ? 1 : 0);
        s.route("GET", "exam/subscribeExam", true, c -> {
            if (!examDue(c)) throw new Fail("当前认证状态不可报名考试");
            JsonObject cust = c.user.getAsJsonObject("custInfo");
            cust.addProperty("examSubscribeTime", BackendServer.now());
            return new Ok(1, "报名成功");
        });
    }

    /** The caller's custInfo, when its user type may submit and it is not certified yet. */
    private static JsonObject open(BackendServer.Call c, String custType, String wrongType) {
        JsonObject cust = c.user.getAsJsonObject("custInfo");
        if (!custType.equals(str(cust, "custType"))) throw new Fail(wrongType);
        if (StartupApi.certified(c.user)) throw new Fail("您已完成认证，无需重复提交");
        return cust;
    }

    private static void require(BackendServer.Call c, String... fieldsAndMessages) {
        for (int i = 0; i < fieldsAndMessages.length; i += 2) {
            if (c.p(fieldsAndMessages[i]).trim().isEmpty()) throw new Fail(fieldsAndMessages[i + 1]);
        }
    }

    /** fileInfoList [{adFileId}] must name at least count files uploaded before. */
    private static void files(BackendServer s, BackendServer.Call c, int count, String msg) {
        JsonElement list = c.body.get("fileInfoList");
        int found = 0;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonObject() && s.uploads.containsKey(str(e.getAsJsonObject(), "adFileId"))) found++;
            }
        }
        if (found < count) throw new Fail(msg);
    }

    private static void approve(BackendServer.Call c, JsonObject cust, String authSta) {
        boolean again = "178007".equals(str(cust, "authSta"));
        cust.addProperty("authSta", authSta);
        cust.addProperty("repeatStatus", again ? "1" : "0");
        cust.addProperty("rejectRes", "");
        cust.addProperty("authTime", BackendServer.now());
    }

    private static boolean examDue(BackendServer.Call c) {
        String sta = str(c.user.getAsJsonObject("custInfo"), "authSta");
        return EXAM_DUE.equals(sta) || NOT_EXAMINED.equals(sta);
    }
}
