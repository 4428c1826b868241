package unnamed;

/**
 * The notifications the energy assistant web app may raise, each with the id its Android
 * notification is posted and cancelled under. No type is defined yet, so every name is unknown.
 */
public enum EnergyAssistNotificationType {
    ;

    private final String typeName;
    private final int typeId;

    EnergyAssistNotificationType(String typeName, int typeId) {
        this.typeName = typeName;
        this.typeId = typeId;
    }

    public int getTypeID() {
        return this.typeId;
    }

    /**
     * The type of the name the web app sends, or null for an unknown name.
     */
    public static EnergyAssistNotificationType getNotification(String name) {
        for (EnergyAssistNotificationType type : values()) {
            if (type.typeName.equals(name)) {
                return type;
            }
        }
        return null;
    }
}
