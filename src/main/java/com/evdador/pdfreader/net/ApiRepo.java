/*
 * Wraps each server endpoint as a static method that builds an OkHttp request with post, which
 * form-encodes name/value pairs, or get, which adds query parameters, and pairs it with an
 * envelope type from res or hou. call enqueues the request on the shared client and posts the
 * parsed envelope to a new LiveData from OkHttp's callback thread. A network IOException, a
 * non-2xx status, a parse exception and an empty body all go through failure, which builds an
 * envelope of the same type with success false.
 */
package com.evdador.pdfreader.net;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evdador.pdfreader.bean.ConvertPictureResultBean;
import com.evdador.pdfreader.bean.FreeCountBean;
import com.evdador.pdfreader.bean.LoginBean;
import com.evdador.pdfreader.bean.OrderAliBean;
import com.evdador.pdfreader.bean.OrderInfoBean;
import com.evdador.pdfreader.bean.PayRulsetBean;
import com.evdador.pdfreader.bean.PriceBean;
import com.evdador.pdfreader.bean.QQLogin;
import com.evdador.pdfreader.bean.TokenBean;
import com.evdador.pdfreader.bean.UserBean;
import com.evdador.pdfreader.bean.huawei;
import com.evdador.pdfreader.net.oss.Response_hou;
import com.evdador.pdfreader.tools.appTools.FileTool;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The app's server API. Every call returns a fresh LiveData that receives exactly one envelope:
 * the server's answer, or a failure (errorCode = HTTP status, or -1 when the server is unreachable).
 */
public class ApiRepo {
    /** The server's base URL; the only place that names a host. */
    static final String BASE = System.getProperty("pdfreader.server", "http://127.0.0.1:8765/");
    /** Uploads of up to 200 MB and downloads share this client. */
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build();
    /**
     * A single Gson serves every callback thread; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();
    /**
     * Generic types are erased at runtime, so the ArrayList<String> type for upload URLs is built
     * as a Type for Gson.
     */
    private static final Type URLS = TypeToken.getParameterized(ArrayList.class, String.class).getType();

    public static LiveData<Response<ArrayList<String>>> uploadFile(String path) {
        return uploadFileList(new ArrayList<>(Collections.singletonList(path)));
    }

