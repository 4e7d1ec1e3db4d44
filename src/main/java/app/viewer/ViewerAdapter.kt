package app.viewer

/**
 * Page adapter of the photo viewer layout (ViewerBaseBinding.pageAdapter); a tap on the title
 * hands it to the view model as the [ViewerTarget].
 */
interface ViewerAdapter : ViewerTarget
