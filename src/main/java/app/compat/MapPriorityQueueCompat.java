package app.compat;

import config.SettingsHolder;

import android.os.LocaleList;
import android.view.View;


import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * Static helpers for a shared settings lookup, comparator-ordered priority queues, starting a view
 * drag and comparing locale lists.
 */
public final class MapPriorityQueueCompat {
    public static Object getOrDefaultValue(String str) {
        // A missing key yields an empty string rather than null.
        return SettingsHolder.settings.getOrDefault(str, "");
    }

    public static PriorityQueue newPersistenceQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static boolean startDragAndDropView(View view, View.DragShadowBuilder dragShadowBuilder) {
        // Starts the drag with no clip data, no local state and flags 0.
        return view.startDragAndDrop(null, dragShadowBuilder, null, 0);
    }

    public static boolean localeListEquals(Object obj, LocaleList localeList) {
        return localeList.equals(obj);
    }
}