    /** Uploads the files as "file" parts in order; data holds their server URLs in the same order. */
    public static LiveData<Response<ArrayList<String>>> uploadFileList(ArrayList<String> paths) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : paths) {
            // Every part is named file and its file name is upload. followed by
            // getFormatName(path), so the local file name is never sent.
            body.addFormDataPart("file", "upload." + FileTool.INSTANCE.getFormatName(path),
                    RequestBody.create(new File(path), MediaType.get("application/octet-stream")));
        }
        return call(new Request.Builder().url(BASE + "api/file/upload").post(body.build()).build(), res(URLS));
    }

    public static LiveData<Response_hou<TokenBean>> getElseToPDF(String url, String fileType, boolean mark, String compress,
                                                                 String size, String orientation, String password, String watermark) {
        // Each name is followed by its value, so the arguments pair up as url, fileType, mark and
        // so on; breaking the alternation shifts every later name onto the wrong value.
        return call(post("api/convert/to-pdf", "url", url, "fileType", fileType, "mark", mark, "compress", compress,
                "size", size, "orientation", orientation, "password", password, "watermark", watermark), hou(TokenBean.class));
    }

    public static LiveData<Response_hou<TokenBean>> getPdfToElseToken(String url, String format, boolean ocr, boolean image,
                                                                      int excelOneSheet, String password) {
        // The field for excelOneSheet is spelled excelonesheet, and the int goes as its decimal
        // text.
        return call(post("api/convert/pdf-to", "url", url, "format", format, "ocr", ocr, "image", image,
                "excelonesheet", excelOneSheet, "password", password), hou(TokenBean.class));
    }

    public static LiveData<Response_hou<TokenBean>> getElseToHtml(String url, String srcFormat, boolean ocr, boolean clean, boolean mark,
                                                                  boolean grid, boolean print, String orientation, String size, String watermark) {
        return call(post("api/convert/to-html", "url", url, "srcFormat", srcFormat, "ocr", ocr, "clean", clean, "mark", mark,
                "grid", grid, "print", print, "orientation", orientation, "size", size, "watermark", watermark), hou(TokenBean.class));
    }

    public static LiveData<Response_hou<TokenBean>> getElseToPictureToken(String url, String srcFormat, String pictureType, String outFormat) {
        return call(post("api/convert/to-picture", "url", url, "srcFormat", srcFormat, "pictureType", pictureType,
                "outFormat", outFormat), hou(TokenBean.class));
    }

    public static LiveData<Response_hou<TokenBean>> getPictureToElseToken(String url, String fileType, String cleanType, String norotate) {
        // Sends the single url under the field urls, the same name the list overload repeats per
        // element.
        return call(post("api/convert/picture-to", "urls", url, "fileType", fileType, "cleanType", cleanType,
                "norotate", norotate), hou(TokenBean.class));
    }

    public static LiveData<Response_hou<TokenBean>> getPictureToElseTokenList(ArrayList<String> urls, String fileType, int cleanType, int norotate) {
        // The list becomes one urls field per element in order, for example urls=a&urls=b for two
        // URLs; an empty list sends no urls field.
        return call(post("api/convert/picture-to", "urls", urls, "fileType", fileType, "cleanType", cleanType,
                "norotate", norotate), hou(TokenBean.class));
    }

    public static LiveData<Response_hou<TokenBean>> getPictureToHtmlList(ArrayList<String> urls, boolean ocr, int cleanType, String extra) {
        return call(post("api/convert/picture-to-html", "urls", urls, "ocr", ocr, "cleanType", cleanType, "extra", extra),
                hou(TokenBean.class));
    }

    public static LiveData<Response_hou<TokenBean>> getQuery(String token) {
        return call(get("api/convert/query", "token", token), hou(TokenBean.class));
    }

    public static LiveData<Response_hou<ConvertPictureResultBean>> queryConvertPicture(String token) {
        return call(get("api/convert/query-picture", "token", token), hou(ConvertPictureResultBean.class));
    }

    public static LiveData<Response<Object>> addFileMd5(String fileMd5, String password) {
        // The data type is Object, so any JSON in data is kept as Gson's generic maps, lists,
        // strings and numbers.
        return call(post("api/pdf-password/add", "fileMd5", fileMd5, "password", password), res(Object.class));
    }

    public static LiveData<Response<FreeCountBean>> getFreeCount() {
        return call(get("api/app/free-count"), res(FreeCountBean.class));
    }

    public static LiveData<Response<huawei>> getDiscuss() {
        return call(get("api/app/switch"), res(huawei.class));
    }

    public static LiveData<Response<LoginBean>> login_wx(Context context, String code) {
        // The app's package name is read from the Context and sent alongside the code.
        return call(post("api/user/login/wx", "code", code, "packageName", context.getPackageName()), res(LoginBean.class));
    }

    public static LiveData<Response<LoginBean>> login_qq(String openid, QQLogin profile, String accessToken) {
        // profile is dereferenced here on the caller's thread, so a null profile throws before any
        // request is made.
        return call(post("api/user/login/qq", "openid", openid, "access_token", accessToken, "nickname", profile.getNickname(),
                "figureurl_qq_1", profile.getFigureurl_qq_1(), "gender", profile.getGender()), res(LoginBean.class));
    }

    public static LiveData<Response<UserBean>> getVipMember(String memberId) {
        return call(get("api/user/vip", "memberId", memberId), res(UserBean.class));
    }

    public static LiveData<Response<ArrayList<PriceBean>>> getConfigMsg(Context context) {
        // PriceBean is wrapped at runtime into ArrayList<PriceBean>, which res then wraps into the
        // envelope type.
        return call(get("api/pay/prices", "packageName", context.getPackageName()),
                res(TypeToken.getParameterized(ArrayList.class, PriceBean.class).getType()));
    }

    public static LiveData<Response<OrderAliBean>> Ali_Pay(Context context, String memberId, String priceId) {
        return call(post("api/pay/ali", "memberId", memberId, "priceId", priceId, "packageName", context.getPackageName()),
                res(OrderAliBean.class));
    }

    public static LiveData<Response<OrderInfoBean>> Wechat_pay(Context context, String memberId, String priceId) {
        return call(post("api/pay/wechat", "memberId", memberId, "priceId", priceId, "packageName", context.getPackageName()),
                res(OrderInfoBean.class));
    }

    public static LiveData<Response<PayRulsetBean>> QueryOrder(Context context, String memberId, String orderNo) {
        return call(get("api/pay/query", "memberId", memberId, "orderNo", orderNo, "packageName", context.getPackageName()),
                res(PayRulsetBean.class));
    }

    /**
     * Builds Response with data as its type argument at runtime so Gson can fill it; hou does the
     * same for Response_hou.
     */
    private static Type res(Type data) {
        return TypeToken.getParameterized(Response.class, data).getType();
    }

    private static Type hou(Type data) {
        return TypeToken.getParameterized(Response_hou.class, data).getType();
    }

    /** A form POST of name/value pairs; a List value is sent as one field per element. */
    private static Request post(String path, Object... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        // pairs alternate name and value, so its length must be even and each even index must hold
        // a String, or the indexing or the cast throws.
        for (int i = 0; i < pairs.length; i += 2) {
            // A List value contributes one field per element under the same name, an empty List
            // none; any other value, including null, is wrapped as a single element.
            for (Object value : pairs[i + 1] instanceof List ? (List<?>) pairs[i + 1] : Collections.singletonList(pairs[i + 1])) {
                // String.valueOf gives true or false for booleans, decimal text for ints and the
                // text null for a null value.
                form.add((String) pairs[i], String.valueOf(value));
            }
        }
        return new Request.Builder().url(BASE + path).post(form.build()).build();
    }

    private static Request get(String path, String... pairs) {
        // HttpUrl.get throws IllegalArgumentException when BASE plus path is not an http or https
        // URL, before anything is enqueued.
        HttpUrl.Builder url = HttpUrl.get(BASE + path).newBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            url.addQueryParameter(pairs[i], pairs[i + 1]);
        }
        return new Request.Builder().url(url.build()).build();
    }

    /** Runs the request and posts its envelope, parsed as type, or a failure envelope. */
    private static <T> LiveData<T> call(Request request, Type type) {
        // Starts with no value, so observers see nothing until the callback posts the single
        // envelope.
        MutableLiveData<T> result = new MutableLiveData<>();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException, including the client's connect, read or write timeouts, yields
                // code -1 and the exception message.
                result.postValue(failure(type, -1, e.getMessage() != null ? e.getMessage() : e.toString()));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T value = null;
                // Default message for a response that yields no value, for example HTTP 404, or
                // HTTP 200 when the body parses to null.
                String msg = "HTTP " + response.code();
                // Closing the body in try-with-resources releases the connection back to the
                // client even when parsing throws.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        // Only 2xx bodies are parsed; Gson returns null for an empty body, which
                        // then becomes a failure carrying the 2xx code.
                        value = GSON.fromJson(body.string(), type);
                    }
                } catch (Exception e) {
                    // A read or parse error keeps the HTTP status as errorCode but replaces the
                    // message with the exception text.
                    msg = e.toString();
                }
                // postValue is used because OkHttp runs this callback off the main thread; the
                // value reaches observers on the main thread.
                result.postValue(value != null ? value : failure(type, response.code(), msg));
            }
        });
        return result;
    }

    private static <T> T failure(Type type, int code, String msg) {
        // The failure is parsed with the same type as a real answer, so Gson sets whichever of
        // success, errorCode and errorMsg the envelope declares, and the caller gets the same
        // class either way.
        JsonObject json = new JsonObject();
        json.addProperty("success", false);
        json.addProperty("errorCode", code);
        json.addProperty("errorMsg", msg);
        return GSON.fromJson(json, type);
    }
}
