/*
 * Adds a Cookie header and a User-Agent header to each request that passes through this OkHttp
 * interceptor, then sends the rewritten request on down the chain. The cookie values are read at
 * call time from DeviceModeUtil, BaseModuleSpUtils and Build, so each request carries the current
 * stored OAID, hardware info and session ID.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.net;

import android.os.Build;
import android.util.Log;

import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication;
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils;
import com.valsazo.http.base.tool.lib_hlyj_base.utils.DeviceModeUtil;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonInterceptor  implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.e("HttpLog","启动和更新接口请求地址："+request.url().toString());
        // Names and values alternate, so the array length must stay even, because the loop reads
        // index i+1 as the value for the name at index i.
        String[] nameAndValues = new String[]{
                "PRODUCTID", "1015",  // 直接用常量
                "PKG",DeviceModeUtil.getCurrentPackageName(BaseApplication.instance),
                "CHANNEL", "vivo",
                "VER", DeviceModeUtil.getInstance().getAppVersionName(BaseApplication.instance),
                "OAID", BaseModuleSpUtils.getInstance().getString("oaid"),
                "APPCODE", "kd_kdcxzs",
                "BRAND", DeviceModeUtil.getInstance().getBuildBrand(),
                "MODEL", DeviceModeUtil.getInstance().getDeviceModel(),
                "HARDWAREINFO", BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                "OSVERSION", Build.VERSION.RELEASE,
                "SESSIONID", String.valueOf(BaseModuleSpUtils.getInstance().getInt("SESSIONID"))
        };
        String[] userAgent = new String[]{
                "User-Agent", DeviceModeUtil.getUserAgent()
        };


        StringBuilder cookieHeader = new StringBuilder();
        for (int i = 0; i < nameAndValues.length; i += 2) {
            if (i > 0) cookieHeader.append(";");
            String name = nameAndValues[i];
            String value = nameAndValues[i + 1];
            // Values are URL-encoded as UTF-8, so a space becomes "+" and ";" becomes "%3B", which
            // keeps the separator unambiguous. A null value, such as an unset stored OAID, yields
            // "OAID=".
            String encodedValue = value != null ? URLEncoder.encode(value, "UTF-8") : "";
            cookieHeader.append(name).append("=").append(encodedValue);
        }
        String strcookie = cookieHeader.toString();

        // header() replaces any Cookie or User-Agent already on the request rather than adding a
        // second one.
        Request.Builder newBuilder = request.newBuilder().header("Cookie", strcookie);
        newBuilder.header(userAgent[0], userAgent[1]);
        Log.d("HttpLog", "更新cookie: " + strcookie);
        Response response = chain.proceed(newBuilder.build());
        return response;
    }
}
