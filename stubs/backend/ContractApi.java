/*
 * Backend stand-in (outside service): the contract and payment endpoints — the
 * contract PDF of an order (generated from the order) and its file info, e-mailing it, real-name
 * state, the electronic signing flow, the paper contract's return post, the receiving accounts,
 * payment proofs and the payment record. The e-sign page belongs to an outside service: the
 * stand-in only hands out its sign URL; nothing here signs when it is opened. A paper contract
 * whose return post is submitted takes effect at once (the platform countersigns),
 * the order waits for payment and its instalment plan is created; a payment record is confirmed
 * at once (paid instalment, order partly paid / paid).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import static backend.BackendServer.Fail;
import static backend.BackendServer.Ok;
import static backend.BackendServer.str;

final class ContractApi {
    private static final String PAPER = "402000", ELECTRONIC = "402001";
    /** Contract waiting for the customer's signature: 客户待签, 广告主待签. */
    private static final List<String> TO_SIGN = Arrays.asList("393000", "393006");
    /** Order states in which a payment may be recorded (待支付, 部分支付, 支付失败). */
    private static final List<String> PAYABLE = Arrays.asList("210001", "210002", "210010");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private ContractApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "order/addContSignSaleSingle", true, c ->
                new BackendServer.Raw("application/pdf", contractFile(s, OrderApi.order(s, c, c.p("orderNum")))));

        s.route("GET", "order/orderFileInfoForApp", true, c -> {
            JsonObject order = OrderApi.order(s, c, c.p("orderNum"));
            byte[] pdf = contractFile(s, order);
            JsonObject contract = order.getAsJsonObject("contract");
            JsonObject o = new JsonObject();
            o.addProperty("fileId", str(contract, "contSignFileId"));
            o.addProperty("originalName", str(contract, "contFileName"));
            o.addProperty("isExist", true);
            o.addProperty("fileType", "pdf");
            o.addProperty("fileSize", pdf.length);
            return o;
        });

        s.route("POST", "email/sendEmailByFileId", true, c -> {
            String email = c.p("email").trim();
            if (!EMAIL.matcher(email).matches()) throw new Fail("请填写正确的邮箱格式");
            JsonObject order = null;
            for (JsonObject o : OrderApi.own(s, c)) {
                if (!c.p("fileId").isEmpty() && c.p("fileId").equals(str(o.getAsJsonObject("contract"), "contSignFileId"))) order = o;
            }
            if (order == null) throw new Fail("合同文件不存在");
            JsonObject mail = new JsonObject();
            mail.addProperty("email", email);
            mail.addProperty("fileId", c.p("fileId"));
            mail.addProperty("orderNum", str(order, "orderNum"));
            mail.addProperty("sendTime", BackendServer.now());
            list(s, "sentEmails").add(mail);
            System.out.println("[backend] contract " + c.p("fileId") + " mailed to " + email);
            return new Ok("合同已发送至" + email, "发送成功");
        });

        s.route("GET", "orderContSign/queryAccountRealNameAuth", true, c -> {
            JsonObject cust = c.user.getAsJsonObject("custInfo");
            if (!c.p("uniqueId").equals(str(cust, "custId"))) throw new Fail("客户信息不一致");
            return "1".equals(str(cust, "realAuthStatus")) ? "true" : "false";
        });

        s.route("POST", "orderContSign/custCreatContractSignProcess", true, c -> {
            JsonObject order = OrderApi.order(s, c, c.p("orderId"));
            JsonObject contract = order.getAsJsonObject("contract");
            if (!str(contract, "contSignId").equals(c.p("contSignId"))) throw new Fail("合同不存在");
            if (!ELECTRONIC.equals(str(contract, "contType")) || !ELECTRONIC.equals(c.p("contType"))) throw new Fail("该合同不是电子合同");
            if (!TO_SIGN.contains(str(contract, "contSta")) || !"210000".equals(str(order, "orderSta"))) throw new Fail("合同当前状态不可签署");
            if (!contract.has("custSignFlw")) {
                JsonObject cust = c.user.getAsJsonObject("custInfo");
                String flowId = s.nextId();
                JsonObject flow = new JsonObject();
                flow.addProperty("signFlowId", flowId);
                flow.addProperty("accountId", BackendServer.publicId(c.user));
                flow.addProperty("accountType", str(cust, "custType"));
                flow.addProperty("uniqueId", str(cust, "custId"));
                flow.addProperty("bizNo", str(contract, "contSaleNum"));
                flow.addProperty("flowMsgId", s.nextId());
                flow.addProperty("signUrl", s.baseUrl() + "esign/sign?signFlowId=" + flowId);
                flow.addProperty("crtTime", BackendServer.now());
                flow.addProperty("crtUser", str(c.user, "userName"));
                contract.add("custSignFlw", flow);
                contract.addProperty("signFlowId", flowId);
            }
            JsonObject o = contract.deepCopy();
            o.addProperty("orderId", str(order, "orderNum"));
            o.addProperty("orderNum", str(order, "orderNum"));
            o.addProperty("custId", str(c.user.getAsJsonObject("custInfo"), "custId"));
            o.addProperty("custName", str(order, "custLinkName"));
            return new Ok(o, "签署流程已创建");
        });

        s.route("POST", "orderContSign/signOrderContract", true, c -> {
            JsonObject order = OrderApi.order(s, c, c.p("orderNum"));
            JsonObject contract = order.getAsJsonObject("contract");
            if (!PAPER.equals(str(contract, "contType"))) throw new Fail("该合同不是纸质合同");
            if (!TO_SIGN.contains(str(contract, "contSta")) || !"210000".equals(str(order, "orderSta"))) throw new Fail("合同已提交，请勿重复提交");
            if (!c.p("custCourierNum").trim().matches("\\d+")) throw new Fail("请输入正确的快递单号");
            if (c.p("custAddress").trim().isEmpty()) throw new Fail("请输入您的回邮地址");
            if (c.p("custContacts").trim().isEmpty()) throw new Fail("请输入联系人姓名");
            if (!PHONE.matcher(c.p("custContactsInfo").trim()).matches()) throw new Fail("请输入正确的联系方式");
            for (String k : new String[]{"custAddress", "custContacts", "custContactsInfo", "custCourierNum"}) contract.addProperty(k, c.p(k).trim());
            signed(s, order);
            return new Ok("true", "提交成功");
        });

        s.route("GET", "tranjnl/getFinaccReviUnitByOrderNum", true, c -> {
            JsonObject order = OrderApi.order(s, c, c.p("orderNum"));
            JsonObject o = account(s, str(order, "reviId")).deepCopy();
            o.addProperty("instNum", str(order, "orderNum")); // the payment code the remitter notes
            return o;
        });

        // The receiving unit for a new proof. The app sends no order: the proof form is opened from an order's payment
        // list, so it is the account of the order whose instalments the caller read last, else the default one.
        s.route("GET", "tranjnl/getFinaccReviUnit", true, c -> {
            String paying = str(c.user, "payingOrder");
            JsonObject a = paying.isEmpty() ? s.data.getAsJsonArray("receivingAccounts").get(0).getAsJsonObject()
                    : account(s, str(OrderApi.order(s, c, paying), "reviId"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"reviId", "reviName", "reviAccBank", "reviAccNo", "reviAccBigNo"}) o.addProperty(k, str(a, k));
            return o;
        });

        s.route("GET", "order/getEncImg", true, c -> {
            BackendServer.Raw file = c.p("fileId").isEmpty() ? null : s.uploads.get(c.p("fileId"));
            if (file == null) throw new Fail("文件不存在");
            return file;
        });

        s.route("GET", "order/getAccountTranJnlAttFile", true, c -> {
            List<String> ids = c.query.getOrDefault("tranJnlIds", new ArrayList<>());
            List<String> mine = new ArrayList<>();
            for (JsonObject o : OrderApi.own(s, c)) mine.add(str(o, "orderNum"));
            JsonArray list = new JsonArray();
            for (JsonObject p : BackendServer.objects(list(s, "payProofs"))) {
                if (ids.contains(str(p, "tranJnlId")) && mine.contains(str(p, "orderNum"))) list.add(p.deepCopy());
            }
            return list;
        });

        s.route("POST", "tranjnl/uploadPayRecord", true, c -> {
            JsonObject order = OrderApi.order(s, c, c.p("orderNum"));
            if (!PAYABLE.contains(str(order, "orderSta"))) throw new Fail("订单当前状态不可上传支付凭证");
            JsonObject inst = null;
            for (JsonObject i : BackendServer.objects(order.getAsJsonArray("instalments"))) {
                if (str(i, "orinId").equals(c.p("orinId"))) inst = i;
            }
            if (inst == null) throw new Fail("分期信息不存在");
            if (!"296000".equals(str(inst, "paySta")) && !"296002".equals(str(inst, "paySta"))) throw new Fail("该期款项已支付或正在确认中");
            JsonElement vours = c.body.get("vourList");
            if (vours == null || !vours.isJsonArray() || vours.getAsJsonArray().size() == 0) throw new Fail("请上传支付凭证");
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonElement e : vours.getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject();
                if (!s.uploads.containsKey(str(v, "fileId"))) throw new Fail("支付凭证图片不存在，请重新上传");
                BigDecimal amt = ProductApi.decimal(str(v, "tranAmtVour"));
                if (amt == null || amt.signum() <= 0) throw new Fail("请输入正确的金额");
                if (str(v, "custAccNameVour").trim().isEmpty() || str(v, "custAccNumVour").trim().isEmpty()) throw new Fail("请输入汇款账户信息");
                sum = sum.add(amt);
            }
            BigDecimal due = new BigDecimal(str(inst, "instAmt"));
            if (sum.compareTo(due) != 0) throw new Fail("本次应付金额为" + due.toPlainString() + "，凭证金额合计为" + sum.toPlainString());
            String now = BackendServer.now();
            for (JsonElement e : vours.getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject(), p = new JsonObject();
                for (String k : new String[]{"fileId", "custAccNameVour", "custAccNumVour", "custAccBankName", "tranAmtVour", "tranDateVour", "remarkVour"}) {
                    p.addProperty(k, str(v, k));
                }
                p.addProperty("payBankName", str(v, "custAccBankName"));
                p.addProperty("payTimes", str(v, "tranDateVour"));
                p.addProperty("receAccName", str(v, "receAccNameVour"));
                p.addProperty("receAccNum", str(v, "receAccNumVour"));
                p.addProperty("fileUrl", s.imageUrl(str(v, "fileId")));
                p.addProperty("orderNum", str(order, "orderNum"));
                p.addProperty("orinId", str(inst, "orinId"));
                p.addProperty("tranJnlId", str(inst, "orinId"));
                p.addProperty("instTimes", str(inst, "instTimes"));
                p.addProperty("crtTime", now);
                list(s, "payProofs").add(p);
            }
            inst.addProperty("paySta", "296001");
            inst.addProperty("payAmt", sum.toPlainString());
            inst.addProperty("payTime", now);
            inst.addProperty("custAccNum", c.p("custAccNum"));
            inst.addProperty("payCustName", c.p("custAccName"));
            BigDecimal paid = new BigDecimal(str(order, "orderPayAmtSum")).add(sum);
            order.addProperty("orderPayAmtSum", paid.toPlainString());
            boolean all = true;
            for (JsonObject i : BackendServer.objects(order.getAsJsonArray("instalments"))) all &= "296001".equals(str(i, "paySta"));
            order.addProperty("orderSta", all ? "210003" : "210002");
            MessageApi.send(s, order.get("userId").getAsInt(), "326004", "付款已确认",
                    "订单 " + str(order, "orderNum") + " 第" + str(inst, "instTimes") + "期款项" + sum.toPlainString() + "元已确认到账。");
            return new Ok("true", "提交成功");
        });
    }

    /** The customer signed: the contract takes effect, the order waits for payment, its instalments are created. */
    private static void signed(BackendServer s, JsonObject order) {
        JsonObject contract = order.getAsJsonObject("contract");
        String now = BackendServer.now();
        contract.addProperty("custContSignTime", now);
        contract.addProperty("platContSignTime", now);
        contract.addProperty("contSta", "393001");
        contract.addProperty("uptTime", now);
        order.addProperty("orderSta", "210001");
        if (order.getAsJsonArray("instalments").size() == 0) {
            int n = "137000".equals(str(order, "isInst")) ? Math.max(1, Integer.parseInt("0" + str(order, "instNum"))) : 1;
            BigDecimal total = new BigDecimal(str(order, "orderRealAmt"));
            BigDecimal part = total.divide(BigDecimal.valueOf(n), 2, java.math.RoundingMode.DOWN);
            for (int i = 1; i <= n; i++) {
                BigDecimal amt = i < n ? part : total.subtract(part.multiply(BigDecimal.valueOf(n - 1)));
                JsonObject inst = new JsonObject();
                inst.addProperty("orinId", s.nextId());
                inst.addProperty("instNum", String.valueOf(n));
                inst.addProperty("instTimes", String.valueOf(i));
                inst.addProperty("instAmt", amt.stripTrailingZeros().toPlainString());
                inst.addProperty("startTime", day((i - 1) * 30));
                inst.addProperty("endTime", day((i - 1) * 30 + 7));
                inst.addProperty("paySta", "296000");
                inst.addProperty("payAmt", amt.stripTrailingZeros().toPlainString()); // the amount to pay, as the app reads it
                inst.addProperty("payTime", "");
                order.getAsJsonArray("instalments").add(inst);
            }
        }
        MessageApi.send(s, order.get("userId").getAsInt(), "326005", "合同已生效",
                "订单 " + str(order, "orderNum") + " 的合同已签署生效，请按期完成付款。");
    }

    private static String day(int plus) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, plus);
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    private static JsonObject account(BackendServer s, String reviId) {
        for (JsonObject a : BackendServer.objects(s.data.getAsJsonArray("receivingAccounts"))) {
            if (str(a, "reviId").equals(reviId)) return a;
        }
        throw new Fail("收款账户不存在");
    }

    static JsonArray list(BackendServer s, String name) {
        if (!s.data.has(name)) s.data.add(name, new JsonArray());
        return s.data.getAsJsonArray(name);
    }

    /**
     * The order's contract as a one-page PDF (ASCII text of its numbers, amount and signing
     * state); kept under the contract's file id so it can be mailed.
     */
    private static byte[] contractFile(BackendServer s, JsonObject order) {
        JsonObject contract = order.getAsJsonObject("contract");
        if (str(contract, "contSignFileId").isEmpty()) contract.addProperty("contSignFileId", s.nextId());
        if (str(contract, "contFileName").isEmpty()) contract.addProperty("contFileName", "广告发布合同" + str(contract, "contSaleNum") + ".pdf");
        String[] lines = {"Advertising Contract " + str(contract, "contSaleNum"), "Order " + str(order, "orderNum"),
                "Amount CNY " + str(order, "orderRealAmt"), "Type " + str(contract, "contType") + "  Status " + str(contract, "contSta"),
                "Customer signed " + (str(contract, "custContSignTime").isEmpty() ? "-" : str(contract, "custContSignTime"))};
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 770 Td");
        for (String l : lines) text.append(" (").append(l.replaceAll("[^\\x20-\\x7E]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj 0 -24 Td");
        text.append(" ET");
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n" + start + "\n%%EOF\n");
        byte[] pdf = out.toByteArray();
        s.uploads.put(str(contract, "contSignFileId"), new BackendServer.Raw("application/pdf", pdf));
        return pdf;
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] b = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
