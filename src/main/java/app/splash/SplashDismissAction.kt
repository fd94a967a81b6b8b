package app.splash

/** What the splash runs when its ad step ends (SplashFragment passes its navigation, SwitchRunnable 22). */
typealias SplashDismissAction = Runnable
