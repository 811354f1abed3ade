/*
 * Keeps one lazily created LiveData per string key in a process-wide singleton, so senders and
 * observers meet by key alone. Each bus LiveData counts its setValue calls, and observe wraps the
 * observer so that it drops whatever was set before it subscribed.
 */
package com.evdador.pdfreader.net;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide messages: one LiveData per key. An observer gets only values posted after it subscribed.
 */
public final class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * Synchronized because the HashMap behind the bus is not thread-safe.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        return bus.computeIfAbsent(key, k -> new BusLiveData<>());
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        return (MutableLiveData<T>) (MutableLiveData<?>) with(key);
    }

    private static final class BusLiveData<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            int start = version;
            super.observe(owner, value -> {
                // With start 2, the replay of the current value fails 2 > 2 and is dropped; the
                // next setValue makes version 3 and passes.
                if (version > start) {
                    observer.onChanged(value);
                }
            });
        }
    }
}
