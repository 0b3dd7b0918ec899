package org.brinotra.mobile.filters;

import java.util.List;

/**
 * Implemented by the filter screen that hosts FGroupFragment, FOptionFragment and FRangeFragment.
 */
public interface FilterEventListener {
    List<FS> getCategories();

    /**
     * The group the screen was opened for, as matched by FS.isCurrentOptions.
     */
    String getType();

    void loadOptionFragment(FS fs);

    /**
     * Asks the server again with the current selection after the given field changed.
     */
    void makeRequest(String fieldName);
}
