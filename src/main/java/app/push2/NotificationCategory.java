/*
 * Lists notification categories, each tied to a fixed integer code that getCategory returns;
 * Companion is one static instance created when the enum class loads.
 */
package app.push2;

public enum NotificationCategory {
    CATEGORY_NONE(0),

    USER_UNBLOCK(20000),

    USER_BLOCK(20001),

    FRIEND_DISCOVERED(20900);

    public static final NotificationCategoryCompanion Companion = new NotificationCategoryCompanion();
    private final int category;

    NotificationCategory(int value) {
        this.category = value;
    }

    public final int getCategory() {
        return this.category;
    }
}
