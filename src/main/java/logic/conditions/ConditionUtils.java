package logic.conditions;

public final class ConditionUtils {

    private ConditionUtils() {}

    /**
     * @param active Indicates whether the condition is activated.
     * @param event The current event.
     * @return If active is true and the event is not 2
     */
    public static boolean isActiveMode(boolean active, int event) {
        // Event 2 makes this false even when active is true.
        return active && event != 2;
    }
}
