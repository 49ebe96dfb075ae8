package app.data

import rx.Single
import models.RecordInfo

/**
 * Record lookups and URL or path building, each delivered as a single asynchronous result.
 */
interface ItemRepository {
    fun listAll(): Single<List<RecordInfo>>

    fun findItem(name: String): Single<RecordInfo>

    fun buildUrl(base: String, name: String): Single<String>

    fun buildPath(scheme: String, host: String, path: String): Single<String>

    fun currentName(): Single<String>
}
