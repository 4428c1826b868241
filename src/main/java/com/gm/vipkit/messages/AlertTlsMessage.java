/*
 * Reads and builds TLS alert records. The package-level constructor decodes a received record's
 * payload into a severity and a type, and the public constructor builds an outgoing alert's two
 * payload bytes from them. Codes that match no constant decode to UNKNOWN.
 */
package com.gm.vipkit.messages;

/**
 * A TLS alert record: its payload is one level byte and one description byte.
 */
public class AlertTlsMessage extends BaseTLSMessage {

    /**
     * Level 1 is a warning and 2 is fatal; UNKNOWN's -1 never equals a byte read unsigned, so it
     * only marks unmatched levels.
     */
    public enum AlertSeverity {
        WARNING(1),
        FATAL(2),
        UNKNOWN(-1);

        private final int level;

        AlertSeverity(int level) {
            this.level = level;
        }

        /**
         * Linear search over the constants; level 3, for example, gives UNKNOWN.
         */
        static AlertSeverity fromLevel(int level) {
            for (AlertSeverity severity : values()) {
                if (severity.level == level) {
                    return severity;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Description codes fit in one unsigned byte; fromDescription maps 40 to HANDSHAKE_FAILURE and
     * an unlisted 255 to UNKNOWN.
     */
    public enum AlertType {
        CLOSE_NOTIFY(0),
        UNEXPECTED_MESSAGE(10),
        BAD_RECORD_MAC(20),
        DECRYPTION_FAILED(21),
        RECORD_OVERFLOW(22),
        DECOMPRESSION_FAILURE(30),
        HANDSHAKE_FAILURE(40),
        NO_CERTIFICATE(41),
        BAD_CERTIFICATE(42),
        UNSUPPORTED_CERTIFICATE(43),
        CERTIFICATE_REVOKED(44),
        CERTIFICATE_EXPIRED(45),
        CERTIFICATE_UNKNOWN(46),
        ILLEGAL_PARAMETER(47),
        UNKNOWN_CA(48),
        ACCESS_DENIED(49),
        DECODE_ERROR(50),
        DECRYPT_ERROR(51),
        EXPORT_RESTRICTION(60),
        PROTOCOL_VERSION(70),
        INSUFFICIENT_SECURITY(71),
        INTERNAL_ERROR(80),
        USER_CANCELED(90),
        NO_RENEGOTIATION(100),
        UNSUPPORTED_EXTENSION(110),
        UNKNOWN(-1);

        private final int description;

        AlertType(int description) {
            this.description = description;
        }

        static AlertType fromDescription(int description) {
            for (AlertType type : values()) {
                if (type.description == description) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    private final AlertSeverity alertSeverity;
    private final AlertType alertType;

    /**
     * A payload shorter than two bytes gives UNKNOWN for both.
     */
    AlertTlsMessage(BaseTLSMessage message) {
        super(message);
        // Each byte is masked with 0xFF, so values above 127 are matched as 128 to 255 rather than
        // as negative numbers.
        if (payload != null && payload.length >= 2) {
            this.alertSeverity = AlertSeverity.fromLevel(payload[0] & 0xFF);
            this.alertType = AlertType.fromDescription(payload[1] & 0xFF);
        } else {
            this.alertSeverity = AlertSeverity.UNKNOWN;
            this.alertType = AlertType.UNKNOWN;
        }
    }

    /**
     * An outgoing alert of the severity and type.
     */
    public AlertTlsMessage(AlertSeverity alertSeverity, AlertType alertType) {
        super(Type.ALERT, SSL_VERSION);
        this.alertSeverity = alertSeverity;
        this.alertType = alertType;
        // The payload is set here, after the superclass constructor; an UNKNOWN severity or type
        // would be written as the byte 0xFF.
        this.payload = new byte[] {(byte) alertSeverity.level, (byte) alertType.description};
    }

    public AlertSeverity getAlertSeverity() {
        return alertSeverity;
    }

    public AlertType getAlertType() {
        return alertType;
    }
}
