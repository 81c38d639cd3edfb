// Stand-in for the account server (a sign-in service): keeps accounts in memory and answers the app's sign-in, registration, captcha, third-party binding and account-settings calls.
package localserver;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Accounts are kept by email with a password and a state (0 registered, code not yet confirmed;
 * 4 active). Each code request issues a new verification code for the email, and each captcha
 * request a new captcha code for its kind; tests read both with code(email) and captcha(kind).
 * A wrong password makes the account's next sign-ins need the sign-in captcha; the replies that
 * refuse a sign-in for want of the right captcha code carry a new captcha image. Third-party
 * identities are "platformType:userId"; an unknown one is kept as the pending identity that a
 * later bind or new account takes. The calls on a signed-in account
 * name it by its userId; each account keeps its nickname, country and tracked emails.
 */
public class Accounts {
    /** The captcha kind of sign-in (the app's CodeType.SIGN_IN). */
    static final int SIGN_IN = 2;
    private static final String[] SEGMENTS = {"1111110", "0110000", "1101101", "1111001", "0110011",
            "1011011", "1011111", "1110000", "1111111", "1111011"};

    private static class Account {
        String userId;
        String email;
        String password;
        int state;
        boolean captchaNeeded;
        String nickName;
        int country;
        /** The current email's code was confirmed, so a new email may replace it. */
        boolean emailConfirmed;
        /** Tracked emails by id. */
        final Map<String, String> tracked = new LinkedHashMap<>();
        int status = 4020;
        String language;
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, String> captchas = new HashMap<>();
    private final Map<String, String> identities = new HashMap<>();
    private final Random random = new Random();
    private String pendingIdentity;
    private int lastEmailId;

    void register(LocalServer server) {
        server.on("signUp", this::signUp);
        server.on("verifyAccount", this::checkCode);
        server.on("checkVerifyCode", this::checkCode);
        server.on("signInWithPassword", this::signInWithPassword);
        server.on("signInWithCode", this::signInWithCode);
        server.on("requestCodeImage", p -> captchaImage(p.get("type").getAsInt()));
        server.on("sendVerifyCode", this::sendVerifyCode);
        server.on("sendCode", this::sendResetCode);
        server.on("resetPassword", this::resetPassword);
        server.on("bindAccount", this::bindAccount);
        server.on("setPassword", this::setPassword);
        server.on("createOAuthRequest", this::oauth);
        server.on("changePassword", this::changePassword);
        server.on("sendEmailCode", this::sendEmailCode);
        server.on("changeEmail", this::changeEmail);
        server.on("fetchEmailList", this::emailList);
        server.on("setupEmailAccount", this::setupEmail);
        server.on("bindEmail", this::bindEmail);
        server.on("sendVerifyEmail", this::removeEmail);
        server.on("loadBindings", this::bindings);
        server.on("bind", this::bind);
        server.on("unbind", this::unbind);
        server.on("changeNickName", this::changeNickName);
        server.on("changeCountry", this::changeCountry);
        server.on("changeLanguage", this::changeLanguage);
    }

    /** Adds an active account. */
    public synchronized void add(String email, String password) {
        Account account = account(email);
        account.password = password;
        account.state = 4;
    }

    /** Binds a third-party identity ("platformType:userId") to an account. */
    public synchronized void link(String identity, String email) {
        identities.put(identity, email);
    }

    /** Sets the account's status (4020 on a new account). */
    public synchronized void setStatus(String email, int code) {
        account(email).status = code;
    }

    /** Deletes the account. */
    public synchronized void remove(String email) {
        accounts.remove(email);
    }

    /** The interface language the account chose last. */
    public synchronized String language(String email) {
        return account(email).language;
    }

    /** The last verification code issued for email. */
    public synchronized String code(String email) {
        return codes.get(email);
    }

    /** The last captcha code issued for kind. */
    public synchronized String captcha(int kind) {
        return captchas.get(kind);
    }

    private Account account(String email) {
        return accounts.computeIfAbsent(email, e -> {
            Account account = new Account();
            account.userId = "u" + (accounts.size() + 1);
            account.email = e;
            account.nickName = e;
            return account;
        });
    }

    private static String text(JsonObject param, String name) {
        return param.has(name) && !param.get(name).isJsonNull() ? param.get(name).getAsString() : null;
    }

    private static boolean flag(JsonObject param, String name) {
        return "true".equals(text(param, name));
    }

    /** The user the app keeps; no account is a member here (memberLevel 0): the pay server's validation makes one. */
    private static Map<String, Object> user(Account account) {
        return Map.of("userId", account.userId, "nickName", account.nickName, "email", account.email,
                "loginState", account.state, "country", account.country, "buyerMemberInfo", Map.of("memberLevel", 0),
                "status", Map.of("code", account.status));
    }

    private void sendCode(String email) {
        codes.put(email, String.format("%06d", random.nextInt(1000000)));
    }

    private void checkCode(String email, String code) {
        if (code == null || !code.equals(codes.get(email))) {
            throw new LocalServer.Failure(-10010105, "The verification code is wrong.");
        }
    }

