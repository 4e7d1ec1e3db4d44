package com.rendania.partners;

/** The build constants the code reads (a Gradle build generates this class; this build has none). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.rendania.partners";
}
