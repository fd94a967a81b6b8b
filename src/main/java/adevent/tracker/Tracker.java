/*
 * Keeps one eagerly made Tracker; controller is volatile, so a controller set on one thread is
 * visible to readers on any other.
 */
package adevent.tracker;

import app.controller.Controller;

/** The one tracker; its controller supplies the ids settings sources key by (null until set). */
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public volatile Controller controller;

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }
}
