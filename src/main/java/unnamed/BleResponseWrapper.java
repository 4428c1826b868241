/*
 * Pairs one response item with the request whose command produced it.
 */
package unnamed;

public final class BleResponseWrapper {
    public RefSource response;
    public BleRequest request;

    public BleResponseWrapper(RefSource response, BleRequest request) {
        this.response = response;
        this.request = request;
    }
}
