/*
 * Holds one courier company's details and moves them between Android components as a Parcelable.
 * writeToParcel writes six strings and then one byte, and the Parcel constructor reads them back
 * in that same order, so the two must change together. Null strings are read back as empty
 * strings. isHeader is not written, so a rebuilt copy always starts with it false.
 */
package com.soldemex.kdcxzs.bean

import android.os.Parcel
import android.os.Parcelable

data class ExpressCompany(
    val company: String,      // 公司名称
    val com: String,          // 物流【应该来说都是这个】公司代码
    val url: String,          // 物流网站
    val phone: String,        // 物流电话
    val initial: String,      // 首字母
    val img_url: String,      // logo
    val isAd: Boolean = false // 是否是广告，默认false
) : Parcelable {
    // 从 Parcel 读取，缺失的字符串用空串代替
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    // The company list's names (ComPanyListFragment): name, group index, and whether the
    // company heads its group there (not parcelled).
    val name: String get() = company
    val index: String get() = initial
    @Transient
    var isHeader: Boolean = false

    // 打包内容
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company)
        parcel.writeString(com)
        parcel.writeString(url)
        parcel.writeString(phone)
        parcel.writeString(initial)
        parcel.writeString(img_url)
        // isAd is stored as a byte: true writes 1 and false writes 0. Reading treats any non-zero
        // byte as true.
        parcel.writeByte(if (isAd) 1 else 0)
    }

    // 解包内容
    companion object CREATOR : Parcelable.Creator<ExpressCompany> {
        override fun createFromParcel(parcel: Parcel): ExpressCompany {
            return ExpressCompany(parcel)
        }
        override fun newArray(size: Int): Array<ExpressCompany?> {
            return arrayOfNulls(size)
        }
    }
}
