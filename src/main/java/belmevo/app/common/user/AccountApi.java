/*
 * Each public call packs its arguments into a name-value map and aims an ApiEndpoint at one server
 * method with version a1.0. It returns the request unsent; nothing is queued here. Replies parse
 * into Object unless a call names a type: UserInfo, EmailList or a List of BoundAccount. The only
 * state is the UserLoginManager, read for the userId of account calls and written by the sign-in
 * wrapper.
 */
package belmevo.app.common.user;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.core.network.volley.request.ApiEndpoint;
import belmevo.app.core.network.volley.request.ApiParams;
import belmevo.app.core.network.volley.request.ApiRequest;
import belmevo.app.core.user.UserInfo;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.data.api.user.model.EmailList;
import belmevo.app.network.account.BoundAccount;

/**
 * The account server's client: each call builds one request, which the caller adds to the
 * ApiRequestQueue. A call that signs in hands the user of a successful reply to UserLoginManager
 * before its listener runs. A call on the signed-in account carries its userId.
 */
public class AccountApi {
    /**
     * Shared by every request built here; ApiEndpoint pairs it with the method name and a1.0.
     */
    private static final String ACCOUNT = "https://account.parcel.example/userapi";
    private final UserLoginManager userLoginManager;

    public AccountApi(UserLoginManager userLoginManager) {
        this.userLoginManager = userLoginManager;
    }

    /**
     * Reads the arguments as name, value pairs: param("email", e, "code", c) gives {email=e,
     * code=c}. An odd count throws ArrayIndexOutOfBoundsException and a non-String name a
     * ClassCastException. A repeated name keeps its last value, and null values are kept, since
     * HashMap allows them.
     */
    private static Map<String, Object> param(Object... namesAndValues) {
        Map<String, Object> param = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            param.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return param;
    }

    /**
     * The untyped form: the reply's data is parsed as a plain Object.
     */
    private static ApiRequest<Object> request(String method, Map<String, Object> param,
                                              ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        return request(method, param, Object.class, listener, errorListener);
    }

    /**
     * All requests share the base address and the a1.0 version; only the method name, params and
     * reply type vary.
     */
    private static <T> ApiRequest<T> request(String method, Map<String, Object> param, Type type,
                                             ApiRequest.Listener<T> listener, Response.ErrorListener errorListener) {
        return new ApiRequest<>(new ApiParams(new ApiEndpoint(ACCOUNT, method, "a1.0"), param), type,
                listener, errorListener, null);
    }

    /** The signed-in account's id, null while signed out. */
    private String userId() {
        UserInfo user = userLoginManager.getUserModel();
        // Read at each call, not once, so a request built after sign-out carries null, which param
        // keeps under userId.
        return user == null ? null : user.getUserId();
    }

    /**
     * Builds the same request as the typed form but wraps the listener. On code 0 the reply's
     * UserInfo goes to signIn first, so the caller's listener already sees the user signed in.
     * Other codes reach the listener with the login state unchanged, and errorListener is passed
     * through as is.
     */
    private ApiRequest<UserInfo> signInRequest(String method, Map<String, Object> param,
                                               ApiRequest.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        return new ApiRequest<>(new ApiParams(new ApiEndpoint(ACCOUNT, method, "a1.0"), param), UserInfo.class,
                response -> {
                    if (response.getCode() == 0) {
                        userLoginManager.signIn(response.getData());
                    }
                    listener.onResponse(response);
                }, errorListener, null);
    }

    /** Sends a registration code to a new email; -10010103 when the email has an account. */
    public ApiRequest<Object> signUp(String email, String imageCode, boolean voice, boolean setupDone,
                                     ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        return request("signUp", param("email", email, "imageCode", imageCode, "voice", voice, "setupDone", setupDone),
                listener, errorListener);
    }

    /** Sends a password-reset code to the email of an account. */
    public ApiRequest<Object> sendCode(String email, String imageCode,
                                      ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        return request("sendCode", param("email", email, "imageCode", imageCode), listener, errorListener);
    }

