package app.album;

/**
 * Hilt activity injector of AlbumActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface AlbumInjector {
}