    private synchronized Object checkCode(JsonObject param) {
        checkCode(text(param, "email"), text(param, "code"));
        return null;
    }

    /** {"email", ...}: issues a code; -10010103 for an active account, -10010104 for a registered one. */
    private synchronized Object signUp(JsonObject param) {
        String email = text(param, "email");
        Account known = accounts.get(email);
        if (known != null && known.state == 4) {
            throw new LocalServer.Failure(-10010103, "This email is registered. Sign in with its password.");
        }
        account(email);
        sendCode(email);
        if (known != null) {
            throw new LocalServer.Failure(-10010104, "A new code was sent to " + email + ".");
        }
        return null;
    }

    /** {"email", "code", "password", "confirm"}: confirms the registration code and activates the account. */
    private synchronized Object signInWithPassword(JsonObject param) {
        String email = text(param, "email");
        checkCode(email, text(param, "code"));
        Account account = account(email);
        account.password = text(param, "password");
        account.state = 4;
        return user(account);
    }

    private Account active(String email) {
        Account account = accounts.get(email);
        if (account == null || account.state != 4) {
            throw new LocalServer.Failure(-10010106, "No account has this email.");
        }
        return account;
    }

    /** {"email", "password", "imageCode"}: password sign-in, behind the captcha once a password was wrong. */
    private synchronized Object signInWithCode(JsonObject param) {
        Account account = active(text(param, "email"));
        if (account.captchaNeeded) {
            String imageCode = text(param, "imageCode");
            if (imageCode == null || imageCode.isEmpty()) {
                throw new LocalServer.Failure(-10010206, "Enter the code in the image.", captchaImage(SIGN_IN));
            }
            if (!imageCode.equals(captchas.remove(SIGN_IN))) {
                throw new LocalServer.Failure(-10010207, "The code in the image is wrong.", captchaImage(SIGN_IN));
            }
        }
        if (!account.password.equals(text(param, "password"))) {
            account.captchaNeeded = true;
            throw new LocalServer.Failure(-10010202, "The email or password is wrong.");
        }
        account.captchaNeeded = false;
        return user(account);
    }

    /** {"email", ...}: a password-reset code for an account. */
    private synchronized Object sendResetCode(JsonObject param) {
        active(text(param, "email"));
        sendCode(text(param, "email"));
        return null;
    }

    /** {"email", "password", "confirm", "code"}: sets a new password. */
    private synchronized Object resetPassword(JsonObject param) {
        String email = text(param, "email");
        checkCode(email, text(param, "code"));
        active(email).password = text(param, "password");
        return null;
    }

    /** {"email", ...}: for binding the pending identity; -10010104 when the account exists. */
    private synchronized Object sendVerifyCode(JsonObject param) {
        if (pendingIdentity == null) {
            throw new LocalServer.Failure(-10010502, "Third-party sign-in failed. Try again.");
        }
        String email = text(param, "email");
        sendCode(email);
        Account account = accounts.get(email);
        if (account != null && account.state == 4) {
            throw new LocalServer.Failure(-10010104, "This email is registered; the code binds it.");
        }
        return null;
    }

    /** {"email", "code"}: binds the pending identity to the account and signs in. */
    private synchronized Object bindAccount(JsonObject param) {
        String email = text(param, "email");
        checkCode(email, text(param, "code"));
        return linkPending(active(email));
    }

    /** {"email", "password", "confirm", "code"}: a new account for the pending identity. */
    private synchronized Object setPassword(JsonObject param) {
        String email = text(param, "email");
        checkCode(email, text(param, "code"));
        Account account = account(email);
        account.password = text(param, "password");
        account.state = 4;
        return linkPending(account);
    }

    private Object linkPending(Account account) {
        identities.put(pendingIdentity, account.email);
        pendingIdentity = null;
        return user(account);
    }

    /** {"userId", "language"}: keeps the account's interface language. */
    private synchronized Object changeLanguage(JsonObject param) {
        signedIn(param).language = text(param, "language");
        return null;
    }

    /** {"platformType", "userId", ...}: signs in the account of a known identity. */
    private synchronized Object oauth(JsonObject param) {
        String identity = text(param, "platformType") + ":" + text(param, "userId");
        String email = identities.get(identity);
        if (email == null) {
            pendingIdentity = identity;
            throw new LocalServer.Failure(-10010503, "Bind this account to an email first.");
        }
        return user(accounts.get(email));
    }

    /** The account a call names by its "userId". */
    private Account signedIn(JsonObject param) {
        String userId = text(param, "userId");
        return accounts.values().stream().filter(a -> a.userId.equals(userId)).findFirst()
                .orElseThrow(() -> new LocalServer.Failure(-10010301, "Sign in first."));
    }

    /** {"userId", "password", "newPassword", ...}: a new password, given the current one. */
    private synchronized Object changePassword(JsonObject param) {
        Account account = signedIn(param);
        if (!account.password.equals(text(param, "password"))) {
            throw new LocalServer.Failure(-10010202, "The password is wrong.");
        }
        account.password = text(param, "newPassword");
        return null;
    }

