/*
 * Click listener that sends one log record through GlobalApi on every click. The record has a
 * fixed type code, a seq int read through CommonHelper, the stored hardwareinfo string, the
 * current time in milliseconds as a string, and a fixed data text.
 */
package app.index;

import app.collections.KeyValue;
import app.util.ActivityNavigator;
import app.util.MapToListUtils;

import android.view.View;

import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper;
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils;
import com.ok.common.api.GlobalApi;

public final class InputClickLogger implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The key/value pairs are wrapped by ActivityNavigator.mapOfPairs, converted by
        // MapToListUtils.toList, and the result is passed to sendLog. The clicked view itself is
        // never read.
        GlobalApi.INSTANCE.sendLog(MapToListUtils.toList(ActivityNavigator.mapOfPairs(new KeyValue("type", "B9106"), new KeyValue("seq", CommonHelper.getSpInt(1, "seq")), new KeyValue("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")), new KeyValue("time", String.valueOf(System.currentTimeMillis())), new KeyValue("data", "输入框点击"))));
    }
}
