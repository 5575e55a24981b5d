package com.weltavan.android.libnet;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of one request with their thread and time, printed as one trace when it finishes.
 */
public class MarkerLog {
    private static final class Marker {
        final String name;
        final long thread;
        final long time;

        Marker(String name, long thread, long time) {
            this.name = name;
            this.thread = thread;
            this.time = time;
        }
    }

    private final List<Marker> markers = new ArrayList<>();
    private String trace = "";

    public synchronized void add(String name, long threadId) {
        markers.add(new Marker(name, threadId, SystemClock.elapsedRealtime()));
    }

    /** Closes the trace: each step with the time since the first one. */
    public synchronized void finish(String header) {
        add(header, Thread.currentThread().getId());
        StringBuilder builder = new StringBuilder();
        long first = markers.get(0).time;
        for (Marker marker : markers) {
            builder.append("(+").append(marker.time - first).append(" ms) [").append(marker.thread)
                    .append("] ").append(marker.name).append('\n');
        }
        trace = builder.toString();
    }

    public synchronized String getMarkerTrackString() {
        return trace;
    }
}
