/*
 * Declares a player's controls: transport commands, string get/set pairs for URL, path and track
 * metadata, a playing-state query and a shuffle switch.
 */
package app.data

interface PlaybackControls {
    fun play()

    fun setUrl(value: String)

    fun getUrl(): String

    fun pause()

    fun stop()

    fun previous()

    fun next()

    fun rewind()

    fun getPath(): String

    fun setPath(value: String)

    fun setArtist(value: String)

    fun getArtist(): String

    fun setTitle(value: String)

    fun getTitle(): String

    fun setAlbum(value: String)

    fun getAlbum(): String

    fun setGenre(value: String)

    fun getGenre(): String

    fun isPlaying(): Boolean

    fun setShuffle(value: Boolean)
}

// Callers read and write the same values in property form as well.
var PlaybackControls.url: String get() = getUrl(); set(value) = setUrl(value)
/**
 * Like url, these properties store nothing. Each read or write calls the matching interface
 * method, so isPlaying and setShuffle have no property form.
 */
var PlaybackControls.path: String get() = getPath(); set(value) = setPath(value)
var PlaybackControls.artist: String get() = getArtist(); set(value) = setArtist(value)
var PlaybackControls.title: String get() = getTitle(); set(value) = setTitle(value)
var PlaybackControls.album: String get() = getAlbum(); set(value) = setAlbum(value)
var PlaybackControls.genre: String get() = getGenre(); set(value) = setGenre(value)
