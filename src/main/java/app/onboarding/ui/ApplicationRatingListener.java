package app.onboarding.ui;

/** Marks the star rating bar (ApplicationRatingBar) that a RatingClickListener of kind 1 reports to. */
public interface ApplicationRatingListener {
}
