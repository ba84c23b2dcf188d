package com.braveren.papaedu.broadcast;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Helps with managing a list of weak referenced listeners.
 */
public class WeakListenerList<T> {
    /** Registered listeners */
    protected LinkedList<WeakReference<T>> listeners = new LinkedList<>();

    /**
     * Add a listener to the list.
     */
    public void addListener(T listener) {
        // Only allow one instance of each one
        for (WeakReference<T> currentListenerRef : listeners) {
            // Cleared references are skipped, not removed; duplicates are judged by equals, not
            // identity.
            final T currentListener = currentListenerRef.get();
            if (currentListener != null && currentListener.equals(listener)) {
                return;
            }
        }

        // Only a weak reference is kept, so a listener nobody else holds can be collected and then
        // silently gets no events.
        WeakReference<T> listenerRef = new WeakReference<T>(listener);
        listeners.add(listenerRef);
    }

    /**
     * Remove a listener from the list.
     */
    public void removeListener(T listener) {
        Iterator<WeakReference<T>> iter = listeners.iterator();
        while (iter.hasNext()) {
            WeakReference<T> listenerRef = iter.next();

            final T currentListener = listenerRef.get();
            if (currentListener != null && currentListener.equals(listener)) {
                iter.remove();
                break;
            }
        }
    }
}
