package app.viewer;

/**
 * Hilt activity injector of PhotoViewerActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface PhotoViewerActivityInjector {
}
