/*
 * Holds one shared Marker constant, built from the name NULL and the number 1.
 */
package app.constants;

import markers.Marker;

public abstract class NullTokenHolder {
    public static final Marker NULL_TOKEN = new Marker("NULL", 1);
}
