package colormodel;

/** A colour in one of the colour spaces of ColorSpace; colorconvert turns it into a colour int. */
public interface Color {
}
