package app.model

/** The fresh object ObjectFactory's kinds 1 and 2 hand out on each call; it carries no state. */
class InterstitialCallback
