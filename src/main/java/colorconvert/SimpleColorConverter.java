/*
 * Converter whose kind only selects a switch branch: in every branch, once the null check passes,
 * toArgb throws IllegalArgumentException and toRgb throws NotImplementedError.
 */
package colorconvert;

import kotlin.jvm.internal.Intrinsics;

import colormodel.Color;

import kotlin.NotImplementedError;

public final class SimpleColorConverter implements ColorConverter {
    /**
     * Registered with 0, 1 and 2 for CMYK, LAB and RGB; any value other than 0 and 1 takes the
     * default branch.
     */
    public final int kind;

    public SimpleColorConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int toArgb(Color color) {
        switch (kind) {
            case 0:
                // A null color fails the parameter check first, with NullPointerException.
                Intrinsics.checkNotNullParameter(color, "color");
                throw new IllegalArgumentException("Unsupported color type supplied");
            case 1:
                Intrinsics.checkNotNullParameter(color, "color");
                throw new IllegalArgumentException("Unsupported color type supplied");
            default:
                Intrinsics.checkNotNullParameter(color, "color");
                throw new IllegalArgumentException("Unsupported color type supplied");
        }
    }

    @Override
    public final int toRgb(Color color) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(color, "color");
                // NotImplementedError is an Error, so catch blocks for Exception do not stop it.
                throw new NotImplementedError("An operation is not implemented: Not yet implemented");
            case 1:
                Intrinsics.checkNotNullParameter(color, "color");
                throw new NotImplementedError("An operation is not implemented: Not yet implemented");
            default:
                Intrinsics.checkNotNullParameter(color, "color");
                throw new NotImplementedError("An operation is not implemented: Not yet implemented");
        }
    }
}
