/*
 * Builds one zoomable page for each Media in a ViewPager. Each page loads media.file through a
 * Fresco controller, drawn fit-centered. As in the gallery adapter, each page view doubles as the
 * key object checked by isViewFromObject and removed by destroyItem.
 */
package app.shop

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.layout.InflateUtils
import app.model.Media
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.imagepipeline.common.RotationOptions
import androidx.viewpager.widget.PagerAdapter as AccountPagerAdapter
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.ui.image.zoomable.ZoomableDraweeView

class MediaPagerAdapter(
    val mediaList: List<Media>
) : AccountPagerAdapter() {

    override fun getCount(): Int = mediaList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val media = mediaList[position]

        val inflated = InflateUtils.inflate(
            container,
            R.layout.media_view_item_zoom,
            container,
            false
        ) ?: throw NullPointerException("rootView")
        // The root of the zoom layout must be a ZoomableDraweeView, or the cast throws
        // ClassCastException.
        val view = inflated as ZoomableDraweeView
        // These resources feed the hierarchy builder further down.
        val resources = container.resources

        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        var request: ImageRequest? = null
        val file = media.file
        // A non-empty file gets a request built with automatic rotation.
        if (file != null && file.isNotEmpty()) {
            val uri = Uri.parse(file)
            if (uri == null) {
                controllerBuilder.setImageRequest(null)
            } else {
                val requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
                // autoRotate has Fresco turn the image to match the orientation stored with it.
                requestBuilder.setRotationOptions(RotationOptions.autoRotate())
                controllerBuilder.setImageRequest(requestBuilder.build())
            }
        } else {
            if (file != null && file.length != 0) {
                val uri = Uri.parse(file)
                if (uri != null) {
                    request = ImageRequestBuilder.newBuilderWithSource(uri).build()
                }
            }
            // This branch is reached only with a null or empty file, so request is still null and
            // the controller is built with no image request.
            controllerBuilder.setImageRequest(request)
        }

        // The controller is set before the hierarchy, and the hierarchy gets the fit-center scale
        // type.
        // Zoom turns on once the final image is shown.
        controllerBuilder.setControllerListener(app.zoom.ZoomImageListener(view))
        view.setController(controllerBuilder.build())
        val hierarchyBuilder = GenericDraweeHierarchyBuilder(resources)
        hierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
        // setHierarchy replaces the hierarchy the view got from its layout, so the builder's
        // defaults plus FIT_CENTER apply from here on.
        view.setHierarchy(hierarchyBuilder.build())
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
