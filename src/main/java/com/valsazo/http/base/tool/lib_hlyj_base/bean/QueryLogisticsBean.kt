/*
 * Mutable query input of com, no and phone, all non-null.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean

class QueryLogisticsBean(
    var com:String,
    var no:String,
    var phone:String,
) {

}
