package unnamed;

/**
 * A node that a parent resizes but whose own children it leaves alone; it updates them itself.
 */
public class StandaloneNode extends Node {
}
