/*
 * Builds the assistance feature's objects from one VehicleComponent2 and fills the injectable
 * fields of the dashboard card, fragment, quick view and info blocks. Each provide method
 * constructs new instances on every call with no caching, so two injected objects never share a
 * presenter or eligibility checker, and one injection can build the same helper several times.
 * Each dependency read from the module goes through Preconditions.checkNotNull, so a getter
 * returning null fails at injection time with a NullPointerException carrying the given message,
 * not later inside a presenter.
 */
package unnamed;

import com.gm.plugin.assist.ui.card.AssistQuickView;
import com.gm.plugin.assist.ui.fullscreen.BrandAdvisorInfoBlock;
import com.gm.plugin.assist.ui.fullscreen.OnStarAdvisorCardInfoBlock;
import com.gm.plugin.assist.ui.fullscreen.RoadsideAssistInfoBlock;
import dagger.internal.Preconditions;

public final class AssistComponent
    implements AssistInjector
{
    /**
     * The module must be set before the component is constructed; AssistDashboardCard.onCreated
     * assigns it directly and checks it.
     */
    public static final class Builder
    {

        VehicleComponent2 module;

        private Builder()
        {
        }

        /**
         * The byte argument is ignored; it only selects this package-visible constructor.
         */
        Builder(byte byte0)
        {
            this();
        }
    }


    /**
     * The single source of platform services for every provide method; set once from the builder.
     */
    private VehicleComponent2 module;

    private AssistComponent(Builder builder)
    {
        module = builder.module;
    }

    /**
     * As with the builder, the byte argument is ignored and only makes this constructor reachable
     * from the card.
     */
    AssistComponent(Builder builder, byte byte0)
    {
        this(builder);
    }

    /**
     * A new IntentHelper per call, bound to the module's context; the fragment dials through it
     * and the data providers take their own copy.
     */
    private IntentHelper provideAssistCardHelper()
    {
        return new IntentHelper(Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Combines the data source, country config, strings and a fresh IntentHelper; AssistPresenter
     * reads the EV vehicle index and EV advisor phone from it.
     */
    private AssistDataProvider provideAssistDataSource()
    {
        return new AssistDataProvider(Preconditions.checkNotNull(module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(module.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), provideAssistCardHelper());
    }

    /**
     * Builds the checker that decides which blocks appear; it creates its own data provider, brand
     * assistance and subscription condition, plus a ConnectionTypeCondition built from the data
     * source and region country config.
     */
    private AssistEligibility provideRoadsideEligibility()
    {
        return new AssistEligibility(Preconditions.checkNotNull(module.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), provideAssistDataSource(), provideRegionDataSource(), Preconditions.checkNotNull(module.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), new ConnectionTypeCondition(Preconditions.checkNotNull(module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(module.getRegionCountryConfigUtil(), "Cannot return null from a non-@Nullable component method")), provideAuthSession());
    }

    /**
     * Brand-specific source; AssistPresenter reads its title and wraps it for the brand bullets.
     */
    private BrandSpecificAssistance provideRegionDataSource()
    {
        return new BrandSpecificAssistance(Preconditions.checkNotNull(module.getDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(module.getRegionEntitlement(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), provideAssistCardHelper());
    }

    /**
     * Wraps the auth manager in FeatureGate2; the card calls isMet() on the result to pick its
     * style and hide the secondary view.
     */
    private OnStarSubscribedCondition provideAuthSession()
    {
        return new OnStarSubscribedCondition(new FeatureGate2(Preconditions.checkNotNull(module.getAuthManager(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Serves both the fragment and the quick view; the VehicleUrlProvider gets its own
     * ConfigProvider and supplies the URL for the request-assistance page.
     */
    private AssistPresenter provideAssistPresenter()
    {
        return new AssistPresenter(new LoginState(Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(module.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), provideAssistDataSource(), provideRegionDataSource(), provideRoadsideEligibility(), new VehicleUrlProvider(Preconditions.checkNotNull(module.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(module.getDataSource(), "Cannot return null from a non-@Nullable component method"), new ConfigProvider()), Preconditions.checkNotNull(module.getRouter(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The launcher behind the brand and advisor presenters; it also takes the module's shared
     * preference facade.
     */
    private MessengerLauncher provideAdvisorCardPresenter()
    {
        return new MessengerLauncher(Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable component method"), new SupportedMakes(Preconditions.checkNotNull(module.getDataSource(), "Cannot return null from a non-@Nullable component method")), Preconditions.checkNotNull(module.getCountryConfigUtil(), "Cannot return null from a non-@Nullable component method"), provideAssistCardHelper(), Preconditions.checkNotNull(module.getResourceUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(module.getOmnibusSharedPreferenceFacade(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public final void injectAssistFragment(AssistFragment assistfragment)
    {
        // The presenter's view is not set here; AssistFragment assigns itself after injection and
        // before refresh.
        assistfragment.presenter = provideAssistPresenter();
        assistfragment.callNumberHelper = provideAssistCardHelper();
    }

    @Override
    public final void injectBrandInfoBlock(BrandAdvisorInfoBlock brandadvisorinfoblock)
    {
        MessengerLauncher messengerlauncher = provideAdvisorCardPresenter();
        AccountManager dataSource = Preconditions.checkNotNull(module.getDataSource(), "Cannot return null from a non-@Nullable component method");
        StringResolver stringresolver = Preconditions.checkNotNull(module.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
        // Gets its own new launcher, plus the data source that getVehicleMake reads.
        brandadvisorinfoblock.presenter = new BrandAdvisorPresenter(messengerlauncher, dataSource, stringresolver);
    }

    @Override
    public final void injectDashboardCard(AssistDashboardCard assistdashboardcard)
    {
        // Wrapped so AssistCardClickListener can reach the navigator as card.router.router.
        assistdashboardcard.router = new AssistRouterHolder(Preconditions.checkNotNull(module.getRouter(), "Cannot return null from a non-@Nullable component method"));
        assistdashboardcard.quickViewController = Preconditions.checkNotNull(module.getQuickViewController(), "Cannot return null from a non-@Nullable component method");
        assistdashboardcard.layoutInflater = Preconditions.checkNotNull(module.getLayoutInflater(), "Cannot return null from a non-@Nullable component method");
        assistdashboardcard.resourceUtil = Preconditions.checkNotNull(module.getResourceUtil(), "Cannot return null from a non-@Nullable component method");
        // These are separate instances from the ones inside any presenter built later.
        assistdashboardcard.eligibility = provideRoadsideEligibility();
        assistdashboardcard.authSession = provideAuthSession();
    }

    @Override
    public final void injectOnStarInfoBlock(OnStarAdvisorCardInfoBlock onstaradvisorcardinfoblock)
    {
        MessengerLauncher messengerlauncher = provideAdvisorCardPresenter();
        onstaradvisorcardinfoblock.presenter = new OnStarAdvisorPresenter(messengerlauncher);
    }

    @Override
    public final void injectQuickView(AssistQuickView assistquickview)
    {
        // Same pairing as injectAssistFragment, with a new presenter of its own.
        assistquickview.presenter = provideAssistPresenter();
        assistquickview.callNumberHelper = provideAssistCardHelper();
    }

    @Override
    public final void injectRoadsideInfoBlock(RoadsideAssistInfoBlock roadsideassistinfoblock)
    {
        // The roadside presenter keeps this eligibility, which AssistFragment.showRoadsideActions
        // reads to pick its buttons.
        roadsideassistinfoblock.presenter = new RoadsideAssistPresenter(provideRoadsideEligibility());
    }
}
