/*
 * Adds the same Cookie and User-Agent headers as CommonInterceptor, but first makes sure an OAID
 * is available for the cookie. When none is stored, the calling thread starts a helper thread
 * running fetchOaidInto. It then blocks on a private lock until the helper writes a result into a
 * one-slot array and calls notify. The helper stores "" for a null OAID, so this wait also ends on
 * that path, and the request then goes out with whatever value was obtained.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.net;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean;
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils;
import com.valsazo.http.base.tool.lib_hlyj_base.utils.DeviceModeUtil;
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URLEncoder;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogSendInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        Log.e("HttpLog","日志上报请求地址："+request.url().toString());
            String oaid = BaseModuleSpUtils.getInstance().getString("oaid");
        GetadswitchResultBean getadswitchResultBean = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean.class);


        // TextUtils.isEmpty treats both null and "" as missing, so a stored empty string also
        // triggers the fetch.
        if(TextUtils.isEmpty(oaid)) {
            //同步机制
            final Object tempLock = new Object();
            // 创建一个字符串数组用于接收OAID
            final String[] oaidResult = new String[1];
            // 创建并启动线程获取OAID
            Runnable fetchOaidTask = () -> fetchOaidInto(tempLock, oaidResult);
            Thread oaidThread = new Thread(fetchOaidTask);
            oaidThread.start();
            // The loop checks the result slot before each wait. If the helper finishes before this
            // thread takes the lock, the slot is already set and the loop never waits, so that
            // early notify is not missed.
            synchronized (tempLock) {
                try {
                    // 阻塞当前线程，直到 OAID 获取完成
                    while (oaidResult[0] == null) {
                        tempLock.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // The request is cancelled and the thread keeps its interrupt.
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException("interrupted while waiting for the OAID");
                }
            }
            // The fetched value, possibly "", is used for this request only; nothing here writes
            // it back to BaseModuleSpUtils.
            if (oaidResult[0] != null) {
                oaid = oaidResult[0];
            }
        }
        // 2. 准备请求头部信息 (Cookie 和 User-Agent)
        String[] userAgent = new String[]{
                "User-Agent", DeviceModeUtil.getUserAgent()
        };
        String[] nameAndValues = new String[]{
                "PRODUCTID", "1015",  // 直接用常量
                "PKG",DeviceModeUtil.getCurrentPackageName(BaseApplication.instance),
                "CHANNEL", "vivo",
                "VER", DeviceModeUtil.getInstance().getAppVersionName(BaseApplication.instance),
                "OAID", oaid,
                "APPCODE", "kd_kdcxzs",
                "BRAND", DeviceModeUtil.getInstance().getBuildBrand(),
                "MODEL", DeviceModeUtil.getInstance().getDeviceModel(),
                "HARDWAREINFO", BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
                "OSVERSION", Build.VERSION.RELEASE,
                "SESSIONID", String.valueOf(BaseModuleSpUtils.getInstance().getInt("SESSIONID"))
        };
        // 3. 构建 Cookie 字符串
        StringBuilder cookieHeader = new StringBuilder();
        for (int i = 0; i < nameAndValues.length; i += 2) {

            if (i > 0) cookieHeader.append(";");
            String name = nameAndValues[i];
            String value = nameAndValues[i + 1];
            // An OAID that came back as "" is encoded the same way as a missing one and shows up
            // as "OAID=" in the header.
            String encodedValue = value != null ? URLEncoder.encode(value, "UTF-8") : "";
            cookieHeader.append(name).append("=").append(encodedValue);

        }
        String strcookie = cookieHeader.toString();
        // 4. 添加 Cookie 和 User-Agent 到请求头
        Request.Builder newBuilder = request.newBuilder().header("Cookie", strcookie);
        newBuilder.header(userAgent[0], userAgent[1]);

        // 5. 打印 Cookie
        Log.d("HttpLog", "日志cookie: " + strcookie);

        // 6. 发送修改后的请求
        Response response = chain.proceed(newBuilder.build());
        // 7. 返回响应
        return response;

    }

    /**
     * Runs on the helper thread. It must be given the same lock object the requester waits on, and
     * result must have at least one slot.
     */
    public static void fetchOaidInto(Object lock, String[] result) {
        fetchOaidLocked(lock, result);
    }

    // 在锁内获取 OAID 并唤醒等待的线程
    private static void fetchOaidLocked(Object lock, String[] result) {
         // Writing and notifying while holding the lock makes the write visible to the waiter and
         // orders it with the waiter's check of the slot. notify wakes a single waiter, and each
         // request creates its own lock object.
         synchronized (lock) {
             // 这里是获取 OAID 的具体逻辑
             // A null OAID is stored as "", so the waiting request goes on with an empty OAID.
             result[0] = Objects.toString(DeviceModeUtil.getInstance().getOaid(), "");
             lock.notify(); // 通知等待的线程
         }
    }
}
