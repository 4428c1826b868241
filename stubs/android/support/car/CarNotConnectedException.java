// Stands in for the Android car support library's CarNotConnectedException, thrown when a car call is made without a car connection.
package android.support.car;

public class CarNotConnectedException extends Exception {
}
