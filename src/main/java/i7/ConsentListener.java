package i7;

/** The consent result listener ConsentCallback implements (the same events as ConsentForm). */
public interface ConsentListener extends core.ConsentListener {
}
