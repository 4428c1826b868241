package unnamed;

/**
 * The owner-center SDK configuration, as the HFC and how-to-videos screens receive it.
 */
public interface OcSdkConfig extends Config {
}
