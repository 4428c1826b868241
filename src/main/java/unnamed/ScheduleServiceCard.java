/*
 * Dashboard card plugin for service scheduling. It maps six routes to their fragments and builds
 * the dependency component in onCreated, then injects itself. Between onCreated and onDestroy it
 * keeps the request handler and itself registered on the handler's event bus. The component sits
 * in a static field, so fragments created later, such as AppointmentDetailFragment, can fetch it
 * through getComponent; it is null until onCreated runs. CommandEvent responses refresh
 * appointmentsHelper, whose displayable blocks decide hasServiceData. The title follows the region
 * and feature gate, and visibility follows visibilityChecker.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.gm.gemini.model.Region;
import com.gm.plugin.schedule_service.ui.card.ScheduleServiceDashboardCard;
import dagger.internal.Preconditions;

public final class ScheduleServiceCard extends CardPlugin implements DashboardCardContract {
  /**
   * The component is static, so every instance shares it, and each onCreated replaces it.
   */
  private static ScheduleServiceComponent component;
  /**
   * This class never assigns these fields; onCreated calls the component's injectCard(this) before
   * reading presenter.
   */
  LayoutInflater inflater;
  AppointmentRequestHandler presenter;
  InfoBlockManager appointmentsHelper;

  CardHolder cardHolder;
  VehicleRegionCondition visibilityChecker;
  FeatureGate2 featureChecker;
  RegionResolver regionChecker;
  StringResolver stringProvider;
  Navigator navigator;

  @Override
  protected final void initializeSupportedRoutes() {
    // The route keys are the strings a NavigationRequest uses; for example,
    // "service-appointment-detail/show" opens AppointmentDetailFragment.
    supportedRoutesMap.put("scheduleService/show", ScheduleFragment.class);
    supportedRoutesMap.put("service-appointments/show", ServiceAppointmentsFragment.class);
    supportedRoutesMap.put("service-appointment-detail/show", AppointmentDetailFragment.class);
    supportedRoutesMap.put("service-appointment-change-appointment/show", WebFragment.class);
    supportedRoutesMap.put("retrieve-maintenance-input/show", MaintenanceInputFragment.class);
    supportedRoutesMap.put("retrieve-maintenance-schedule-detail/show", MaintenanceScheduleFragment.class);
  }

  @Override
  public final View createCardContentView() {
    // Each call returns a new ScheduleView built on the inflater's context.
    return new ScheduleView(this.inflater.getContext());
  }

  @Override
  public final void onDestroy() {
    // This mirrors the registration in onCreated: each subscriber is unregistered only if
    // isRegistered reports it.
    AppointmentRequestHandler localAppointmentRequestHandler = this.presenter;
    if (localAppointmentRequestHandler.eventBus.isRegistered(localAppointmentRequestHandler)) {
      localAppointmentRequestHandler.eventBus.unregister(localAppointmentRequestHandler);
    }
    if (localAppointmentRequestHandler.eventBus.isRegistered(this)) {
      localAppointmentRequestHandler.eventBus.unregister(this);
    }
  }

  @Override
  public final boolean hasServiceData() {
    return appointmentsHelper.hasDisplayableBlocks();
  }

  @Override
  public final void onCreated(VehicleComponent2 vehicleComponent) {
    DaggerScheduleServiceComponent.Builder builder =
            DaggerScheduleServiceComponent.builder();
    // checkNotNull throws a NullPointerException on a null vehicle component, so a missing
    // component fails here.
    builder.vehicleComponent = Preconditions.checkNotNull(vehicleComponent);
    builder.appointmentsHolder = Preconditions.checkNotNull(new AppointmentsHolder());
    if (builder.appointmentsHolder == null) {
      builder.appointmentsHolder = (new AppointmentsHolder());
    }
    if (builder.vehicleComponent == null) {
      throw new IllegalStateException(VehicleComponent2.class.getCanonicalName() + " must be set");
    }
    // The component is stored before injectCard runs, so the injected presenter is in place for
    // the registration below.
    ScheduleServiceCard.component = new DaggerScheduleServiceComponent(builder, (byte) 0);
    ScheduleServiceCard.component.injectCard(this);

    AppointmentRequestHandler presenter = this.presenter;
    // Each subscriber is registered only if not already registered, so onCreated running again on
    // the same bus doesn't add it twice; the card registers so its onEventMainThread handler can
    // receive events.
    if (!presenter.eventBus.isRegistered(presenter)) {
      presenter.eventBus.register(presenter);
    }
    if (!presenter.eventBus.isRegistered(this)) {
      presenter.eventBus.register(this);
    }
  }

  /**
   * The dashboard's recommendations result rebuilds the alert trays; a failed request (no
   * response) keeps the trays as they are.
   */
  public final void onEventMainThread(CommandEvent event) {
    if (event.response != null) {
      appointmentsHelper.refresh(event.response);
    }
  }

  @Override
  public final View getDashboardCardView() {
    ScheduleServiceDashboardCard dashboardCard =
        (ScheduleServiceDashboardCard) inflater.inflate(R.layout.schedule_service_dashboard_card, null, false);
    // A tap on the card opens the visits screen through CardClickListener3.
    dashboardCard.setOnClickListener(new CardClickListener3(this));

    return dashboardCard;
  }

  @Override
  public final int getDashboardCardStyle() {
    return CardStyles.getStyle(false);
  }

  @Override
  public final boolean canShowDashboardCardView() {
    return visibilityChecker.isMet();
  }

  @Override
  public final String getId() {
    return "schedule-service";
  }

  @Override
  public final String getTitle() {
    // The vehicle-service label is used only when the region is NA or SA and the feature gate is
    // met. Example: region SA with the gate met gives vehicle service; any other region gives
    // schedule service whatever the gate says.
    return !regionChecker.isRegion(Region.NA) && !regionChecker.isRegion(Region.SA)
        || !featureChecker.isMet() ?
        stringProvider.getString(R.string.schedule_service_label_dashboard_schedule_service) :
        stringProvider.getString(R.string.schedule_service_label_dashboard_vehicle_service);
  }

  @Override
  public final int getIcon() {
    return R.drawable.card_schedule_service;
  }

  @Override
  public final int getCardOrder() {
    return 40;
  }

  /**
   * Returns null before any onCreated has run; AppointmentDetailFragment.onActivityCreated
   * dereferences the result without a check.
   */
  public static ScheduleServiceComponent getComponent() {
    return component;
  }
}
