/*
 * One dated remark entry, parcelled as two nullable strings: datetime, then remark.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean

import android.os.Parcel
import android.os.Parcelable

data class Item0(
    val datetime: String?,
    val remark: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(datetime)
        dest.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Item0> {
        override fun createFromParcel(parcel: Parcel): Item0 {
            // Kotlin evaluates arguments left to right, so the first string read becomes datetime,
            // matching the write order.
            return Item0(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Item0?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Item0> = Creator()
    }
}
