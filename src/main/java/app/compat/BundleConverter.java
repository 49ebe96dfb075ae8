/*
 * Turns an argument source's key-to-list map into a Bundle, storing each list under its own key as
 * a parcelable array list; an empty map yields an empty Bundle.
 */
package app.compat;

import arguments.ArgumentMap;
import arguments.BundleSource;

import android.os.Bundle;

import state.DataSourceConfig.BundleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BundleConverter implements BundleProvider {
    public final BundleSource argumentMap;

    public BundleConverter(ArgumentMap argumentMap) {
        this.argumentMap = argumentMap;
    }

    @Override // state.DataSourceConfig.BundleProvider
    public final Bundle toBundle() {
        Map<String, List<Object>> values = argumentMap.getValues();
        Bundle bundle = new Bundle();
        for (Map.Entry<String, List<Object>> entry : values.entrySet()) {
            String key = entry.getKey();
            List<Object> value = entry.getValue();
            // putParcelableArrayList takes an ArrayList, so a list that already is one is passed
            // as is and any other list is first copied into a new ArrayList.
            ArrayList arrayList = value instanceof ArrayList ? (ArrayList) value : new ArrayList(value);
            bundle.putParcelableArrayList(key, arrayList);
        }
        return bundle;
    }
}
