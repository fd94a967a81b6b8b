/*
 * Holds the two navigation arguments for creating an animation, a project name and a frame rate,
 * and rebuilds them from a Bundle. fromBundle checks each key in turn and throws
 * IllegalArgumentException on the first problem. A missing "name", a null name or a missing "fps"
 * therefore never yields an instance. equals and hashCode compare by value over both fields.
 */
package app.animation.drawing;

import android.os.Bundle;

public final class CreateAnimationArgs implements androidx.navigation.NavArgs {

    public final int fps;

    public final String name;

    /**
     * The name is rejected when null. fps accepts any int, because no range check happens here.
     */
    public CreateAnimationArgs(String name, int fps) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.fps = fps;
    }

    public static final CreateAnimationArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader before reading lets the bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(CreateAnimationArgs.class.getClassLoader());
        if (!bundle.containsKey("name")) {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        String name = bundle.getString("name");
        if (name == null) {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        // The containsKey check matters because getInt returns 0 for an absent key, and that 0
        // would otherwise pass as a real frame rate.
        if (!bundle.containsKey("fps")) {
            throw new IllegalArgumentException("Required argument \"fps\" is missing and does not have an android:defaultValue");
        }
        int fps = bundle.getInt("fps");
        return new CreateAnimationArgs(name, fps);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAnimationArgs)) {
            return false;
        }
        CreateAnimationArgs other = (CreateAnimationArgs) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name) && this.fps == other.fps;
    }

    public final int hashCode() {
        // Example: fps 12 and a name whose hash is 100 give 12 + 100 * 31 = 3112.
        return Integer.hashCode(this.fps) + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return new StringBuilder("CreateAnimationFragmentArgs(name=").append(this.name)
                .append(", fps=").append(this.fps).append(')').toString();
    }
}