    public ApiRequest<Object> resetPassword(String email, String password, String confirm, String code,
                                            ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        // Carries no userId and does not go through signInRequest, so a success leaves the login
        // state as it was.
        return request("resetPassword", param("email", email, "password", password, "confirm", confirm, "code", code),
                listener, errorListener);
    }

    /** Checks the code sent to email for purpose type. */
    public ApiRequest<Object> verifyAccount(String email, String code, int type,
                                            ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        return request("verifyAccount", param("email", email, "code", code, "type", type), listener, errorListener);
    }

    /** Signs in with the password; imageCode answers the captcha when the server asks for one. */
    public ApiRequest<UserInfo> signInWithCode(String email, String password, String imageCode,
                                               ApiRequest.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        // Sends password and imageCode to signInWithCode; a code-0 reply signs in through
        // signInRequest.
        return signInRequest("signInWithCode", param("email", email, "password", password, "imageCode", imageCode),
                listener, errorListener);
    }

    /** Completes a registration with its code and password, and signs in. */
    public ApiRequest<UserInfo> signInWithPassword(String email, String code, String password, String confirm,
                                                   ApiRequest.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        // Both password and confirm are sent as given; nothing here compares them.
        return signInRequest("signInWithPassword", param("email", email, "code", code, "password", password,
                "confirm", confirm), listener, errorListener);
    }

    /** Sends a code for binding a third-party identity; -10010104 when the email has an account. */
    public ApiRequest<Object> sendVerifyCode(String email, String imageCode, boolean voice, boolean setupDone,
                                             ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        return request("sendVerifyCode", param("email", email, "imageCode", imageCode, "voice", voice,
                "setupDone", setupDone), listener, errorListener);
    }

    /** Binds the third-party identity to the email's account, and signs in. */
    public ApiRequest<UserInfo> bindAccount(String email, String code,
                                            ApiRequest.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        return signInRequest("bindAccount", param("email", email, "code", code), listener, errorListener);
    }

    public ApiRequest<Object> checkVerifyCode(String email, String code, int type,
                                              ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        // Takes the same params as verifyAccount but calls checkVerifyCode; neither signs in.
        return request("checkVerifyCode", param("email", email, "code", code, "type", type), listener, errorListener);
    }

    /** Makes an account for the third-party identity with this email and password, and signs in. */
    public ApiRequest<UserInfo> setPassword(String email, String password, String confirm, String code,
                                            ApiRequest.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        // Goes through signInRequest, so a code-0 reply stores the returned user as signed in.
        return signInRequest("setPassword", param("email", email, "password", password, "confirm", confirm,
                "code", code), listener, errorListener);
    }

    /** A new captcha image of kind type: data {"Base64": image}. */
    public ApiRequest<Object> requestCodeImage(int type,
                                               ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        // Only type is sent, with no email or userId. The untyped reply leaves the caller to pull
        // the image out of data itself.
        return request("requestCodeImage", param("type", type), listener, errorListener);
    }

    /** Signs in with a third-party identity; -10010503 when no account has it. */
    public ApiRequest<UserInfo> createOAuthRequest(int platformType, String userId, String accessToken, String extraData,
                                                   ApiRequest.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        // userId here is the passed-in id of the third-party identity, not the signed-in
        // account's, though it is sent under the same name.
        return signInRequest("createOAuthRequest", param("platformType", platformType, "userId", userId,
                "accessToken", accessToken, "extraData", extraData), listener, errorListener);
    }

    /** Replaces the signed-in account's password, checked against the current one. */
    public ApiRequest<Object> changePassword(String password, String newPassword, String confirm,
                                             ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        // password is the current one, newPassword and confirm the replacement. No sign-in
        // follows, so the stored user is left as it is.
        return request("changePassword", param("userId", userId(), "password", password, "newPassword", newPassword,
                "confirm", confirm), listener, errorListener);
    }

