package unnamed;

public class RecommendationsQuery {
}