    /** {"userId", "email", "isNew"}: a code to the account's email, or to a free email that is to replace it. */
    private synchronized Object sendEmailCode(JsonObject param) {
        Account account = signedIn(param);
        String email = text(param, "email");
        if (flag(param, "isNew") ? accounts.containsKey(email) : !email.equals(account.email)) {
            throw new LocalServer.Failure(-10010103, "This email cannot be used here.");
        }
        sendCode(email);
        return null;
    }

    /** {"userId", "email", "code", "isNew"}: confirms the account's email, then moves the account to the new one. */
    private synchronized Object changeEmail(JsonObject param) {
        Account account = signedIn(param);
        String email = text(param, "email");
        checkCode(email, text(param, "code"));
        if (!flag(param, "isNew")) {
            account.emailConfirmed = email.equals(account.email);
            return null;
        }
        if (!account.emailConfirmed || accounts.containsKey(email)) {
            throw new LocalServer.Failure(-10010103, "This email cannot be used here.");
        }
        String old = accounts.remove(account.email).email;
        identities.replaceAll((identity, owner) -> owner.equals(old) ? email : owner);
        account.email = email;
        account.emailConfirmed = false;
        accounts.put(email, account);
        return null;
    }

    /** {"userId"}: {"totalCount", "items": [{"id", "address"}], "tracking"}; every account's email tracking is on. */
    private synchronized Object emailList(JsonObject param) {
        List<Map<String, String>> items = new ArrayList<>();
        signedIn(param).tracked.forEach((id, address) -> items.add(Map.of("id", id, "address", address)));
        return Map.of("totalCount", items.size(), "items", items, "tracking", true);
    }

    /** {"userId", "email"}: a code to an email that is to be tracked. */
    private synchronized Object setupEmail(JsonObject param) {
        if (signedIn(param).tracked.containsValue(text(param, "email"))) {
            throw new LocalServer.Failure(-11010405, "This email is tracked already.");
        }
        sendCode(text(param, "email"));
        return null;
    }

    /** {"userId", "email", "code"}: tracks the email. */
    private synchronized Object bindEmail(JsonObject param) {
        checkCode(text(param, "email"), text(param, "code"));
        signedIn(param).tracked.put(String.valueOf(++lastEmailId), text(param, "email"));
        return null;
    }

    /** {"userId", "id"}: stops tracking the email. */
    private synchronized Object removeEmail(JsonObject param) {
        if (signedIn(param).tracked.remove(text(param, "id")) == null) {
            throw new LocalServer.Failure(-11010408, "This email is not tracked.");
        }
        return null;
    }

    /** {"userId"}: [{"platformType"}] of the identities bound to the account. */
    private synchronized Object bindings(JsonObject param) {
        String email = signedIn(param).email;
        List<Map<String, Integer>> bound = new ArrayList<>();
        identities.forEach((identity, owner) -> {
            if (owner.equals(email)) {
                bound.add(Map.of("platformType", Integer.parseInt(identity.split(":")[0])));
            }
        });
        return bound;
    }

    /** {"userId", "platformType", "openId", ...}: binds the identity, unless another account has it. */
    private synchronized Object bind(JsonObject param) {
        String email = signedIn(param).email;
        String owner = identities.putIfAbsent(text(param, "platformType") + ":" + text(param, "openId"), email);
        if (owner != null && !owner.equals(email)) {
            throw new LocalServer.Failure(-10010504, "This account is bound to another user.");
        }
        return null;
    }

    /** {"userId", "platformType"}: unbinds the account's identities of the platform. */
    private synchronized Object unbind(JsonObject param) {
        String email = signedIn(param).email;
        identities.entrySet().removeIf(e -> e.getValue().equals(email)
                && e.getKey().startsWith(text(param, "platformType") + ":"));
        return null;
    }

    private synchronized Object changeNickName(JsonObject param) {
        signedIn(param).nickName = text(param, "nickName");
        return null;
    }

    private synchronized Object changeCountry(JsonObject param) {
        signedIn(param).country = param.get("country").getAsInt();
        return null;
    }

    /** A new captcha code for kind, drawn as seven-segment digits: {"Base64": PNG}. */
    private synchronized Map<String, String> captchaImage(int kind) {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(kind, code);
        BufferedImage image = new BufferedImage(96, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, 0xFFFFFF);
            }
        }
        int[][] bars = {{4, 4, 12, 3}, {14, 4, 3, 16}, {14, 20, 3, 16}, {4, 33, 12, 3}, {4, 20, 3, 16},
                {4, 4, 3, 16}, {4, 18, 12, 3}};
        for (int i = 0; i < 4; i++) {
            String segments = SEGMENTS[code.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if (segments.charAt(s) == '1') {
                    for (int x = 0; x < bars[s][2]; x++) {
                        for (int y = 0; y < bars[s][3]; y++) {
                            image.setRGB(6 + i * 22 + bars[s][0] + x, bars[s][1] + y, 0x202060);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Map.of("Base64", Base64.getEncoder().encodeToString(png.toByteArray()));
    }
}
