package onboarding

/**
 * State of the onboarding screen; it carries no values.
 */
class OnBoardingUiState
