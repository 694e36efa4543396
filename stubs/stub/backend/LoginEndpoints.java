/*
 * Registers the account handlers on the server, and they all read and change shared state:
 * server.data's sms object (one pending five-digit code per phone, removed by a matching
 * checkCode), its users array and last_uid counter, and the usersByToken map that signIn fills.
 * Any call that checks a code works only after user/sendcode, or change-phone-step1, has stored a
 * code for that same phone. change-phone works only after change-phone-step2 has set
 * phone_verified on the user. Changing the phone or cancelling the account drops every token
 * mapped to that user object, and one-key-login always fails with 1006.
 */
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

/**
 * Stands in for the backend's account endpoints: SMS codes (user/sendcode, each code kept for its
 * phone until used; stub/sms reads a phone's last message, standing in for the phone's inbox),
 * sign-in by SMS code (a new phone registers) or password, the IM sig, the user's info, password,
 * nickname, avatar and phone, logout and account cancellation. Users are the data file's "users"
 * (login.json) and those that register; a sign-in gives a token (BackendServer.usersByToken).
 */
final class LoginEndpoints {

    private static final Random RANDOM = new Random();

    static void register(BackendServer server) throws IOException {
        server.merge("login.json");
        if (!server.data.has("sms")) {
            server.data.add("sms", new JsonObject());
        }

        server.endpoints.put("user/sendcode", call -> {
            String phone = phone(call.param("phone", ""));
            String code = String.valueOf(10000 + RANDOM.nextInt(90000));
            server.data.getAsJsonObject("sms").addProperty(phone, code);
            System.out.println("backend: sms to " + phone + ": 验证码 " + code);
            return new JsonObject();
        });
        server.endpoints.put("stub/sms", call -> {
            JsonObject message = new JsonObject();
            message.addProperty("phone", call.param("phone", ""));
            message.add("code", server.data.getAsJsonObject("sms").get(call.param("phone", "")));
            return message;
        });

        server.endpoints.put("app/user/login", call -> {
            String phone = phone(call.param("phone", ""));
            checkCode(server, phone, call.param("code", ""));
            JsonObject user = byPhone(server, phone);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("uid", nextUid(server));
                user.addProperty("phone", phone);
                user.addProperty("nickname", phone);
                user.addProperty("head_url", "");
                user.addProperty("entry_type", call.intParam("entry_type", 0));
                server.array("users").add(user);
            }
            return signIn(server, user);
        });
        server.endpoints.put("app/user/one-key-login", call -> {
            throw new BackendServer.Failure(1006, "一键登录不可用，请使用验证码登录");
        });
        server.endpoints.put("app/user/pwd-login", call -> {
            JsonObject user = byPhone(server, phone(call.param("phone", "")));
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(call.param("password", ""))) {
                throw new BackendServer.Failure(1010, "手机号或密码错误");
            }
            return signIn(server, user);
        });
        server.endpoints.put("app/user/bind-session", call -> {
            call.requireUser().addProperty("session_key", call.param("session_key", ""));
            return new JsonObject();
        });
        server.endpoints.put("api/im/sig", call -> {
            JsonObject user = call.requireUser();
            String account = call.param("prefix", "") + user.get("uid").getAsString();
            return "sig-" + account + "-" + Integer.toHexString((account + server.baseUrl).hashCode());
        });

        server.endpoints.put("app/user/info", call -> {
            JsonObject user = call.requireUser();
            JsonObject info = new JsonObject();
            info.add("nickname", user.get("nickname"));
            info.add("head_url", user.get("head_url"));
            info.addProperty("is_set_pwd", user.has("password") ? 1 : 0);
            info.addProperty("is_inside", user.has("is_inside") ? user.get("is_inside").getAsInt() : 0);
            info.addProperty("agent_id", user.has("agent_id") ? user.get("agent_id").getAsLong() : 0);
            info.add("role_name", user.get("role_name"));
            return info;
        });
        server.endpoints.put("app/user/forget-pwd", call -> {
            String phone = phone(call.param("phone", ""));
            JsonObject user = byPhone(server, phone);
            if (user == null) {
                throw new BackendServer.Failure(1010, "该手机号未注册");
            }
            checkCode(server, phone, call.param("code", ""));
            user.addProperty("password", password(call.param("pwd", "")));
            return new JsonObject();
        });
        server.endpoints.put("app/user/set-pwd", call -> {
            JsonObject user = call.requireUser();
            String phone = phone(call.param("phone", ""));
            if (!phone.equals(user.get("phone").getAsString())) {
                throw new BackendServer.Failure(1010, "手机号不是当前账号的");
            }
            checkCode(server, phone, call.param("code", ""));
            user.addProperty("password", password(call.param("pwd", "")));
            return new JsonObject();
        });
        server.endpoints.put("app/user/update-pwd", call -> {
            JsonObject user = call.requireUser();
            if (!user.has("password") || !user.get("password").getAsString().equals(call.param("old_pwd", ""))) {
                throw new BackendServer.Failure(1010, "原密码错误");
            }
            user.addProperty("password", password(call.param("new_pwd", "")));
            return new JsonObject();
        });
        server.endpoints.put("app/user/update-nickname", call -> {
            JsonObject user = call.requireUser();
            String nickname = call.param("nickname", "").trim();
            if (nickname.isEmpty()) {
                throw new BackendServer.Failure(1010, "昵称不能为空");
            }
            user.addProperty("nickname", nickname);
            return new JsonObject();
        });
        // the picture is kept by its content: the address names the user and the content's hash
        server.endpoints.put("app/user/upload-avatar", call -> {
            JsonObject user = call.requireUser();
            byte[] picture;
            try {
                picture = Base64.getMimeDecoder().decode(call.param("avatar", ""));
            } catch (IllegalArgumentException e) {
                throw new BackendServer.Failure(1010, "图片格式不正确");
            }
            if (picture.length == 0) {
                throw new BackendServer.Failure(1010, "请选择图片");
            }
            String url = server.baseUrl + "/img/avatar-" + user.get("uid").getAsString() + "-"
                    + Integer.toHexString(java.util.Arrays.hashCode(picture)) + ".png";
            user.addProperty("head_url", url);
            JsonObject answer = new JsonObject();
            answer.addProperty("head_url", url);
            return answer;
        });
        server.endpoints.put("app/user/logout", call -> {
            call.requireUser();
            server.usersByToken.remove(call.param("token", ""));
            return new JsonObject();
        });

        // changing the phone: the code sent to the current phone (step 1) is verified (step 2),
        // then the new phone with the code sent to it; the user signs in again afterwards
        server.endpoints.put("app/user/change-phone-step1", call -> {
            String phone = call.requireUser().get("phone").getAsString();
            call.params.put("phone", phone);
            return server.endpoints.get("user/sendcode").answer(call);
        });
        server.endpoints.put("app/user/change-phone-step2", call -> {
            JsonObject user = call.requireUser();
            checkCode(server, user.get("phone").getAsString(), call.param("code", ""));
            user.addProperty("phone_verified", true);
            return new JsonObject();
        });
        server.endpoints.put("app/user/change-phone", call -> {
            JsonObject user = call.requireUser();
            if (!user.has("phone_verified")) {
                throw new BackendServer.Failure(1010, "请先验证当前手机号");
            }
            String phone = phone(call.param("phone", ""));
            if (byPhone(server, phone) != null) {
                throw new BackendServer.Failure(1010, "该手机号已注册");
            }
            checkCode(server, phone, call.param("code", ""));
            user.addProperty("phone", phone);
            user.remove("phone_verified");
            server.usersByToken.values().removeIf(signedIn -> signedIn == user);
            return new JsonObject();
        });
        server.endpoints.put("app/user/cancel-account", call -> {
            JsonObject user = call.requireUser();
            String phone = user.get("phone").getAsString();
            if (!phone.equals(call.param("phone", ""))) {
                throw new BackendServer.Failure(1010, "手机号不是当前账号的");
            }
            checkCode(server, phone, call.param("code", ""));
            server.array("users").remove(user);
            server.usersByToken.values().removeIf(signedIn -> signedIn == user);
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "账号已注销");
            return answer;
        });
    }

    /**
     * The code sent last to the phone must be the one posted (as a number: the app sends it as
     * an int); it is used up by a match.
     */
    static void checkCode(BackendServer server, String phone, String code) throws BackendServer.Failure {
        JsonElement sent = server.data.getAsJsonObject("sms").get(phone);
        if (sent == null || !sent.getAsString().equals(code.trim())) {
            throw new BackendServer.Failure(1010, "验证码错误");
        }
        server.data.getAsJsonObject("sms").remove(phone);
    }

    private static String phone(String phone) throws BackendServer.Failure {
        if (!phone.matches("1\\d{10}")) {
            throw new BackendServer.Failure(1010, "请输入正确的手机号");
        }
        return phone;
    }

    private static String password(String password) throws BackendServer.Failure {
        if (password.length() < 6) {
            throw new BackendServer.Failure(1010, "密码至少6位");
        }
        return password;
    }

    private static JsonObject byPhone(BackendServer server, String phone) {
        for (JsonElement user : server.array("users")) {
            if (phone.equals(user.getAsJsonObject().get("phone").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** A uid no user has had (a cancelled account's is not given again). */
    private static int nextUid(BackendServer server) {
        int uid = server.data.has("last_uid") ? server.data.get("last_uid").getAsInt() : 100;
        for (JsonElement user : server.array("users")) {
            uid = Math.max(uid, user.getAsJsonObject().get("uid").getAsInt());
        }
        server.data.addProperty("last_uid", uid + 1);
        return uid + 1;
    }

    /** A new token for the user; the answer is the user as UserBean reads it. */
    private static JsonObject signIn(BackendServer server, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        server.usersByToken.put(token, user);
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"uid", "phone", "nickname", "head_url", "is_employee", "is_inside_detail",
                "agent_id", "parent_agent_id", "agent_name", "role_name"}) {
            if (user.has(field)) {
                answer.add(field, user.get(field));
            }
        }
        answer.addProperty("token", token);
        return answer;
    }
}
