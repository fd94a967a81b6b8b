package adunits;

/** A loaded full-screen ad handed to a load listener. */
public interface LoadedAd {
}
