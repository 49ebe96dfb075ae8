/*
 * Shows the online store block from a Resource. An error shows a snackbar whose retry button runs
 * the resource's action. Success loads the main image against the fragment's view lifecycle owner,
 * then sets three photos and hides each photo's overlay. Null and LOADING are ignored.
 */
package app.ads2

import android.view.View
import app.image.loadImage
import app.model.OnlineStore
import app.resource.Resource
import app.resource.ResourceStatus
import com.ixvadex.abc.R
import com.ixvadex.abc.features.home.HomeFragment

class OnlineStoreStateObserver(private val fragment: HomeFragment) : (Resource<OnlineStore>?) -> Unit {
    override fun invoke(resource: Resource<OnlineStore>?) {
        if (resource == null) return
        when (resource.status) {
            ResourceStatus.ERROR -> {
                // An empty message is shown when the resource has none.
                fragment.showSnackbarWithAction(R.string.retry, resource.message
                        ?: "") { resource.action?.invoke() }
            }
            ResourceStatus.SUCCESS -> {
                fragment.binding?.run {
                    // Success must carry data; null data throws here.
                    val store = resource.data!!
                    onlineStoreImage.loadImage(store.url, fragment.viewLifecycleOwner)
                    photoOne.setImageURI(store.photoOne)
                    photoOneOverlay.visibility = View.GONE
                    photoTwo.setImageURI(store.photoTwo)
                    photoTwoOverlay.visibility = View.GONE
                    photoThree.setImageURI(store.photoThree)
                    photoThreeOverlay.visibility = View.GONE
                }
            }
            else -> {
            }
        }
    }
}
