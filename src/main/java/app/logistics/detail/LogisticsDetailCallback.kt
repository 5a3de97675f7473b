/*
 * Turns results delivered to the logistics detail screen into UI changes, and the type picks the
 * case: 0 handles a tracking refresh, 1 handles a sign-for result, and any other type treats the
 * payload as error text. Each branch runs inside with(activity), so binding, orderNo and
 * signAdapter are the activity's own members and are read or replaced in place. On a successful
 * sign-for, sf and kye numbers go to CodeVerifyActivity, and the others repaint the header, status
 * and track list from the returned data.
 */
package app.logistics.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.soldemex.kdcxzs.R
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.adapter.SignForDetailAdapter
import app.util.ActivityNavigator

/**
 * Implements (Any?) -> Unit so it can be passed as a plain callback. The type is fixed at
 * construction and picks the branch, so the caller must pair each payload type with the matching
 * type value.
 */
class LogisticsDetailCallback(val activity: LogisticsDetailActivity, val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        with(activity) {
            when(type){
                0 -> {
                    // A nullable cast: a null payload counts as a failed update. A payload of another
                    // type throws ClassCastException.
                    val bean = it as QueryLogisticsResultBean?
                    // Only a 200 answer is an update; any other shows the server's message.
                    if (bean?.code == 200) {
                        // The success toast shows even when data is null; only the rebinding is
                        // skipped.
                        ActivityNavigator.showToast(this,"更新成功")
                        bean.data?.let {
                            bindLogisticsData(it)
                        }
                    } else {
                        ActivityNavigator.showToast(this, bean?.msg ?: "查询失败，请稍后再试")
                    }
                }
                1 -> {
                    // As in branch 0 the cast is nullable, but here a null payload and any code
                    // other than 200 both end at the 签收失败 toast.
                    val signForResultBean = it as SignForBeanResult?
                    if (signForResultBean != null && signForResultBean.code==200) {
                        ActivityNavigator.showToast(this, "签收成功");

                        // sf/kye 单号跳转验证页
                        if (orderNo.toString().startsWith("sf", true) ||
                            orderNo.toString().startsWith("kye", true)) {

                            val bundle = Bundle()
                            bundle.putString("order_no", orderNo.toString())
                            ActivityNavigator.startActivity(this, bundle, CodeVerifyActivity::class.java)

                        } else {
                            // A null data leaves the screen unchanged after the success toast.
                            val signForBeanList = signForResultBean.data
                            signForBeanList?.let {successMessage ->
                                Glide.with(this).load(successMessage.imgUrl).centerCrop().dontAnimate().into(binding.icKuaidiType)
                                binding.txtKuaidiType.text= successMessage.status_desc
                                binding.txtDanhao.text = "${successMessage.company}|${successMessage.no}"
                                // orderNo is replaced by the number the server returned, so later
                                // clicks and callbacks that read orderNo use it instead of the
                                // number the screen opened with.
                                orderNo = successMessage.no
                                // status_detail is matched as a string: for example "3" gives 派送中
                                // with the delivery icon, "10" gives 退回, and any value not listed
                                // falls to 未知. The states 0, 2, 3 and 6 show llType1Gengxin, while
                                // 1, 4, 5, 10 and the unknown case show rvType1Gengxin. The hidden
                                // one is set INVISIBLE, so it keeps its space.
                                when (successMessage.status_detail) {
                                    "0" -> {
                                        binding.tvType.text = "待揽件"
                                        binding.imgType.setImageResource(R.mipmap.ic_status_transport)
                                        binding.llType1Gengxin.visibility = View.VISIBLE
                                        binding.rvType1Gengxin.visibility = View.INVISIBLE
                                    }
                                    "1" -> {
                                        binding.tvType.text = "揽件"
                                        binding.imgType.setImageResource(R.mipmap.ic_status_transport)
                                        binding.llType1Gengxin.visibility = View.INVISIBLE
                                        binding.rvType1Gengxin.visibility = View.VISIBLE
                                    }
                                    "2" -> {
                                        binding.tvType.text = "运输中"
                                        binding.imgType.setImageResource(R.mipmap.ic_status_transit)
                                        binding.llType1Gengxin.visibility = View.VISIBLE
                                        binding.rvType1Gengxin.visibility = View.INVISIBLE
                                    }
                                    "3" -> {
                                        binding.tvType.text = "派送中"
                                        binding.imgType.setImageResource(R.mipmap.ic_status_delivery)
                                        binding.llType1Gengxin.visibility = View.VISIBLE
                                        binding.rvType1Gengxin.visibility = View.INVISIBLE
                                    }
                                    "4" -> {
                                        binding.tvType.text = "已签收"
                                        binding.imgType.setImageResource(R.mipmap.ic_status_signed)
                                        binding.llType1Gengxin.visibility = View.INVISIBLE
                                        binding.rvType1Gengxin.visibility = View.VISIBLE
                                    }
                                    "5" -> {
                                        binding.tvType.text = "包裹异常，签收失败"
                                        binding.imgType.setImageResource(R.mipmap.ic_status_failure)
                                        binding.llType1Gengxin.visibility = View.INVISIBLE
                                        binding.rvType1Gengxin.visibility = View.VISIBLE
                                    }

                                    "6" -> {
                                        binding.tvType.text = "待取件"
                                        binding.imgType.setImageResource(R.mipmap.ic_status_transport)
                                        binding.llType1Gengxin.visibility = View.VISIBLE
                                        binding.rvType1Gengxin.visibility = View.INVISIBLE
                                    }
                                    "10" -> {
                                        binding.tvType.text = "退回"
                                        binding.imgType.setImageResource(R.mipmap.ic_status_retreat)
                                        binding.llType1Gengxin.visibility = View.INVISIBLE
                                        binding.rvType1Gengxin.visibility = View.VISIBLE
                                    }

                                    else -> {
                                        binding.tvType.text = "未知"
                                        binding.imgType.setImageResource(R.mipmap.ic_status_transport)
                                        binding.llType1Gengxin.visibility = View.INVISIBLE
                                        binding.rvType1Gengxin.visibility = View.VISIBLE
                                    }
                                }
                                // A new adapter is built on every successful sign-for and stored
                                // in the activity's signAdapter. The empty view is enabled, so an
                                // empty list shows layout_empty_view rather than a blank area.
                                signAdapter = SignForDetailAdapter().apply { isEmptyViewEnable = true }
                                signAdapter?.setStateViewLayout(this, R.layout.layout_empty_view)
                                // The layout manager is set before the adapter, because
                                // RecyclerView needs one to lay out rows.
                                binding.recyLogisticDetail.layoutManager = LinearLayoutManager(this)
                                binding.recyLogisticDetail.adapter = signAdapter
                                signAdapter?.submitList(successMessage.list)

                            }
                        }

                    } else {
                        ActivityNavigator.showToast(this, "签收失败");
                    }
                }

                else -> {
                    // Any other type expects a String? payload. A null message is added as the
                    // text "null" after the fixed failure text.
                    val message = it as String?
                    ActivityNavigator.showToast(this,"查询失败，请稍后再试$message");
                }
            }
        }
    }
}
