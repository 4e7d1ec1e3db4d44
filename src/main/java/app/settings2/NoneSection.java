/*
 * A settings-section value with one shared NONE instance, compared and hashed by class alone.
 */
package app.settings2;

public final class NoneSection extends SettingsSection {

    public static final NoneSection NONE = new NoneSection("");

    public NoneSection(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every NoneSection equals every other, whatever its label, and all share one fixed hash.
        if (!(obj instanceof NoneSection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1745546524;
    }

    @Override
    public final String toString() {
        return "None";
    }

}
