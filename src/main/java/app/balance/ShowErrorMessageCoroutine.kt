/*
 * Shows the resource's message through the fragment, with null shown as empty text.
 */
package app.balance

import app.resource.Resource

class ShowErrorMessageCoroutine(private val fragment: MyBalanceFragment)
{
    suspend operator fun invoke(value: Resource<*>)
    {
        fragment.showErrorMessage(value.message.orEmpty())
    }
}
