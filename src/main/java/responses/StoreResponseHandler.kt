package responses

import app.ads2.HomeViewModel
import app.model.MainPageImages
import app.model.OnlineStore
import app.resource.Resource

/**
 * The main page images (kind 8) become the online store block: the banner and its three photos,
 * in the server's order; missing ones stay empty.
 */
class StoreResponseHandler(private val kind: Int, private val viewModel: HomeViewModel) : (MainPageImages) -> Unit {
    override fun invoke(images: MainPageImages) {
        viewModel.storeState.value = Resource.success(OnlineStore(
            images.getOrNull(0), images.getOrNull(1), images.getOrNull(2), images.getOrNull(3)))
    }
}
