package app.viewer

/**
 * What a tap on the photo viewer's title hands to ViewerViewModel.loadState (ViewerSyncCoroutine);
 * the page adapter ([ViewerAdapter]) is one.
 */
interface ViewerTarget
