package app.data

import io.reactivex.Observable as Single
import models.RecordInfo

/**
 * Record lookups and URL or path building, each delivered as a single asynchronous result.
 */
interface ItemRepository {
    fun listAll(): Single<List<RecordInfo>>

    fun findItem(name: String): Single<RecordInfo>

    fun getCars(): Single<List<RecordInfo>> = listAll()

    fun buildUrl(base: String, name: String, region: String): Single<String>

    fun buildPath(scheme: String?, host: String?): Single<String>

    fun currentName(): Single<String>

    /** The page where the last added car's payment card is added. */
    fun paymentUrl(): String

    /** The headers that page needs. */
    fun headers(): Map<String, String>
}
