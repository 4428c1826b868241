/*
 * Error details carried by SentinelRequestException: message, HTTP status and mapped error type.
 */
package unnamed;

import com.gm.sentinel.enums.ErrorType;

public class SentinelErrorInfo {
    public String message;
    public Integer httpStatus;
    public ErrorType errorType;
}
