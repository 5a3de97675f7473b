/*
 * Static helpers with no state of their own: they build Android views with a given id, start and
 * close Compose vector paths, create DialogX bold text info and Ktor request builders, read an int
 * through the module's shared-preference wrapper, turn a JSON token code into its name, and write
 * messages to Logcat or standard output. Each method stands alone, and none needs another to be
 * called first. Results go straight back to the caller. The class is abstract and only holds
 * static members, so it is never instantiated.
 */
package com.valsazo.http.base.tool.lib_hlyj_base;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils;
import com.kongzue.dialogx.util.TextInfo;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.URLUtilsKt;
import io.ktor.http.Url;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * 通用 Helper：提供无业务的通用逻辑方法。
 */
@SuppressWarnings({"all", "unused", "DuplicateBranchesInSwitch", "BooleanMethodIsAlwaysInverted"})
public abstract class CommonHelper {
    // Appends the hex form of value to the caller's builder, so the builder keeps the digits after
    // return, and then logs the whole accumulated text at debug level. For example, 255 appends
    // "ff", while -1 appends "ffffffff" because toHexString treats the int as unsigned.
    public static void appendHexAndLog(StringBuilder builder, String tag, int value) {
        builder.append(Integer.toHexString(value));
        Log.d(tag, builder.toString());
    }

    // Codes 1 to 10 map, in order, to begin array, end array, begin object, end object, name,
    // string, number, boolean, null and end document. Any other code, including 0, returns the
    // four-letter text "null" rather than a null reference.
    public static String jsonTokenName(int token) {
        String name;
        switch(token) {
            case 1:
                name = "BEGIN_ARRAY";
                break;
            case 2:
                name = "END_ARRAY";
                break;
            case 3:
                name = "BEGIN_OBJECT";
                break;
            case 4:
                name = "END_OBJECT";
                break;
            case 5:
                name = "NAME";
                break;
            case 6:
                name = "STRING";
                break;
            case 7:
                name = "NUMBER";
                break;
            case 8:
                name = "BOOLEAN";
                break;
            case 9:
                name = "NULL";
                break;
            case 10:
                name = "END_DOCUMENT";
                break;
            default:
                name = "null";
        }

        return name;
    }

    // The default is parsed before optInt runs, so a default that is not a decimal int throws
    // NumberFormatException even when the key is present. With default "0", a missing key returns
    // 0, and a stored "12" is coerced to 12.
    public static int optIntOrParse(String defaultValue, JSONObject jsonobject, String key) {
        return jsonobject.optInt(key, Integer.parseInt(defaultValue));
    }


    /**
     * 创建 ImageView（参数化 ID）
     */
    public static ImageView createImageView(@NonNull Context context, int id) {
        ImageView view = new ImageView(context);
        view.setId(id);
        return view;
    }

    /**
     * 创建 LinearLayout（参数化 ID）
     */
    public static LinearLayout createLinearLayout(@NonNull Context context, int id) {
        LinearLayout layout = new LinearLayout(context);
        layout.setId(id);
        return layout;
    }

    /**
     * 创建并设置 RelativeLayout.LayoutParams（参数化宽、高、以及需要添加的规则）
     * 例如：createRelativeLayoutParams(width, height, RelativeLayout.ALIGN_PARENT_END)
     */
    public static RelativeLayout.LayoutParams createRelativeLayoutParams(int width, int height, int rule) {
        // Only one rule is added, with no anchor view id, so it suits rules that take no subject,
        // such as ALIGN_PARENT_END. Width and height can be exact pixels or the MATCH_PARENT and
        // WRAP_CONTENT constants.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(rule);
        return layoutParams;
    }

