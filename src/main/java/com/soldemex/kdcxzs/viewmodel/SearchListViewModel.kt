/*
 * Loads the courier list from a bundled JSON asset into LiveData for a list screen. An ad
 * placeholder entry is inserted after every eighth company. queryResult and errorMessage are
 * exposed for the query flow, but nothing in this class writes them.
 */
package com.soldemex.kdcxzs.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.soldemex.kdcxzs.bean.ExpressCompany
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.ok.common.base.BaseViewModel
import java.io.InputStreamReader

class SearchListViewModel : BaseViewModel() {
    private val _companies = MutableLiveData<List<ExpressCompany>>()
    private val _state = MutableLiveData<Any?>()
    val state: MutableLiveData<Any?> = _state
    val companies: MutableLiveData<List<ExpressCompany>> = _companies

    /** The answer to a query with the picked courier (AdSettings kind 21), and its failure. */
    val queryResult = MutableLiveData<QueryLogisticsResultBean?>()
    val errorMessage = MutableLiveData<String>()

    fun loadCompanies(context: FragmentActivity) {
        // 读取失败时使用空列表
        val companyEntityList: List<ExpressCompany> = try {
            // Any failure from here on, such as a missing asset or bad JSON, is caught below and
            // yields an empty list.
            val inputStream = context.assets.open("LogisticsCompany.json")
            val reader = InputStreamReader(inputStream)
            val companyArray =
                Gson().fromJson(
                    reader,
                    Array<ExpressCompany>::class.java
                )
            reader.close()
            inputStream.close()
            companyArray.toList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        val addDataList: ArrayList<ExpressCompany> = ArrayList()
        for ((index, company: ExpressCompany) in companyEntityList.withIndex()) {
            addDataList += company.copy()
            // For example, 17 companies give 19 entries, with ads after the 8th and 16th. Sixteen
            // companies end with an ad, and seven get none.
            if ((index + 1) % 8 == 0) {
                addDataList += ExpressCompany("自定义广告公司", "ad", "", "", "", "", isAd = true)
            }
        }

        // Setting value must happen on the main thread, so loadCompanies must be called there; the
        // asset read then runs on that thread too.
        _companies.value = addDataList

    }
}
