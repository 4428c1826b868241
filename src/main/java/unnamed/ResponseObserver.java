package unnamed;

public interface ResponseObserver {
}
