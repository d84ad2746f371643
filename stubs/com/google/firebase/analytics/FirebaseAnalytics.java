package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Firebase Analytics: one instance per application, keeping the events logged to it
 * instead of sending them.
 */
public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final Context application;
    private final List<String> names = new ArrayList<>();
    private final List<Bundle> params = new ArrayList<>();

    private FirebaseAnalytics(Context application) {
        this.application = application;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public void logEvent(String name, Bundle parameters) {
        names.add(name);
        params.add(parameters);
    }

    /** The parameters of each event logged with this name, oldest first. */
    public List<Bundle> getEvents(String name) {
        List<Bundle> events = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(name)) {
                events.add(params.get(i));
            }
        }
        return events;
    }
}
