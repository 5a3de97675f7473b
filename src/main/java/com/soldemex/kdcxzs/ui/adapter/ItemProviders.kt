package com.soldemex.kdcxzs.ui.adapter

/** The my-parcels list's order row binder, as DynamicFragment names it. */
typealias FirstItemProvider = AllListItemBinder

/** The my-parcels list's ad row binder, as DynamicFragment names it. */
typealias SecondItemProvider = FeedAdItemBinder
