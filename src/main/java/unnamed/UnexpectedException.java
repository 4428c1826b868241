/*
 * Error for failures outside the other ApiException types. It wraps a message and cause and
 * dispatches to the UnexpectedException overload.
 */
package unnamed;

public final class UnexpectedException extends ApiException {

    public UnexpectedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    @Override
    public final void acceptVisitor(ErrorVisitor visitor) {
        visitor.visit(this);
    }

}
