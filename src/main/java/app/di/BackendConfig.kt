package app.di

/**
 * Points every backend address at the host named by the JVM system property abc.backend (for
 * example http://127.0.0.1:8080). The address keeps its path and query and takes the scheme, host
 * and port of that setting; with the property unset the address is returned as written.
 */
object BackendConfig {
    fun url(address: String): String {
        // Trailing slashes are cut so the path's own leading slash is not doubled.
        val backend = System.getProperty("abc.backend")?.trim()?.trimEnd('/')
        if (backend.isNullOrEmpty()) return address
        val authority = address.indexOf("://")
        if (authority < 0) return address
        val path = address.indexOf('/', authority + 3)
        // For a path /v1/a?b=1 the result is the backend followed by /v1/a?b=1; no path gives the
        // backend followed by /.
        return backend + if (path < 0) "/" else address.substring(path)
    }
}
