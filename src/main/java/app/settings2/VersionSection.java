/*
 * A settings-section value with one shared VERSION_INFO instance, carrying its label through
 * SettingsSection.
 */
package app.settings2;

public final class VersionSection extends SettingsSection {

    public static final VersionSection VERSION_INFO = new VersionSection("버전 정보");

    public VersionSection(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The label is ignored, so any two VersionSection objects compare equal, matching the
        // fixed hashCode.
        if (!(obj instanceof VersionSection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1114381502;
    }

    @Override
    public final String toString() {
        return "VersionInfo";
    }

}
