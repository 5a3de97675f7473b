package com.soldemex.kdcxzs.ui.fragment

/** The header of one index group of the company list; infoName is the group's index. */
data class HeaderData(val infoName: String)
