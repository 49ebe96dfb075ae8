/*
 * Dismisses the fragment's progress dialog, if one exists; the resource argument is not read.
 */
package app.balance

import app.resource.Resource

class DismissProgressDialogCoroutine(private val fragment: MyBalanceFragment)
{
    suspend operator fun invoke(resource: Resource<*>)
    {
        fragment.progressDialog?.dismiss()
    }
}
