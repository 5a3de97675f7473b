/*
 * Mutable request carrying a single non-null no string.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean

class SignForBean(var no:String) {
}
