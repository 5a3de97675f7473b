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

import j3.a_2;
import j3.f;
import j3.o_2;

import java.util.List;
import java.util.Map;

/**
 * Paths are relative, so they resolve against the base URL of whatever client builds this
 * interface.
 */
public interface MeApi {


    @o_2("tool-app/app/initSwitch")
    Observable<BaseResult<GetadswitchResultBean>> getAdSwitch(@a_2 GetadswitchBean body);

    @o_2("tool-app/app/improveUserInfo")
    Observable<BaseResult<GetadswitchResultBean>> updateUserIdentity(@a_2 UpdateuseridBean body);

    @o_2("tool-app/app/logistics/signFor")
    Observable<SignForBeanResult> signFor(@a_2 SignForBean body);


    @o_2("tool-app/app/logistics/queryLogistics")
    Observable<QueryLogisticsResultBean> getLogistics(@a_2 QueryLogisticsBean body);

    @o_2("tool-app/app/logistics/queryLogisticsList")
    Observable<OrderListBean> getOrderList(@a_2 List<String> body);

    /**
     * The response body is typed as a plain String, not wrapped in BaseResult like the other
     * calls.
     */
    @o_2("tool-log/log/send")
    Observable<String> logSend(@a_2 List<Map<String, Object>> body);


    //返回应用的风控配置
    @f("tool-app/app/getAppRiskConfig")
    Observable<BaseResult<AppRiskConfigBean>> getAppRiskConfig();


}
