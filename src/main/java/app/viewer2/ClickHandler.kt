package app.viewer2

/**
 * Marks a binding whose views' clicks go through ViewerClickListener; the listener reaches the
 * binding directly, so nothing is called through this type.
 */
interface ClickHandler
