/*
 * A settings-section value with one shared CHANGE_PASSWORD instance, whose label comes from
 * SettingsSection.
 */
package app.settings2;

public final class ChangePasswordSection extends SettingsSection {

    public static final ChangePasswordSection CHANGE_PASSWORD = new ChangePasswordSection("비밀번호 변경");

    public ChangePasswordSection(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the class, so instances with different labels still compare
        // equal, matching the constant hashCode.
        if (!(obj instanceof ChangePasswordSection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 417510223;
    }

    @Override
    public final String toString() {
        // Returns a fixed name, not the stored label.
        return "ChangePassword";
    }

}