    /**
     * 创建 RelativeLayout（参数化 ID）
     */
    public static RelativeLayout createRelativeLayout(@NonNull Context context, int id) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(id);
        return relativeLayout;
    }

    /**
     * 创建 TextView（参数化 ID）
     */
    public static TextView createTextView(@NonNull Context context, int id) {
        TextView textView = new TextView(context);
        textView.setId(id);
        return textView;
    }
    /**
     * 创建 PathBuilder 实例并移动到起点的通用工具方法
     */
    public static PathBuilder newPathMoveTo(float x, float y) {
        // The returned builder already holds one move-to node at (x, y), so every later command
        // starts from that point.
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        return builder;
    }

    /**
     * 创建 TextInfo 并设置 Bold 属性的通用工具方法
     */
    public static TextInfo newBoldTextInfo(boolean bold) {
        return new TextInfo().setBold(bold);
    }

    /**
     * 请求构建器工具：使用 DSL 配置块创建 HttpRequestBuilder 并应用配置
     */
    public static HttpRequestBuilder createHttpRequest(Function1 block) {
        // The block gets the new builder, and its return value is ignored. Whatever it sets on the
        // builder stays in the returned request.
        HttpRequestBuilder builder = new HttpRequestBuilder();
        block.invoke(builder);
        return builder;
    }

    /**
     * 请求构建器工具（带 URL）：设置 URL 后再应用 DSL 配置
     */
    public static HttpRequestBuilder createHttpRequestWithUrl(String url, Function1 block) {
        HttpRequestBuilder builder = new HttpRequestBuilder();
        // The URL is applied before the block runs, so the block can still change or extend it.
        HttpRequestKt.url(builder, url);
        block.invoke(builder);
        return builder;
    }

    /**
     * 读取 SP(Int) 通用方法：封装 BaseModuleSpUtils.getInstance().getInt(...)
     */
    public static Integer getSpInt(int defaultValue, String key) {
        // Delegates to the wrapper's singleton with key first and default second, the reverse of
        // this method's parameter order.
        return BaseModuleSpUtils.getInstance().getInt(key, defaultValue);
    }

    /**
     * 打印日志后返回给定的整数
     */
    public static Integer logIntAndReturn(String prefix, int value, int result) {
        // Prints prefix and value but returns result, which has no tie to the printed value.
        System.out.println(prefix + value);
        return result;
    }

    /**
     * 文件路径拼接工具：将前缀、文件与后缀拼接为字符串
     */
    public static String buildFilePath(String prefix, File file, String suffix) {
        // The File is joined through its toString, which is its path as given. For example, "a/"
        // plus b.txt plus ".bak" gives "a/b.txt.bak".
        return prefix+file + suffix;
    }

    /**
     * 类名拼接工具：返回形如 "{ClassName}{tail}" 的字符串
     */
    public static String numberClassNameWith(String suffix, Number number) {
        // Uses the runtime class, so an Integer gives "java.lang.Integer" followed by the suffix.
        // A null number throws NullPointerException.
        return number.getClass().getName().concat(suffix);
    }

    /**
     * Path 工具：追加相对反射曲线并闭合后返回节点集合
     */
    public static List appendCurveAndClose(PathBuilder builder, float x1, float y1, float x2, float y2) {
        // Adds a relative smooth cubic curve and then a close node. It returns the builder's node
        // list, which includes every node added earlier.
        builder.reflectiveCurveToRelative(x1, y1, x2, y2);
        builder.close();
        return builder.getNodes();
    }

    /**
     * HTTP 请求工具：将 Url 应用到现有 builder，并执行给定配置块
     */
    public static void applyUrlAndConfigure(HttpRequestBuilder builder, Url url, Function1 block, HttpRequestBuilder httpRequestBuilder) {
        // The URL is copied into builder, but the block runs on httpRequestBuilder. The two are
        // the same only when the caller passes one object for both.
        URLUtilsKt.takeFrom(builder.getUrl(), url);

        block.invoke(httpRequestBuilder);
    }

    /**
     * 通用日志打印（Boolean）
     */
    public static void logBoolean(String prefix, Boolean value) {
        // value is boxed and may be null, in which case the text "null" is printed.
        System.out.println(prefix + value);
    }

    /**
     * 通用错误日志：以 tag 为标签，输出前缀与异常拼接的内容
     */
    public static void logError(String prefix, Exception exception, String tag) {
        // Concatenating the exception uses its toString, which is the class name and message, with
        // no stack trace.
        Log.e(tag, prefix + exception);
    }

    /**
     * 通用日志打印（String）
     */
    public static void logString(String prefix, String value) {
        System.out.println(prefix + value);
    }

    /**
     * 通用 Debug 日志（自定义 TAG）
     */
    public static void logWithTag(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }

    /**
     * 通用 Boolean 日志打印（自定义 TAG）
     */
    public static void logBooleanWithTag(String prefix, String tag, boolean value) {
        Log.d(tag, prefix + value);
    }

    /**
     * 通用 Map 日志打印
     */
    public static void logMap(String prefix, Map data) {
        // The map is printed through its own toString, so every entry appears on one line.
        System.out.println(prefix +  data );
    }
}
