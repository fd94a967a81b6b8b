/*
 * Serializable holder for one Class reference in a public field.
 */
package app.serial;

import java.io.Serializable;

public final class ClassHolder implements Serializable {
    public Class type;
}
