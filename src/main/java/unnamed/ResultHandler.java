/*
 * Callback contract that receives a RequestContext; RequestHandler implements it.
 */
package unnamed;

public interface ResultHandler {
    void handle(RequestContext requestContext);
}
