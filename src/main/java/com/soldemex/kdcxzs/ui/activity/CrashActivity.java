/*
 * Opens a layout and reports entry into this screen. One log record is sent through GlobalApi,
 * then a CrashRestartTask is started on the activity's lifecycle scope. The record is built as
 * key/value pairs, made into a map and then a list. It carries a type code, the stored seq value,
 * stored hardware info, the current time and a fixed JSON data payload.
 */
package com.soldemex.kdcxzs.ui.activity;

import app.collections.KeyValue;

import app.util.ActivityNavigator;
import app.util.MapToListUtils;

import app.logistics.detail.CrashRestartTask;

import coroutine.CoroutineLauncher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LifecycleOwnerKt;

import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper;
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils;
import com.soldemex.kdcxzs.R;
import com.ok.common.api.GlobalApi;

import java.util.List;

@StabilityInferred(parameters = 1)
public final class CrashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crash);
        // The time entry is the epoch-millisecond clock as a decimal string. The data entry is a
        // literal JSON object, not built from any field.
        List list = MapToListUtils.toList(ActivityNavigator.mapOfPairs(new KeyValue[]{
                new KeyValue("type", "B9101"),
                new KeyValue("seq", CommonHelper.getSpInt(1, "seq")),
                new KeyValue("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                new KeyValue("time", String.valueOf(System.currentTimeMillis())),
                new KeyValue("data", "{\"code\":\"1001\",\"msg\":\"进入灰屏\"}")
        }));
        GlobalApi.INSTANCE.sendLog(list);
        // The task runs in the activity's lifecycleScope, which is cancelled when the activity is
        // destroyed.
        CoroutineLauncher.launch(3, null, new CrashRestartTask(this), LifecycleOwnerKt.getLifecycleScope(this));
    }
}
