/*
 * Navigation arguments travel as a Bundle: toBundle writes the four values under fixed keys and
 * fromBundle reads them back, so both methods must use the same key strings. name and background
 * are required and must not be null, while fps and isFromCollection fall back to defaults when
 * their keys are absent. equals, hashCode and toString give value semantics over all four fields.
 */
package app.createproject.actions;

import android.os.Bundle;





import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Argument holder for the CreateProjectFragment.
 * This contains configuration like project name, background, and frames per second.
 */
public final class CreateProjectArgs implements NavArgs {

    public final String name;
    public final String background;
    public final int fps;
    public final boolean isFromCollection;

    /**
     * checkNotNullParameter throws if name or background is null; fps is stored without any range
     * check.
     */
    public CreateProjectArgs(String name, String background, int fps, boolean isFromCollection) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(background, "background");
        this.name = name;
        this.background = background;
        this.fps = fps;
        this.isFromCollection = isFromCollection;
    }

    public static final CreateProjectArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the bundle can unparcel its values with this
        // app's classes.
        bundle.setClassLoader(CreateProjectArgs.class.getClassLoader());

        // A missing key and a key present with a null value throw with different messages, and
        // name is fully checked before background is looked up.
        if (!bundle.containsKey("name")) {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        } else {
            String name = bundle.getString("name");
            if (name != null) {
                if (!bundle.containsKey("background")) {
                    throw new IllegalArgumentException("Required argument \"background\" is missing and does not have an android:defaultValue");
                } else {
                    String background = bundle.getString("background");
                    if (background != null) {
                        // An absent fps defaults to 6, so a bundle holding only name and
                        // background yields fps 6 and isFromCollection false.
                        int fps = bundle.containsKey("fps") ? bundle.getInt("fps") : 6;
                        // The key is spelled "isFromCollecton" here and in toBundle, so the two
                        // must change together or the flag is silently read as false.
                        boolean isFromCollection = bundle.containsKey("isFromCollecton") ? bundle.getBoolean("isFromCollecton") : false;
                        return new CreateProjectArgs(name, background, fps, isFromCollection);
                    } else {
                        throw new IllegalArgumentException("Argument \"background\" is marked as non-null but was passed a null value.");
                    }
                }
            } else {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
        }
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("background", background);
        bundle.putInt("fps", fps);
        bundle.putBoolean("isFromCollecton", isFromCollection);
        return bundle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateProjectArgs)) {
            return false;
        }
        CreateProjectArgs other = (CreateProjectArgs) o;
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(background, other.background)) {
            return false;
        }
        if (fps != other.fps) {
            return false;
        }
        return isFromCollection == other.isFromCollection;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme, ((name*31 + background)*31 + fps)*31 + flag, over
        // the same four fields that equals compares.
        int hash = name.hashCode() * 31;
        int combined = (hash + background.hashCode()) * 31;
        int h = (combined + Integer.hashCode(fps)) * 31;
        return Boolean.hashCode(isFromCollection) + h;
    }

    @Override
    public final String toString() {
        // The text reads "CreateProjectFragmentArgs" and "isFromCollecton", not this class's own
        // name or field name.
        return new StringBuilder("CreateProjectFragmentArgs(name=").append(name).append(", background=")
                .append(background).append(", fps=").append(fps).append(", isFromCollecton=").append(isFromCollection).append(')').toString();
    }
}
