/*
 * Acts as an RxJava error consumer that turns each network failure into a message for overridable
 * hooks. accept first passes the raw exception message to BusinessProcess and calls ErrorDetail,
 * then picks a handler by exception type. Each handler acts only on the main thread, sets title
 * and content, and forwards content to BusinessProcess through show. Subclasses receive results by
 * overriding BusinessProcess, ErrorDetail and TimeOutException, which do nothing here.
 */
package com.zalderio.boss.common;

import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * RxJava 2 封装 RxExceptionHandle 类
 */

public class RxExceptionHandle implements Consumer<Throwable> {

    /**
     * A value of 1 sends the next socket timeout to TimeOutException instead of the usual message.
     * It then drops to 0, so one instance routes at most one timeout that way.
     */
    public int Type = 0;
    private String title;
    private String content;

    /**
     * @param mType
     * 0 不超时重连
     * 1 控制超时重连
     */
    public RxExceptionHandle(  int mType) {
        this.Type = mType;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

        // This means BusinessProcess runs on every error with the raw message, which may be null,
        // and again with the friendly text whenever a handler shows one.
        BusinessProcess(throwable.getMessage());
        ErrorDetail();


          if (throwable  instanceof SocketTimeoutException  &&  Type==1) {
              Type = 0;
              TimeOutException();
          }else {
          if (throwable instanceof HttpException) {         // HTTP错误
              HandleHttpException((HttpException) throwable);
          } else if (throwable instanceof SocketTimeoutException) {   // 连接超时
              HandleSocketTimeoutException((SocketTimeoutException) throwable);
          } else if (throwable instanceof UnknownHostException) {
              HandleUnKnowException((UnknownHostException) throwable);
          } else if (throwable instanceof JsonSyntaxException) {
              HandleJsonSyntaxException((JsonSyntaxException) throwable);
          } else if (throwable instanceof SSLHandshakeException) {
              HandleSSLHandshakeException((SSLHandshakeException) throwable);
          } else if (throwable instanceof ConnectException) {
              HandleConnectException((ConnectException) throwable);
          } else if (isMainThread()) {

              // Other exception types get a generic message, and only on the main thread; off it,
              // nothing happens beyond the first two hooks.
              show("错误", throwable.toString());
          }
      }


    }

    public void BusinessProcess(String error) {

    }

    public void ErrorDetail() {

    }

    public void TimeOutException() {

    }





    // HTTP 错误
    private void HandleHttpException(HttpException ex) {
        if (isMainThread()) {
            // For 400 and 401, getDetailMessage parses and shows the server body, and its content
            // is then shown again here. Other codes get fixed text. content is cleared afterwards
            // so a later error does not reuse it.
            switch (ex.response().code()) {
                case 400:
                    title = "Http错误400";
                    getDetailMessage(ex);
                    break;
                case 401:
                    getDetailMessage(ex);
                    title = "Http错误401";
                    break;
                case 405:
                    content = "该API未找到,请联系客服人员";
                    title = "Http错误" + 405;
                    break;
                case 500:
                    content = "服务器数据异常,请联系客服人员";
                    title = "Http错误500";
                    break;
                default:
                    content = "Http错误" + ex.response().code() + ",请联系客服人员";
                    title = "Http错误";
                    break;
            }
            show(title, content);
            content = null;
        }
    }


    // 消息错误 获取给用户的提示
    private void getDetailMessage(HttpException ex) {
        ResponseBody errorBody = ex.response().errorBody();
        if (errorBody != null) {
            try {
                // The body is read once here. If reading it fails, content keeps whatever value it
                // had before.
                String errJsonStr = errorBody.string();

                if (!TextUtils.isEmpty(errJsonStr)) {
                    try {// 解析错误提示
                        Object errorObject = new JSONTokener(errJsonStr).nextValue();
                        // Text the tokener rejects lands in the JSONException branch. Any other
                        // parsed value that is not an object with an "error" key is shown as the
                        // raw body.
                        if ((errorObject instanceof JSONObject) && ((JSONObject) errorObject).has("error")) {
                            content = decode(((JSONObject) errorObject).getString("error").toString());
                        } else {
                            content = errJsonStr;
                        }
                    } catch (JSONException e) {
                        content = "该手机号/账户名未注册";
                    }
                } else {
                    content = "错误请求，请联系客服人员";
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            content = "错误请求，请联系客服人员";
        }
        show("", content);
    }

    public  String decode(String unicodeStr) {
        if (unicodeStr == null) {
            return null;
        }
        StringBuffer retBuf = new StringBuffer();
        int maxLoop = unicodeStr.length();
        for (int i = 0; i < maxLoop; i++) {
            if (unicodeStr.charAt(i) == '\\') {
                if ((i < maxLoop - 5) && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr.charAt(i + 1) == 'U')))
                    try {
                        retBuf.append((char) Integer.parseInt(unicodeStr.substring(i + 2, i + 6), 16));
                        i += 5;
                    } catch (NumberFormatException localNumberFormatException) {
                        retBuf.append(unicodeStr.charAt(i));
                    }
                else
                    retBuf.append(unicodeStr.charAt(i));
            } else {
                retBuf.append(unicodeStr.charAt(i));
            }
        }
        return retBuf.toString();
    }

    // 处理连接超时
    private void HandleSocketTimeoutException(SocketTimeoutException ex) {
        if (isMainThread()) {
            title = "连接超时";
            content = "连接超时,请检查网络后重试";
            show(title, content);
        }
    }

    // 处理未知的错误
    private void HandleUnKnowException(UnknownHostException throwable) {
        if (isMainThread()) {

            // The message is compared as a whole string. Only these two exact resolver messages
            // get the network-parsing hint; any other host failure gets the generic restart
            // message.
            if (throwable.getMessage().equals("Unable to resolve host \"api.shop-one.example\": No address associated with hostname") || throwable.getMessage().equals("Unable to resolve host \"api.shop-two.example\": No address associated with hostname")) {
                show("Http错误", "解析出错，请检查网络");
            } else {
                show("未知错误", "请重启应用,检查网络或联系客服人员");
            }
        }
    }

    // JSON解析错误
    private void HandleJsonSyntaxException(JsonSyntaxException throwable) {
        if (isMainThread()) {
            title = "解析错误";
            content = "数据解析出错，请联系客服人员";
            show(title, content);
        }
    }

    // SSL握手异常
    private void HandleSSLHandshakeException(SSLHandshakeException throwable) {
        if (isMainThread()) {
            title = "HTTPS连接异常";
            content = "SSLHandshakeException HTTPS 证书异常,请联系客服人员";
            show(title, content);
        }
    }

    // 请求服务器超时
    private void HandleConnectException(ConnectException throwable) {
        if (isMainThread()) {
            title = "连接超时";
            content = "请求服务器超时,请检查网络后重试";
            show(title, content);
        }
    }


    // 把提示信息交给业务处理
    private void show(String title, String message) {
        BusinessProcess(message);
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }


}
