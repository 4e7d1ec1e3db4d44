package config

/** The version AppUtils.encodePayload stamps into each payload it writes: this build's. */
object BuildInfo {
    const val version = AppConfig.versionName
}
