package ui.sizing

import android.view.View

/**
 * A [SizeResolver] that computes the size from a [View].
 * 根据 View 计算图片的尺寸
 */
interface ViewSizeResolver<T : View> : SizeResolver {

    /**
     * The view to measure to determine the size.
     *
     *
     * 绑定哪个 View
     */
    val view: T

    /**
     * Subtract the view's padding from the returned size.
     * 是否减去内边距的大小
     */
    val subtractPadding: Boolean
}
