package core;

import adapi.LoadCallback;

/** The load callback a unit-group load reports to (the same events as LoadCallback). */
public interface AdLoadCallback extends LoadCallback {
}
