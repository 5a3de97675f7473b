package index

import com.soldemex.kdcxzs.ui.fragment.DynamicFragment

/** A child-click action of the my-parcels list: kind 0 is 更新 (update), any other kind 签收 (sign for). */
class ChildClickAction(@JvmField val kind: Int, @JvmField val fragment: DynamicFragment)
