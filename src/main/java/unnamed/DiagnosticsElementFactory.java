/*
 * Builds read-only DiagnosticsElement views tagged with the BLE channel and source. create fills a
 * builder with the name, value, unit and current time, and build wraps the builder in an anonymous
 * element whose getters read the builder's fields on each call. getName turns the raw name into a
 * display name from a DiagnosticElementNames table chosen by the source, falling back to the raw
 * name.
 */
package unnamed;

import com.gm.gemini.model.DiagnosticsElement;

public final class DiagnosticsElementFactory {

    /**
     * message stays null. completionTime is the wall-clock time in milliseconds at creation.
     */
    public static DiagnosticsElement create(String name, String value, String unit) {
        DiagnosticsElementBuilder builder = new DiagnosticsElementBuilder();
        builder.name = name;
        builder.value = value;
        builder.channel = "BLE";
        builder.completionTime = System.currentTimeMillis();
        builder.unit = unit;
        builder.source = DiagnosticSourceType.BLE;
        return builder.build();
    }

    /**
     * The fields are public and mutable. Because the built element reads them live, a change to
     * the builder after build also shows through the element.
     */
    public static final class DiagnosticsElementBuilder {

        public String channel;
        public Long completionTime;
        public String name;
        public String value;
        public String message;
        public String unit;
        /**
         * Defaults to 0 when left unset, which getName takes as no source type.
         */
        public int source;

        public DiagnosticsElementBuilder() {
        }

        public final DiagnosticsElement build() {
            return new DiagnosticsElement() {
                @Override
                public String getName() {
                    // source 0 means no source type is set
                    if (source == 0) {
                        String name = DiagnosticsElementBuilder.this.name;
                        // Returns the display name of the first ElementName whose lookup key
                        // equals the name, ignoring case. A null name throws NullPointerException
                        // here.
                        for (DiagnosticElementNames.ElementName en : DiagnosticElementNames.ElementName.values()) {
                            if (name.equalsIgnoreCase(en.lookupKey)) {
                                return en.displayName;
                            }
                        }
                        return name;
                    } else {
                        String name = DiagnosticsElementBuilder.this.name;
                        // The source picks the slot at index source minus one in
                        // SourceTypeSwitchMap.cases. A negative source, or one beyond the array's
                        // length, throws ArrayIndexOutOfBoundsException.
                        switch (SourceTypeSwitchMap.cases[source - 1]) {
                            case 1:
                                for (DiagnosticElementNames.ElementNameVariant en : DiagnosticElementNames.ElementNameVariant.values()) {
                                    if (name.equalsIgnoreCase(en.lookupKey)) {
                                        return en.displayName;
                                    }
                                }
                                // an unmatched name is also looked up among the aliases

                            case 2:
                                // Reached directly for case 2 and by fall-through from case 1. A
                                // match returns its display name.
                                for (DiagnosticElementNames.ElementNameAlias en : DiagnosticElementNames.ElementNameAlias.values()) {
                                    if (name.equalsIgnoreCase(en.lookupKey)) {
                                        return en.displayName;
                                    }
                                }
                                break;

                            default:
                                break;
                        }
                    }
                    // Any slot value other than 1 or 2, or no match in the tables, returns the raw
                    // name unchanged.
                    return name;
                }

                @Override
                public String getValue() {
                    return DiagnosticsElementBuilder.this.value;
                }

                @Override
                public void setValue(String value) {
                    // not supported
                }

                @Override
                public String getMessage() {
                    return DiagnosticsElementBuilder.this.message;
                }

                @Override
                public String getUnit() {
                    return DiagnosticsElementBuilder.this.unit;
                }

                @Override
                public String getChannel() {
                    return DiagnosticsElementBuilder.this.channel;
                }

                @Override
                public Long getCompletionTime() {
                    return DiagnosticsElementBuilder.this.completionTime;
                }

                // Creation and update times are always null; only completionTime carries a time.
                @Override
                public Long getCreated() {
                    return null;
                }

                @Override
                public Long getUpdated() {
                    return null;
                }
            };
        }
    }
}
