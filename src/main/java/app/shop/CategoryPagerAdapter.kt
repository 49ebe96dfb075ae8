/*
 * Gives the pager one CategoryFragment per category, with each page titled by the category name
 * and handed the category under the argument key "category".
 */
package app.shop

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.model.Category

class CategoryPagerAdapter(
    fm: FragmentManager,
    val categories: List<Category>
) : androidx.fragment.app.FragmentPagerAdapter(fm) {

    override fun getCount() = categories.size

    override fun getPageTitle(position: Int): CharSequence? = categories[position].name

    override fun getItem(position: Int): Fragment {
        val category = categories[position]
        // Each call builds a new fragment; FragmentPagerAdapter calls getItem only when it holds
        // no fragment for that position.
        val fragment = CategoryFragment()
        val bundle = Bundle()
        bundle.putParcelable("category", category)
        fragment.arguments = bundle
        return fragment
    }

}
