// Plain stand-in for the Flutter embedding (a host that can't be had): not a Flutter class. It is
// the reply the Dart side would receive, recorded for a test that plays Dart through
// BinaryMessenger.invokeMethodOnChannel. The handler may answer later (e.g. after a posted
// task), so read it once the main looper is idle.
package io.flutter.plugin.common;

public class DartReply implements MethodChannel.Result {
    public enum Kind { PENDING, SUCCESS, ERROR, NOT_IMPLEMENTED }

    private volatile Kind kind = Kind.PENDING;
    private volatile Object value;
    private volatile String errorCode;
    private volatile String errorMessage;
    private volatile Object errorDetails;

    @Override
    public void success(Object result) {
        value = result;
        kind = Kind.SUCCESS;
    }

    @Override
    public void error(String code, String message, Object details) {
        errorCode = code;
        errorMessage = message;
        errorDetails = details;
        kind = Kind.ERROR;
    }

    @Override
    public void notImplemented() {
        kind = Kind.NOT_IMPLEMENTED;
    }

    public Kind getKind() {
        return kind;
    }

    public boolean isReplied() {
        return kind != Kind.PENDING;
    }

    /** The success value (null until success). */
    public Object getValue() {
        return value;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Object getErrorDetails() {
        return errorDetails;
    }

    @Override
    public String toString() {
        switch (kind) {
            case SUCCESS: return "success(" + value + ")";
            case ERROR: return "error(" + errorCode + ", " + errorMessage + ")";
            case NOT_IMPLEMENTED: return "notImplemented";
            default: return "pending";
        }
    }
}
