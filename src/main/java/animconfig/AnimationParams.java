package animconfig;

/** How a view animation runs: length and start delay in seconds, and the direction it comes from. */
public class AnimationParams {
    public double duration;
    public double delay;
    /** "left", "right", "top" or "bottom". */
    public String direction;
}
