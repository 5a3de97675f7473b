package com.soldemex.kdcxzs.ui.fragment

import com.soldemex.kdcxzs.bean.ExpressCompany

/** A company of the company list (ComPanyListFragment): name, group index and header flag are ExpressCompany's. */
typealias SearchListModel = ExpressCompany

/** The header of one index group of the company list; infoName is the group's index. */
data class HeaderData(val infoName: String)
