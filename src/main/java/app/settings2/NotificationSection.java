/*
 * A settings-section value with one shared NOTIFICATION instance, carrying its label through
 * SettingsSection.
 */
package app.settings2;

public final class NotificationSection extends SettingsSection {

    public static final NotificationSection NOTIFICATION = new NotificationSection("알림 설정");

    public NotificationSection(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the class counts, so any NotificationSection equals NOTIFICATION, in line with the
        // constant hashCode.
        if (!(obj instanceof NotificationSection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 532128463;
    }

    @Override
    public final String toString() {
        return "Notification";
    }

}
