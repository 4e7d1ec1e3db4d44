package config

/** Facts of this build of the app. */
object AppConfig {
    /** The version shown in the settings; AppSessionJob compares the store's version with it. */
    const val versionName = "5.6.0"
}
