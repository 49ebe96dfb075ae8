package app.shop

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.drawee.HierarchyBuilder
import app.imaging.ControllerBuilder
import app.imaging.ControllerConfig
import app.imaging.ImagingSetup
import app.layout.InflateUtils
import app.model.Media
import app.options.RequestOptions
import app.pipeline.PipelineHandle
import app.scaling.Scaling
import app.splash.support.AccountPagerAdapter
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

        // The item is inflated unattached and added at the end. The returned object is the view
        // itself, which isViewFromObject compares and destroyItem removes.
        val inflated = InflateUtils.inflate(
            container,
            R.layout.media_view_item_zoom,
            container,
            false
        ) ?: throw NullPointerException("rootView")
        val view = inflated as ZoomableDraweeView
        val resources = container.resources

        val supplier = ImagingSetup.supplier
        val controllerBuilder = ControllerBuilder(
            supplier.context as Context,
            supplier.config as ControllerConfig,
            supplier.pipeline as PipelineHandle,
            null,
            null
        )
        var request: ImageRequest? = null
        controllerBuilder.callerTag = null
        val file = media.file
        // A non-empty file gets a request built with RequestOptions.preset.
        if (file != null && file.isNotEmpty()) {
            val uri = Uri.parse(file)
            if (uri == null) {
                controllerBuilder.imageRequest = null
            } else {
                val requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
                requestBuilder.d = RequestOptions.preset
                controllerBuilder.imageRequest = requestBuilder.build()
            }
        } else {
            if (file != null && file.length != 0) {
                val uri = Uri.parse(file)
                if (uri != null) {
                    request = ImageRequestBuilder.newBuilderWithSource(uri).build()
                }
            }
            // Reached only with a null or empty file, so request is null here and no image is
            // requested.
            controllerBuilder.imageRequest = request
        }

        // The controller is set before the hierarchy, and the hierarchy gets the ImageScale scale
        // type.
        view.setController(controllerBuilder.build())
        val hierarchyBuilder = HierarchyBuilder(resources)
        hierarchyBuilder.scaleType = Scaling.ImageScale.INSTANCE
        view.setHierarchy(hierarchyBuilder.build())
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
