/*
 * Declares the Retrofit endpoints used by the app. Each method maps to a path relative to the
 * Retrofit base URL and returns an RxJava Observable that emits the converted response. Bodies
 * marked @Body are serialized by the configured converter, and getAppRiskConfig is a GET with no
 * body.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.net;

import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchBean;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBean;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult;
import com.valsazo.http.base.tool.lib_hlyj_base.bean.UpdateuseridBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

public interface MeApi {


    @POST("tool-app/app/initSwitch")
    Observable<BaseResult<GetadswitchResultBean>> getAdSwitch(@Body GetadswitchBean body);

    @POST("tool-app/app/improveUserInfo")
    Observable<BaseResult<GetadswitchResultBean>> updateUserIdentity(@Body UpdateuseridBean body);

    @POST("tool-app/app/logistics/signFor")
    Observable<SignForBeanResult> signFor(@Body SignForBean body);


    @POST("tool-app/app/logistics/queryLogistics")
    Observable<QueryLogisticsResultBean> getLogistics(@Body QueryLogisticsBean body);

    /**
     * The body is sent as a bare JSON array of strings, not inside a wrapper object.
     */
    @POST("tool-app/app/logistics/queryLogisticsList")
    Observable<OrderListBean> getOrderList(@Body List<String> body);

    /**
     * Each map becomes one JSON object in the posted array, so keys and value types go out as
     * given.
     */
    @POST("tool-log/log/send")
    Observable<String> logSend(@Body List<Map<String, Object>> body);


    //返回应用的风控配置
    @GET("tool-app/app/getAppRiskConfig")
    Observable<BaseResult<AppRiskConfigBean>> getAppRiskConfig();


}
