package unnamed;

public class RetrofitSubscriber {
}
