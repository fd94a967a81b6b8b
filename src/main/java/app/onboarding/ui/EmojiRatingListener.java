package app.onboarding.ui;

/** Marks the emoji rating bar (EmojiRatingBar) that a RatingClickListener of kind 0 reports to. */
public interface EmojiRatingListener {
}
