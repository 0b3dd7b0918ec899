/*
 * Generic callback that receives either a query result of type T or a Throwable.
 */
package org.brinotra.mobile.listeners;

public interface DbQueryListener<T> {
    void onDbQueryCompleted(T instituteDbCardData);

    void onDbQueryError(Throwable throwable);
}
