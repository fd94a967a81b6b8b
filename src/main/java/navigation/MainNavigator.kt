/*
 * Lets onboarding screens leave the flow without knowing which activity hosts them.
 */
package navigation

/** Implemented by the host activity: leaves onboarding for the main screen. */
interface MainNavigator {
    fun finishOnboarding()
}
