package unnamed;

public class MyRewardsRestAdapter {
}
