package ui.sizing

/**
 * 计算图片的加载的尺寸
 */
interface SizeResolver {

    /**
     * 获取图片加载的尺寸
     * Return the target size of the image. If the target size is unknown you must suspend until it is known.
     */
    suspend fun resolveSize(): Size
}
