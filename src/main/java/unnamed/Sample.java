package unnamed;

public class Sample {
}
