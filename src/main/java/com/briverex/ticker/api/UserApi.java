/*
 * Client for the account endpoints: phone and SMS login, SMS verification codes, registration, SMS
 * password reset, WeChat binding and password change. Each call builds an OkHttp request and hands
 * it to the inherited enqueue, along with the class the reply is parsed into: User for login,
 * register and reset, Object otherwise. Most requests are POSTs whose form body starts from the
 * inherited getBodyBuilder; the code request is a GET. Results come back only through the
 * callback, so every method returns as soon as the request is queued. logout sends nothing and
 * only clears the stored user through setUser.
 */
package com.briverex.ticker.api;

import android.content.Context;

import com.briverex.ticker.api.result.User;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class UserApi extends Api {
    public final static String URL_LOGIN_PHONE = Api.BASE_URL + "/users/login";
    public final static String URL_LOGIN_SMS = Api.BASE_URL + "/users/login/sms";
    public final static String URL_REGISTER = Api.BASE_URL + "/users/register";
    public final static String URL_USER_FIND_PASSWORD = Api.BASE_URL + "/users/password/sms";
    public final static String URL_SMS = Api.BASE_URL + "/sms";
    public final static String URL_BIND_WECHAT = Api.BASE_URL + "/wechat/bind";
    public final static String URL_UPDATE_PASSWORD = Api.BASE_URL + "/users/password";


    /**
     * Shared instance, created on the first getInstance call and returned unchanged after that.
     */
    private static UserApi instance = null;

    public static UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    public void login(Context context, String mobilePhone, String password, final ResultsCallback<User> callback) {

        FormBody.Builder builder = getBodyBuilder()
                .add("phone", mobilePhone)
                .add("password", password);

        RequestBody formBody = builder
                .build();
        Request request = new Request.Builder()
                .url(URL_LOGIN_PHONE)
                .post(formBody)
                .build();

        enqueue(context, request, User.class, callback);

    }

    /**
     * Same flow as login, but the second form field is a code instead of a password, and it goes
     * to the SMS login URL.
     */
    public void smsLogin(Context context, String phone, String code, final ResultsCallback<User>
            callback) {
        FormBody.Builder builder = getBodyBuilder()
                .add("phone", phone)
                .add("code", code);
        RequestBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(URL_LOGIN_SMS)
                .post(formBody)
                .build();
        enqueue(context, request, User.class, callback);
    }

    public void getVerifyCode(Context context, String phone, ResultsCallback<Object> listener) {
        // The phone is appended unchanged as the only query parameter, so phone 123 gives URL_SMS
        // + "?phone=123". Nothing is sent in a body because the request is a GET.
        String url = URL_SMS + "?phone=" + phone;

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        enqueue(context, request, Object.class, listener);
    }

    /**
     * Posts phone, password and code together to the password SMS URL. The reply is parsed as
     * User, the same as for login.
     */
    public void resetPassword(Context context, String phone, String password, String code,
                              ResultsCallback<User> callback) {
        FormBody.Builder builder = getBodyBuilder()
                .add("phone", phone)
                .add("password", password)
                .add("code", code);

        RequestBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(URL_USER_FIND_PASSWORD)
                .post(formBody)
                .build();
        enqueue(context, request, User.class, callback);
    }

    /**
     * Sends the same three fields as resetPassword, but posts them to the register URL.
     */
    public void register(Context context, String mobilePhone, String password, String code,
                         ResultsCallback<User> callback) {

        RequestBody formBody = getBodyBuilder()
                .add("phone", mobilePhone)
                .add("password", password)
                .add("code", code)
                .build();
        Request request = new Request.Builder()
                .url(URL_REGISTER)
                .post(formBody)
                .build();

        enqueue(context, request, User.class, callback);

    }

    /**
     * Local only: no request is made, and the stored user is replaced with null.
     */
    public void logout() {
        setUser(null);
    }


    public void bindWechat(Context context, String code, ResultsCallback<Object> callback) {
        RequestBody formBody = getBodyBuilder()
                .add("code", code)
                .build();
        Request request = new Request.Builder()
                .url(URL_BIND_WECHAT)
                .post(formBody)
                .build();
        enqueue(context, request, Object.class, callback);
    }

    /**
     * The second parameter goes out as oldPassword and the third as newPassword. Swapping the
     * arguments at a call site would post the two passwords reversed.
     */
    public void updatePassword(Context context, String password, String newPasswrod, ResultsCallback<Object>
            callback) {
        RequestBody formBody = getBodyBuilder()
                .add("newPassword", newPasswrod)
                .add("oldPassword", password)
                .build();
        Request request = new Request.Builder()
                .url(URL_UPDATE_PASSWORD)
                .post(formBody)
                .build();
        enqueue(context, request, Object.class, callback);
    }
}
