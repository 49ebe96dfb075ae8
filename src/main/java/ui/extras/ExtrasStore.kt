package ui.extras

/**
 * 记录对象的拓展设置信息
 * Interface for get/set extras.
 */
interface ExtrasStore {

    /**接口定义方很少，只有的少数的几个方法就完成对扩展数据的操作*/

    /**
     * 保存扩展数据
     * Set an extra with a given [key].
     */
    fun setExtra(value: Any?, key: String)

    /**
     * 获取所有的扩展数据
     * @return Map<String, Any> - [Map] of extras key-value pair.
     */
    fun getExtras(): Map<String, Any?>

    /**
     * 保存扩展数据
     * Set the extras with key-value pair.
     */
    fun setExtras(extras: Map<String, Any?>)

    /**
     * 通过 key 获取扩展数据
     * Get an extra with a given [key], return null if [key] is not found.
     */
    fun <E> getExtra(key: String): E?
}
