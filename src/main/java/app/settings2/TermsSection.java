/*
 * A settings-section value with one shared TERMS_OF_SERVICE instance, carrying its label through
 * SettingsSection.
 */
package app.settings2;

public final class TermsSection extends SettingsSection {

    public static final TermsSection TERMS_OF_SERVICE = new TermsSection("이용 약관");

    public TermsSection(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the class is compared, so a TermsSection with any label equals TERMS_OF_SERVICE,
        // consistent with the constant hash.
        if (!(obj instanceof TermsSection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -514117637;
    }

    @Override
    public final String toString() {
        return "TermsOfService";
    }

}
