package com.bytedance.adsdk.ugeno.action;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.expression.ParamResolver;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

public class ActionParser {
    /**
     * 解析 scheme://{action}/?{actionName}=$[action]
     *
     */
    public static ActionGroup.ActionData parse(String s, JSONObject styles) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        ActionGroup.ActionData action = new ActionGroup.ActionData();
        Uri uri = Uri.parse(s);
        if (uri == null) {
            return null;
        }

        // scheme parser
        if (!TextUtils.isEmpty(uri.getScheme())) {
            action.scheme = uri.getScheme();
        }

        // "scheme:tap" has no slashes, so it is opaque and has no query to read: it is read as
        // "scheme://tap".
        if (uri.isOpaque()) {
            uri = Uri.parse(uri.getScheme() + "://" + uri.getEncodedSchemeSpecificPart());
        }

        // action name
        String authority = uri.getAuthority();
        // For strings with no authority, such as "tap" or "scheme:/tap", the path is used as the
        // name instead.
        action.name = TextUtils.isEmpty(authority) ? uri.getPath() : authority;

        HashMap<String, Object> params = new HashMap<>();
        Set<String> paramNames = uri.getQueryParameterNames();
        if (paramNames != null && paramNames.size() > 0) {
            for (String name : paramNames) {
                params.put(name, ParamResolver.resolve(uri.getQueryParameter(name), styles));
            }
        }
        action.params = params;
        return action;
    }
}
