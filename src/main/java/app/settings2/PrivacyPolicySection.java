/*
 * A settings-section value with one shared PRIVACY_POLICY instance, whose label is kept in
 * SettingsSection.
 */
package app.settings2;

public final class PrivacyPolicySection extends SettingsSection {

    public static final PrivacyPolicySection PRIVACY_POLICY = new PrivacyPolicySection("개인정보 처리방침");

    public PrivacyPolicySection(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores the label and checks the class alone, so every PrivacyPolicySection
        // matches PRIVACY_POLICY and shares its fixed hash.
        if (!(obj instanceof PrivacyPolicySection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -417132170;
    }

    @Override
    public final String toString() {
        return "PrivacyPolicy";
    }

}
