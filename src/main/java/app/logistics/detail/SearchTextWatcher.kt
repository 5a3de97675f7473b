/*
 * Filters a company list while the user types in a search box. Kind 0 works on the search list
 * activity and any other kind on the company list fragment. Each change reads the box's own text
 * instead of s, trims and lowercases it, and keeps the companies whose lowercased name contains
 * that text. An empty query restores the full list.
 */
package app.logistics.detail

import android.text.Editable
import android.text.TextWatcher
import com.soldemex.kdcxzs.databinding.ActivitySearchListBinding
import com.soldemex.kdcxzs.databinding.FragmentComPanyListBinding
import com.soldemex.kdcxzs.ui.activity.SearchListActivity
import com.soldemex.kdcxzs.ui.fragment.ComPanyListFragment

@Suppress("NAME_SHADOWING")
class SearchTextWatcher(val target: Any, val kind: Int) : TextWatcher {

    /**
     * Only onTextChanged does work; this callback and beforeTextChanged are left empty.
     */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val activity = target as SearchListActivity
                // For example, "  Ab " becomes "ab", which keeps a company named "XAB" and drops
                // one named "XA".
                val searchText = (activity.binding as ActivitySearchListBinding).editSearch.text.toString().trim().lowercase()
                val result = when {
                    searchText.isEmpty() -> activity.list
                    else -> activity.list.filter { it.company.lowercase().contains(searchText) }
                }
                // 搜索为空时恢复完整列表，否则仅在有匹配项时刷新
                if(searchText.isEmpty() || result.isNotEmpty()) activity.adapter?.submitList(result)
            }
            else -> if (s != null) {
                // This branch runs only when s is non-null, and it throws if the fragment's
                // binding is null.
                val fragment = target as ComPanyListFragment
                val searchText = (fragment.binding!! as FragmentComPanyListBinding).editSearch.text.toString().trim().lowercase()
                val result = when {
                    searchText.isEmpty() -> fragment.dataList
                    else -> fragment.dataList.filter { it.company.lowercase().contains(searchText) }
                }
                // As in the activity branch, a query with no matches keeps the previous list on
                // screen.
                if(searchText.isEmpty() || result.isNotEmpty()) fragment.searchAdapter?.submitList(result)
            }
        }
    }

}
