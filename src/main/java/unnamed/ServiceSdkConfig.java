package unnamed;

/**
 * Client config of a service the SDK can talk to.
 */
public interface ServiceSdkConfig extends Brand {
}
