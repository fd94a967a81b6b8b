/*
 * Carries one required AnimationPack to the detail screen and rebuilds it from a Bundle.
 * fromBundle throws before building anything in three cases: the "animationPack" key is absent,
 * AnimationPack is neither Parcelable nor Serializable, or the stored value is null. Equality and
 * the hash code both come from the pack alone.
 */
package app.animation.drawing;

import android.os.Bundle;
import android.os.Parcelable;

import com.evnelia.drawing.animation.model.AnimationPack;

import java.io.Serializable;

public final class DetailAnimationArgs implements androidx.navigation.NavArgs {

    public final AnimationPack animationPack;

    /**
     * This constructor does no null check, unlike fromBundle. Callers must pass a non-null pack
     * because hashCode dereferences it.
     */
    public DetailAnimationArgs(AnimationPack animationPack) {
        this.animationPack = animationPack;
    }

    public static final DetailAnimationArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(DetailAnimationArgs.class.getClassLoader());
        if (!bundle.containsKey("animationPack")) {
            throw new IllegalArgumentException("Required argument \"animationPack\" is missing and does not have an android:defaultValue");
        }
        // The check tests the AnimationPack class, not the stored value, so its result is the same
        // for every bundle.
        if (!Parcelable.class.isAssignableFrom(AnimationPack.class)
                && !Serializable.class.isAssignableFrom(AnimationPack.class)) {
            throw new UnsupportedOperationException(AnimationPack.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get returns whatever was stored under the key, so a value of another type makes
        // this cast throw ClassCastException.
        AnimationPack animationPack = (AnimationPack) bundle.get("animationPack");
        if (animationPack == null) {
            throw new IllegalArgumentException("Argument \"animationPack\" is marked as non-null but was passed a null value.");
        }
        return new DetailAnimationArgs(animationPack);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailAnimationArgs)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.animationPack, ((DetailAnimationArgs) obj).animationPack);
    }

    public final int hashCode() {
        return this.animationPack.hashCode();
    }

    public final String toString() {
        return "DetailAnimationFragmentArgs(animationPack=" + this.animationPack + ")";
    }
}
