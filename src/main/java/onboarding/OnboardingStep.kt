package onboarding

/** The first step of onboarding chosen from the remote flags. */
enum class OnboardingStep { LANGUAGE, ONBOARDING, NO_CONFIG }
