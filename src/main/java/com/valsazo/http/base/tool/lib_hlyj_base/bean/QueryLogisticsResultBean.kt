/*
 * Parcelable result of a logistics query made of code, Data and msg. The nullable code and data
 * fields are each preceded by a 0/1 presence flag, and msg is written as a plain string.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean

import android.os.Parcel
import android.os.Parcelable

/***
 * 物流快递查单号
 */
data class QueryLogisticsResultBean(
    val code: Int?,
    val data: Data?,
    val msg: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A code of 0 writes 1 and then 0, while a null code writes only 0, so a zero code is
        // never mistaken for a missing one.
        if (code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(code)
        }
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Data's fields follow inline, so its parcel layout must stay in step with this one.
            data.writeToParcel(dest, flags)
        }

        dest.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QueryLogisticsResultBean> {
        override fun createFromParcel(parcel: Parcel): QueryLogisticsResultBean {
            var code: Int? = null
            var data: Data? = null
            if (parcel.readInt() != 0) code = parcel.readInt()
            if (parcel.readInt() != 0) data = Data.CREATOR.createFromParcel(parcel)
            val msg = parcel.readString()
            return QueryLogisticsResultBean(code, data, msg)
        }

        override fun newArray(size: Int): Array<QueryLogisticsResultBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryLogisticsResultBean> = Creator()
    }
}
