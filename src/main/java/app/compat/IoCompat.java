package app.compat;

import android.media.ExifInterface;
import android.os.LocaleList;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.channels.SeekableByteChannel;
import java.util.Locale;
import java.util.Map;

/**
 * Static wrappers: EXIF data from a file descriptor, a locale list, one fixed key read from a map,
 * and repositioning a seekable channel.
 */
public final class IoCompat {
    public static ExifInterface openExif(FileDescriptor fileDescriptor) throws IOException {
        return new ExifInterface(fileDescriptor);
    }

    public static LocaleList newLocaleList(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }

    public static Object getOneSignalId(Map map) {
        // Returns null both when the key is absent and when it maps to null, since null is also
        // the default given.
        return map.getOrDefault("onesignal_id", null);
    }

    public static void seekChannel(SeekableByteChannel seekableByteChannel, long j) throws IOException {
        seekableByteChannel.position(j);
    }
}
