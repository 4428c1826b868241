package unnamed;

public class QrScanEvent {
}
