/*
 * Ad-load listener that opens LogisticsDetailActivity for one adapter item when the ad fails to
 * load. The adapter, item position and hosting fragment are captured at construction. The failure
 * callback packs the item into a Bundle and starts the activity from the fragment.
 */
package app.index;

import app.util.ActivityNavigator;

import android.os.Bundle;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean;
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity;
import com.soldemex.kdcxzs.ui.fragment.DynamicFragment;

import ads.AdView;

import adload.AdLoadListener;

import java.util.List;

public final class LogisticsOpenCallback implements AdLoadListener {
    public final BaseQuickAdapter adapter;
    public final int position;
    public final DynamicFragment fragment;

    public LogisticsOpenCallback(BaseQuickAdapter baseQuickAdapter, int position, DynamicFragment fragment) {
        this.adapter = baseQuickAdapter;
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoadFailed(AdView adView) {
        Bundle bundle = new Bundle();
        List<OrderListBean.DataDTO> list = this.adapter.getItems();
        // When the adapter has no item list, a null parcelable is stored. A position outside the
        // list's range makes list.get throw, so no activity is started.
        bundle.putParcelable("logistics_list", list != null ? list.get(this.position) : null);
        // The "update" marker travels with the item, so the detail screen receives both values
        // together.
        bundle.putString("isfrom", "update");
        ActivityNavigator.startActivity(this.fragment, bundle, LogisticsDetailActivity.class);
    }
}
