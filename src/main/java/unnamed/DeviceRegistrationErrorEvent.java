package unnamed;

public class DeviceRegistrationErrorEvent {
}
