/*
 * Holds the four navigation arguments of the draw-complete screen and converts them to and from a
 * Bundle. fromBundle and toBundle use the same keys, so a Bundle made by toBundle reads back into
 * an equal object. equals, hashCode and toString cover all four fields.
 */
package app.animation.drawing;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class DrawCompleteFragmentArgs implements NavArgs {
    /**
     * Non-null, enforced by both the constructor and fromBundle.
     */
    public final String gifPath;
    public final String gifWithWatermarkPath;
    /**
     * Stored under the Bundle key isFromCollecton, and read as false when that key is absent.
     */
    public final boolean fromCollection;
    public final boolean fromCreateProject;

    public DrawCompleteFragmentArgs(String gifPath, String gifWithWatermarkPath, boolean fromCollection, boolean fromCreateProject) {
        Intrinsics.checkNotNullParameter(gifPath, "gifPath");
        Intrinsics.checkNotNullParameter(gifWithWatermarkPath, "gifWithWatermarkPath");
        this.gifPath = gifPath;
        this.gifWithWatermarkPath = gifWithWatermarkPath;
        this.fromCollection = fromCollection;
        this.fromCreateProject = fromCreateProject;
    }

    public static DrawCompleteFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(DrawCompleteFragmentArgs.class.getClassLoader());
        // Both path arguments are required. A missing key and a key present with a null value each
        // throw IllegalArgumentException, with different messages.
        if (!bundle.containsKey("gifPath")) {
            throw new IllegalArgumentException("Required argument \"gifPath\" is missing and does not have an android:defaultValue");
        }
        String gifPath = bundle.getString("gifPath");
        if (gifPath == null) {
            throw new IllegalArgumentException("Argument \"gifPath\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("gifWithWatermarkPath")) {
            throw new IllegalArgumentException("Required argument \"gifWithWatermarkPath\" is missing and does not have an android:defaultValue");
        }
        String gifWithWatermarkPath = bundle.getString("gifWithWatermarkPath");
        if (gifWithWatermarkPath == null) {
            throw new IllegalArgumentException("Argument \"gifWithWatermarkPath\" is marked as non-null but was passed a null value.");
        }
        // The two flags are optional and default to false, so a Bundle holding only the two paths
        // is valid. A key spelled differently from toBundle's is treated as absent, and the flag
        // reads false.
        boolean fromCollection = bundle.containsKey("isFromCollecton") ? bundle.getBoolean("isFromCollecton") : false;
        boolean fromCreateProject = bundle.containsKey("isFromCreateProject") ? bundle.getBoolean("isFromCreateProject") : false;
        return new DrawCompleteFragmentArgs(gifPath, gifWithWatermarkPath, fromCollection, fromCreateProject);
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("gifPath", this.gifPath);
        bundle.putString("gifWithWatermarkPath", this.gifWithWatermarkPath);
        bundle.putBoolean("isFromCollecton", this.fromCollection);
        bundle.putBoolean("isFromCreateProject", this.fromCreateProject);
        return bundle;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawCompleteFragmentArgs)) {
            return false;
        }
        DrawCompleteFragmentArgs drawCompleteFragmentArgs = (DrawCompleteFragmentArgs) other;
        if (!Intrinsics.areEqual(this.gifPath, drawCompleteFragmentArgs.gifPath)) {
            return false;
        }
        return Intrinsics.areEqual(this.gifWithWatermarkPath, drawCompleteFragmentArgs.gifWithWatermarkPath) && this.fromCollection == drawCompleteFragmentArgs.fromCollection && this.fromCreateProject == drawCompleteFragmentArgs.fromCreateProject;
    }

    public final int hashCode() {
        // Combines the fields in order as ((h(gifPath)*31 + h(gifWithWatermarkPath))*31 +
        // h(fromCollection))*31 + h(fromCreateProject), wrapping on int overflow. Boolean.hashCode
        // gives 1231 for true and 1237 for false, so with both flags false the flags add 1237*31 +
        // 1237 = 39584.
        int result = this.gifPath.hashCode() * 31;
        int combined = (result + this.gifWithWatermarkPath.hashCode()) * 31;
        int withCollection = (Boolean.hashCode(this.fromCollection) + combined) * 31;
        return Boolean.hashCode(this.fromCreateProject) + withCollection;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DrawCompleteFragmentArgs(gifPath=");
        sb.append(this.gifPath);
        sb.append(", gifWithWatermarkPath=");
        sb.append(this.gifWithWatermarkPath);
        // Labels the collection flag with its Bundle key spelling rather than the field name.
        sb.append(", isFromCollecton=");
        sb.append(this.fromCollection);
        sb.append(", isFromCreateProject=");
        return sb.append(this.fromCreateProject).append(')').toString();
    }
}
