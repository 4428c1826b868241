/*
 * Error type that dispatches itself to the visitor's ForbiddenException overload.
 */
package unnamed;

public class ForbiddenException extends ApiException {

    @Override
    public void acceptVisitor(ErrorVisitor visitor) {
        visitor.visit(this);
    }

}
