/*
 * A settings-section value with one shared LOGOUT instance, carrying its label through
 * SettingsSection.
 */
package app.settings2;

public final class LogoutSection extends SettingsSection {

    public static final LogoutSection LOGOUT = new LogoutSection("로그아웃");

    public LogoutSection(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The label is ignored here, so two LogoutSection objects are always equal, consistent
        // with the fixed hashCode.
        if (!(obj instanceof LogoutSection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1919456658;
    }

    @Override
    public final String toString() {
        return "Logout";
    }

}
