/*
 * Backend stand-in (outside service): the account endpoints — picture captcha, login, SMS / e-mail
 * codes, registration, password reset, legal documents, closing the account,
 * and the code tables these screens read. Passwords arrive as MD5 (login) or AES-encrypted with
 * the key pcuser/getUUIDByUserName handed out (registration, reset); see decrypt().
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static backend.BackendServer.Fail;
import static backend.BackendServer.Ok;
import static backend.BackendServer.str;

final class AccountApi {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private AccountApi() {
    }

    static void register(BackendServer s) {
        s.route("GET", "pcuser/getCaptchaIosInfo", false, c -> {
            String uuid = UUID.randomUUID().toString().replace("-", "");
            JsonObject o = new JsonObject();
            o.addProperty("uuid", uuid);
            o.addProperty("img", Base64.getEncoder().encodeToString(s.captchaPng(s.newCaptcha(uuid))));
            return o;
        });

        s.route("POST", "pcuser/userLogin", false, c -> {
            String loginType = c.p("loginType");
            String account = "1".equals(loginType) ? c.p("phone") : "2".equals(loginType) ? c.p("email") : null;
            if (account == null) throw new Fail("登录方式错误");
            if (!c.p("uuid").isEmpty() || !c.p("code").isEmpty()) s.checkCaptcha(c.p("uuid"), c.p("code"));
            JsonObject user = find(s, "1".equals(loginType) ? "phone" : "email", account);
            if (user == null) throw new Fail("账号不存在");
            if (!str(user, "userPass").equalsIgnoreCase(c.p("userPass"))) throw new Fail("账号或密码错误");
            JsonObject o = new JsonObject();
            o.addProperty("userId", BackendServer.publicId(user));
            o.addProperty("custId", str(user.getAsJsonObject("custInfo"), "custId"));
            for (String k : new String[]{"userName", "nickName", "userPass", "phone", "email", "crtTime"}) {
                o.addProperty(k, str(user, k));
            }
            o.addProperty("salt", "");
            o.addProperty("tel", "");
            o.addProperty("userSta", 0);
            o.addProperty("userType", user.get("userType").getAsInt());
            o.addProperty("token", s.issueToken(user.get("id").getAsInt()));
            o.addProperty("refreshtoken", UUID.randomUUID().toString().replace("-", ""));
            o.add("custInfo", user.getAsJsonObject("custInfo").deepCopy());
            return new Ok(o, "登录成功");
        });

        s.route("GET", "pcuser/getUUIDByUserName", false, c -> {
            if (c.p("userName").isEmpty()) throw new Fail("请输入账号");
            String key = UUID.randomUUID().toString().replace("-", "");
            s.keys.put(c.p("userName"), key);
            JsonObject o = new JsonObject();
            o.addProperty("uuId", key);
            o.addProperty("iv", key.substring(16));
            return o;
        });

        // Registration, step 1: SMS code to a new phone number, then its check.
        s.route("GET", "pcuser/getLoginAuthCode", false, c -> {
            s.checkCaptcha(c.p("uuid"), c.p("code"));
            String phone = phone(c.p("phone"));
            if (find(s, "phone", phone) != null) throw new Fail("该手机号已注册");
            return new Ok(s.sendCode(phone, "register"), "验证码已发送");
        });
        s.route("POST", "pcuser/checkUser", false, c -> {
            String phone = phone(c.p("phone"));
            if (find(s, "phone", phone) != null) throw new Fail("该手机号已注册");
            s.checkCode(c.p("authId"), phone, "register", c.p("authCode"), "短信验证码错误");
            return new Ok("true", "验证成功");
        });
        s.route("GET", "pcuser/getLoginAuthCodeByMail", false, c -> {
            String mail = email(c.p("mail"));
            if (find(s, "email", mail) != null) throw new Fail("该邮箱已注册");
            return new Ok(s.sendCode(mail, "register-mail"), "验证码已发送至邮箱");
        });

        // Registration, step 2: the form.
        s.route("POST", "pcuser/insertAppUser", false, c -> {
            String userType = c.p("userType");
            if (!Arrays.asList("213001", "213002", "213003").contains(userType)) throw new Fail("用户类型错误");
            String phone = phone(c.p("userName"));
            if (find(s, "phone", phone) != null) throw new Fail("该手机号已注册");
            String mail = c.p("email");
            if (!userType.equals("213001") || !mail.isEmpty()) {
                email(mail);
                if (find(s, "email", mail) != null) throw new Fail("该邮箱已注册");
                s.checkCode(c.p("emailAuthCodeId"), mail, "register-mail", c.p("emailAuthCode"), "邮箱验证码错误");
            }
            if (!userType.equals("213001") && c.p("custName").isEmpty()) throw new Fail("请输入公司名称");
            if (c.p("nickName").isEmpty()) throw new Fail("请输入名字");
            String password = decrypt(s, phone, c.p("userPass"));
            if (!password.equals(decrypt(s, phone, c.p("userResetPass")))) throw new Fail("两次输入的密码不一致");
            checkPassword(password);
            JsonArray users = s.data.getAsJsonArray("users");
            int id = 0;
            for (JsonElement e : users) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            id++;
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("userName", phone);
            user.addProperty("phone", phone);
            user.addProperty("email", mail);
            user.addProperty("nickName", c.p("nickName"));
            user.addProperty("userType", Integer.parseInt(userType));
            user.addProperty("crtTime", BackendServer.now());
            user.addProperty("userPass", BackendServer.md5(password));
            JsonObject cust = new JsonObject();
            cust.addProperty("custId", String.valueOf(id + 1000));
            cust.addProperty("custNo", "KH" + BackendServer.today("yyyyMM") + String.format("%04d", id % 10000));
            cust.addProperty("custName", c.p("custName"));
            cust.addProperty("custType", userType);
            cust.addProperty("induId", c.p("induId"));
            cust.addProperty("induName", label(s, "412", c.p("induId")));
            cust.addProperty("custArea", c.p("custArea"));
            cust.addProperty("custAreaName", label(s, "413", c.p("custArea")));
            cust.addProperty("authSta", "178000");
            cust.addProperty("repeatStatus", "0");
            cust.addProperty("rejectRes", "");
            cust.addProperty("realAuthStatus", "0");
            cust.addProperty("isPayDeposit", "0");
            user.add("custInfo", cust);
            users.add(user);
            return new Ok(null, "注册成功");
        });

        // Password reset by phone or e-mail.
        s.route("GET", "pcuser/getChangePwdAuthCode", false, c -> {
            s.checkCaptcha(c.p("uuid"), c.p("code"));
            String phone = phone(c.p("phone"));
            if (find(s, "phone", phone) == null) throw new Fail("该手机号未注册");
            return new Ok(s.sendCode(phone, "reset"), "验证码已发送");
        });
        s.route("GET", "pcuser/getMailChangePwdAuthCode", false, c -> {
            s.checkCaptcha(c.p("uuid"), c.p("code"));
            String mail = email(c.p("email"));
            if (find(s, "email", mail) == null) throw new Fail("该邮箱未注册");
            return new Ok(s.sendCode(mail, "reset-mail"), "验证码已发送至邮箱");
        });
        s.route("POST", "pcuser/resetPasswdByPhone", false, c -> {
            String phone = phone(c.p("phone"));
            JsonObject user = find(s, "phone", phone);
            if (user == null) throw new Fail("该手机号未注册");
            s.checkCode(c.p("authId"), phone, "reset", c.p("authCode"), "短信验证码错误");
            return resetPassword(s, user, decrypt(s, phone, c.p("newPwd")));
        });
        s.route("POST", "pcuser/resetPasswdByMail", false, c -> {
            String mail = email(c.p("email"));
            JsonObject user = find(s, "email", mail);
            if (user == null) throw new Fail("该邮箱未注册");
            String name = c.p("custName");
            if (!name.isEmpty() && !name.equals(str(user.getAsJsonObject("custInfo"), "custName")) && !name.equals(str(user, "nickName"))) {
                throw new Fail("公司名称与账号不匹配");
            }
            s.checkCode(c.p("authId"), mail, "reset-mail", c.p("authCode"), "邮箱验证码错误");
            String password = decrypt(s, mail, c.p("newPwd"));
            if (!password.equals(decrypt(s, mail, c.p("reNewPwd")))) throw new Fail("两次输入的密码不一致");
            return resetPassword(s, user, password);
        });

        // Legal documents and other pages by id.
        s.route("GET", "client/articl/getArticleByPageId", false, c -> {
            JsonElement page = s.data.getAsJsonObject("pages").get(c.p("pageId"));
            if (page == null) throw new Fail("文章不存在");
            return page;
        });

        // Code tables: industries 412, regions 413, ... (comma-separated codes give one list).
        s.route("POST", "param/api/param/listTypeCode/*", false, c -> {
            JsonArray list = new JsonArray();
            for (String code : c.rest.split(",")) {
                JsonArray part = s.data.getAsJsonObject("params").getAsJsonArray(code.trim());
                if (part != null) list.addAll(part);
            }
            return list;
        });
        s.route("POST", "param/api/param/getListLabelByListCode/*", false, c -> {
            JsonArray list = new JsonArray();
            for (String table : s.data.getAsJsonObject("params").keySet()) {
                for (JsonElement e : s.data.getAsJsonObject("params").getAsJsonArray(table)) {
                    if (str(e.getAsJsonObject(), "listCode").equals(c.rest)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("listCode", c.rest);
                        o.addProperty("listLabel", str(e.getAsJsonObject(), "listLabel"));
                        list.add(o);
                    }
                }
            }
            return list;
        });

        // Closing the account: the caller's details, the application template, the signed upload, the request.
        s.route("GET", "userChangeRecord/initAddRecord", true, c -> {
            JsonObject o = new JsonObject();
            JsonObject cust = c.user.getAsJsonObject("custInfo");
            o.addProperty("custName", str(cust, "custName").isEmpty() ? str(c.user, "nickName") : str(cust, "custName"));
            o.addProperty("custType", str(cust, "custType"));
            o.addProperty("email", str(c.user, "email"));
            o.addProperty("phone", str(c.user, "phone"));
            return o;
        });
        s.route("GET", "userChangeRecord/getUserChangeFileApp", true, c -> {
            String path = s.data.get("logoutTemplate").getAsString();
            return new BackendServer.Raw(BackendServer.contentType(path), Files.readAllBytes(s.dataDir.resolve(path)));
        });
        s.route("POST", "tranjnl/uploadImgReturnFilesEnc", true, c -> {
            List<String> names = new ArrayList<>();
            List<BackendServer.Raw> files = c.parts("files", names);
            if (files.isEmpty()) throw new Fail("请选择上传的文件");
            JsonArray list = new JsonArray();
            for (int i = 0; i < files.size(); i++) {
                String fileId = s.nextId();
                String name = names.get(i);
                String path = "upload/" + fileId + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                s.uploads.put(path, files.get(i));
                s.uploads.put(fileId, files.get(i));
                JsonObject o = new JsonObject();
                o.addProperty("fileId", fileId);
                o.addProperty("filePath", s.imageUrl(path));
                o.addProperty("fileName", name);
                list.add(o);
            }
            return list;
        });
        s.route("POST", "userChangeRecord/removeUserRecord", true, c -> {
            if (c.p("changeFileId").isEmpty() || !s.uploads.containsKey(c.p("changeFileId"))) throw new Fail("请上传注销申请书");
            if (!"497002".equals(c.p("changeType"))) throw new Fail("变更类型错误");
            if (!c.p("phone").equals(str(c.user, "phone"))) throw new Fail("申请信息与当前账号不一致");
            JsonObject record = new JsonObject();
            record.addProperty("recordId", s.nextId());
            record.addProperty("userId", c.userId());
            record.addProperty("changeType", c.p("changeType"));
            record.addProperty("changeFileId", c.p("changeFileId"));
            record.addProperty("crtTime", BackendServer.now());
            if (!s.data.has("changeRecords")) s.data.add("changeRecords", new JsonArray());
            s.data.getAsJsonArray("changeRecords").add(record);
            c.user.addProperty("closed", true);
            s.tokens.values().removeIf(id -> id == c.userId());
            return new Ok(null, "注销成功");
        });
    }

    private static JsonObject find(BackendServer s, String field, String value) {
        if (value.isEmpty()) return null;
        for (JsonObject u : BackendServer.objects(s.data.getAsJsonArray("users"))) {
            if (!u.has("closed") && str(u, field).equalsIgnoreCase(value)) return u;
        }
        return null;
    }

    private static String phone(String phone) {
        if (!PHONE.matcher(phone).matches()) throw new Fail("请输入正确的手机号");
        return phone;
    }

    private static String email(String mail) {
        if (!EMAIL.matcher(mail).matches()) throw new Fail("请输入正确的邮箱");
        return mail;
    }

    private static String label(BackendServer s, String table, String code) {
        JsonArray list = s.data.getAsJsonObject("params").getAsJsonArray(table);
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "listCode").equals(code)) return str(o, "listLabel");
            if (o.has("children")) {
                for (JsonElement child : o.getAsJsonArray("children")) {
                    if (str(child.getAsJsonObject(), "listCode").equals(code)) return str(child.getAsJsonObject(), "listLabel");
                }
            }
        }
        return "";
    }

    /** 8-16 characters, at least two of upper case, lower case, digits and other characters. */
    private static void checkPassword(String password) {
        int kinds = 0;
        for (String re : new String[]{".*[A-Z].*", ".*[a-z].*", ".*\\d.*", ".*[^A-Za-z0-9].*"}) {
            if (password.matches(re)) kinds++;
        }
        if (password.length() < 8 || password.length() > 16 || kinds < 2) {
            throw new Fail("密码为8-16位大写字母、小写字母、数字及特殊字符中至少两种组合");
        }
    }

    private static Ok resetPassword(BackendServer s, JsonObject user, String password) {
        checkPassword(password);
        user.addProperty("userPass", BackendServer.md5(password));
        s.tokens.values().removeIf(id -> id == user.get("id").getAsInt());
        return new Ok("true", "密码重置成功，请重新登录");
    }

    /**
     * Reverses the app's AesUtils.encrypt(plain, uuId): AES/ECB/PKCS5Padding, key = the first 16
     * bytes of the uuId's UTF-8 (zero bytes when shorter), standard Base64 text. The uuId is the
     * one handed out for this user name.
     */
    static String decrypt(BackendServer s, String userName, String cipherText) {
        String key = s.keys.get(userName);
        if (key == null) throw new Fail("密钥已失效，请重试");
        try {
            byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail("密码解密失败");
        }
    }
}
