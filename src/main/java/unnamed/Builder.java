package unnamed;

import android.os.Bundle;

/**
 * Builds a NavigationRequest for a route and its extras, like NavigationRequest.Builder.
 */
public final class Builder {
    private final NavigationRequest.Builder request = new NavigationRequest.Builder();
    public Bundle extras;

    public final Builder setRoute(String route) {
        this.request.setRoute(route);
        return this;
    }

    public final NavigationRequest build() {
        this.request.extras = this.extras;
        return this.request.build();
    }
}
