/*
 * A settings-section value with one shared MESSAGE instance, whose label comes from
 * SettingsSection.
 */
package app.settings2;

public final class MessageSection extends SettingsSection {

    public static final MessageSection MESSAGE = new MessageSection("SMS 문구 설정");

    public MessageSection(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality checks the class alone; a MessageSection built with another label still equals
        // MESSAGE.
        if (!(obj instanceof MessageSection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1238779811;
    }

    @Override
    public final String toString() {
        return "Message";
    }

}
