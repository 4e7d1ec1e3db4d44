package viewer

/**
 * The `handler` variable of the photo detail layout (photo_detail_fragment), which PhotoDetailFragment sets; its
 * bindings (ViewerBinding) take their clicks from the view model and read nothing from it.
 */
object PhotoDetailHandler
