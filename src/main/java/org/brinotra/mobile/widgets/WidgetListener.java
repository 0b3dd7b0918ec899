/*
 * Gives a widget a list-type string and a Bundle of extra values.
 */
package org.brinotra.mobile.widgets;

import android.os.Bundle;

public interface WidgetListener {
    String getListType();

    Bundle getBundle();
}
