/*
 * Implemented by objects that can report the Widget tied to them.
 */
package org.brinotra.mobile.widgets;

public interface WidgetHolder {

    Widget getWidget();
}