    /** Sends a code to the account's email, or (isNew) to the email that is to replace it. */
    public ApiRequest<Object> sendCode(String email, Boolean isNew, boolean voice,
                                       ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        // The two sendCode overloads differ. The (email, imageCode) one sends no userId and calls
        // sendCode, while this one calls sendEmailCode for the signed-in account.
        return request("sendEmailCode", param("userId", userId(), "email", email, "isNew", isNew, "voice", voice),
                listener, errorListener);
    }

    /** Confirms the code of the account's email, then (isNew) makes the new email the account's. */
    public ApiRequest<Object> changeEmail(String email, String code, Boolean isNew,
                                          ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        // isNew is a boxed Boolean, so a caller may pass null, which param keeps as a null value.
        return request("changeEmail", param("userId", userId(), "email", email, "code", code, "isNew", isNew),
                listener, errorListener);
    }

    /** The emails whose mails the account tracks. */
    public ApiRequest<EmailList> fetchEmailList(ApiRequest.Listener<EmailList> listener, Response.ErrorListener errorListener) {
        // The one call here typed to EmailList; it sends nothing but userId.
        return request("fetchEmailList", param("userId", userId()), EmailList.class, listener, errorListener);
    }

    /** Sends a code to an email that is to be tracked. */
    public ApiRequest<Object> setupEmailAccount(String email, boolean setupDone,
                                                ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        return request("setupEmailAccount", param("userId", userId(), "email", email, "setupDone", setupDone),
                listener, errorListener);
    }

    /** Tracks the email once its code is confirmed. */
    public ApiRequest<Object> bindEmail(String email, String code,
                                        ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        return request("bindEmail", param("userId", userId(), "email", email, "code", code), listener, errorListener);
    }

    /** The call on a tracked email's row, by its id. */
    public ApiRequest<Object> sendVerifyEmail(String emailId,
                                              ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        return request("sendVerifyEmail", param("userId", userId(), "id", emailId), listener, errorListener);
    }

    /** The third-party identities bound to the account. */
    public ApiRequest<List<BoundAccount>> loadBindings(ApiRequest.Listener<List<BoundAccount>> listener,
                                                       Response.ErrorListener errorListener) {
        // The anonymous TypeToken subclass keeps List<BoundAccount> with its element type, which a
        // plain Class cannot express after erasure; the empty braces make that subclass.
        return request("loadBindings", param("userId", userId()), new TypeToken<List<BoundAccount>>() {
        }.getType(), listener, errorListener);
    }

    public ApiRequest<Object> bind(int platformType, String openId, String accessToken, String extraData,
                                   ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        // openId carries the third-party identity's id. Unlike createOAuthRequest, this goes
        // through the untyped request and does not sign in.
        return request("bind", param("userId", userId(), "platformType", platformType, "openId", openId,
                "accessToken", accessToken, "extraData", extraData), listener, errorListener);
    }

    public ApiRequest<Object> unbind(int platformType,
                                     ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        // Only platformType says which binding goes.
        return request("unbind", param("userId", userId(), "platformType", platformType), listener, errorListener);
    }

    public ApiRequest<Object> createModifyNickNameRequest(String nickName, String userId,
                                                          ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        // Takes userId from the caller rather than the login, and calls the server method
        // changeNickName.
        return request("changeNickName", param("userId", userId, "nickName", nickName), listener, errorListener);
    }

    public ApiRequest<Object> changeCountryRequest(String userId, int country,
                                                   ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        // Also uses the caller's userId; country is sent as an int.
        return request("changeCountry", param("userId", userId, "country", country), listener, errorListener);
    }

    /** Keeps lang as the signed-in account's language. */
    public ApiRequest<Object> changeLanguage(String lang,
                                             ApiRequest.Listener<Object> listener, Response.ErrorListener errorListener) {
        // The value goes under the name language, with userId from the login as in the other
        // account calls.
        return request("changeLanguage", param("userId", userId(), "language", lang),
                listener, errorListener);
    }
}
