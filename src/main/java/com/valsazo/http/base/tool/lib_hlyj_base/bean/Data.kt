/*
 * Holds the data part of a QueryLogisticsResultBean: company, imgUrl, no, two status texts and a
 * list of Item0 entries, and flattens them into a Parcel. Creator reads each value back in exactly
 * the order writeToParcel wrote it, so adding or reordering a field means changing both methods
 * together.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val company: String?,
    val imgUrl: String?,
    val list: List<Item0>?,
    val no: String?,
    val status_desc: String?,
    val status_detail: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(company)
        dest.writeString(imgUrl)
        // A null list writes only a 0 flag. Otherwise the method writes flag 1, then the size,
        // then each Item0 inline with no flag of its own. For example, two items give 1, 2 and
        // then four strings.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(no)
        dest.writeString(status_desc)
        dest.writeString(status_detail)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            val company = parcel.readString()
            val imgUrl = parcel.readString()
            var list: ArrayList<Item0>? = null
            val isHas = parcel.readInt()
            // A zero flag leaves list null, while flag 1 with size 0 gives an empty ArrayList, so
            // null and empty come back as different values.
            if (isHas != 0) {
                val size = parcel.readInt()
                list = ArrayList<Item0>(size)
                for (i in 0..<size) {
                    list.add(Item0.CREATOR.createFromParcel(parcel))
                }
            }
            val no = parcel.readString()
            val status_desc = parcel.readString()
            val status_detail = parcel.readString()
            return Data(
                company = company,
                imgUrl = imgUrl,
                list = list,
                no = no,
                status_desc = status_desc,
                status_detail = status_detail
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = Creator()
    }
}
