package org.brinotra.mobile.network;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A @QueryMap argument whose collection values are sent as one key=value pair per element, e.g.
 * {"state": [1, 2]} becomes state=1&state=2. A key whose value is null (e.g. no sort chosen yet) is left out.
 */
public class ProxyRetrofitQueryMap extends HashMap<String, Object> {

    public ProxyRetrofitQueryMap(Map<String, Object> map) {
        super(map);
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        // A new set is built on every call, so edits to it never reach the map. Key order follows
        // HashMap and is not fixed.
        Set<Entry<String, Object>> entries = new LinkedHashSet<>();
        for (Entry<String, Object> entry : super.entrySet()) {
            if (entry.getValue() instanceof Iterable) {
                for (Object value : (Iterable<?>) entry.getValue()) {
                    // Equal pairs collapse in the set, so [1, 1] sends state=1 once. An empty
                    // collection sends nothing for its key.
                    entries.add(new SimpleEntry<String, Object>(entry.getKey(), value));
                }
            } else if (entry.getValue() != null) {
                entries.add(entry);
            }
        }
        return entries;
    }
}
