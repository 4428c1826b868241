/*
 * A mutable holder for a single BleProtocolType, null until assigned.
 */
package unnamed;

public final class CallbackHolder {

  public BleProtocol.BleProtocolType callback;

}
