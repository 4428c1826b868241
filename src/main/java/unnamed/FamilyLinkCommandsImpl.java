/*
 * Runs Family Link commands through the account service, the vehicle service and request objects.
 * Each Completable command pairs an ActionSubscriber subclass with an anonymous subscribe override
 * that calls super.subscribe and then starts the work, so the subscriber is on eventBus before the
 * request goes out. Six commands pass through subscribeOnIo, while getLocations, getContacts and
 * deleteContact build the Completable directly. fetchPlace and savePlace use their own Action1
 * classes, which hold an emitter and register on the same bus.
 */
package unnamed;

import android.content.Intent;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.model.FamilyLinkPlace;
import com.gm.gemini.sdk.service.MyGMAccountService;
import com.gm.gemini.sdk.service.MyGMVehicleService;

import java.util.Locale;
import rx.Completable;
import rx.CompletableEmitter;
import rx.CompletableSubscriber;
import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

/**
 * Each command returns a Completable whose subscription registers a subscriber on eventBus and then starts
 * a service or sends a request. The subscriber finishes the Completable when the matching result event
 * arrives.
 */
public final class FamilyLinkCommandsImpl implements FamilyLinkCommands {
    /**
     * accountHelper builds and starts MyGMAccountService intents and sends request objects;
     * vehicleHelper creates and starts the vehicle service intents.
     */
    EnrollWaitNavigator accountHelper;
    /**
     * Every subscriber in this class, including the two place subscribers, registers here and
     * removes itself after its result.
     */
    SetGuard eventBus;
    VehicleServiceLauncher vehicleHelper;
    /**
     * Supplies the account country code that goes into contact requests.
     */
    LocaleResolver3 sessionProvider;
    private RxUtils scheduler;

    public FamilyLinkCommandsImpl(EnrollWaitNavigator accountHelper, SetGuard eventBus, VehicleServiceLauncher vehicleHelper, LocaleResolver3 sessionProvider, RxUtils rxUtils) {
        this.accountHelper = accountHelper;
        this.eventBus = eventBus;
        this.vehicleHelper = vehicleHelper;
        this.sessionProvider = sessionProvider;
        this.scheduler = rxUtils;
    }

    @Override
    public final Completable getLocations() {
        // Built with Completable.create directly, without subscribeOnIo, like getContacts and deleteContact.
        return Completable.create(new GetLocationsSubscriber(eventBus) {
            // A new subscriber is made for each getLocations call, but all subscriptions to the
            // returned Completable share it, and each subscription overwrites its observer.
            @Override
            public final void subscribe(CompletableSubscriber observer) {
                // super.subscribe must run first: it stores the observer that the result handler
                // finishes and registers this object on the bus before the service is started.
                super.subscribe(observer);
                EnrollWaitNavigator accountHelper = FamilyLinkCommandsImpl.this.accountHelper;
                Intent intent = new Intent(accountHelper.context, MyGMAccountService.class);
                intent.setAction(MyGMAccountService.Action.GET_LOCATIONS.name());
                // prepareIntent runs on this intent before startService, as in
                // updateLocationNotification.
                accountHelper.prepareIntent(intent);
                accountHelper.startService(intent);
            }
        });
    }

    @Override
    public final Completable deleteLocation(final String boundaryId) {
        // The intent carries the boundary id and goes straight to startService;
        // DeleteLocationSubscriber completes on a DeleteBoundaryResult.
        return subscribeOnIo(new DeleteLocationSubscriber(eventBus) {
            @Override
            public final void subscribe(CompletableSubscriber observer) {
                super.subscribe(observer);
                EnrollWaitNavigator accountHelper = FamilyLinkCommandsImpl.this.accountHelper;
                Intent intent = new Intent(accountHelper.context, MyGMAccountService.class);
                intent.setAction(MyGMAccountService.Action.DELETE_LOCATION.name());
                intent.putExtra(MyGMAccountService.Extra.BOUNDARY_ID.name(), boundaryId);
                accountHelper.startService(intent);
            }
        });
    }

    @Override
    public final Completable getContacts() {
        // Finishes on a FetchVehicleLocateContactsResult and fails on any enrollment response
        // event, as GetContactsSubscriber defines.
        return Completable.create(new GetContactsSubscriber(eventBus) {
            @Override
            public final void subscribe(CompletableSubscriber observer) {
                super.subscribe(observer);
                EnrollWaitNavigator accountHelper = FamilyLinkCommandsImpl.this.accountHelper;
                Intent intent = new Intent(accountHelper.context, MyGMAccountService.class);
                intent.setAction(MyGMAccountService.Action.GET_CONTACTS.name());
                accountHelper.startService(intent);
            }
        });
    }

    @Override
    public final Completable addContact(final FamilyLinkContact contact) {
        // The request combines the contact, the default locale's language tag (such as en-US) and
        // the account country code. sendRequest gets false here and true in updateContact, which
        // is the only difference between the two commands.
        return subscribeOnIo(new ContactSubscriber(eventBus) {
            @Override
            public final void subscribe(CompletableSubscriber observer) {
                super.subscribe(observer);
                EnrollWaitNavigator accountHelper = FamilyLinkCommandsImpl.this.accountHelper;
                FamilyLinkContact familyLinkContact = contact;
                // The locale and the country code are read when the Completable is subscribed, not
                // when addContact is called.
                Locale locale = Locale.getDefault();
                accountHelper.sendRequest(ResponseMapper.toContactRequest(familyLinkContact, locale.toLanguageTag(), sessionProvider.getAccountCountryCode()), false);
            }
        });
    }

    @Override
    public final Completable updateContact(final FamilyLinkContact contact) {
        return subscribeOnIo(new ContactSubscriber(eventBus) {
            @Override
            public final void subscribe(CompletableSubscriber observer) {
                super.subscribe(observer);
                EnrollWaitNavigator accountHelper = FamilyLinkCommandsImpl.this.accountHelper;
                FamilyLinkContact familyLinkContact = contact;
                Locale locale = Locale.getDefault();
                // true here against false in addContact; both commands finish on a
                // ContactUpdateResult.
                accountHelper.sendRequest(ResponseMapper.toContactRequest(familyLinkContact, locale.toLanguageTag(), sessionProvider.getAccountCountryCode()), true);
            }
        });
    }

    @Override
    public final Completable deleteContact(final String contactId) {
        // Only the contact id is sent, as the CONTACT_ID extra; DeleteContactSubscriber completes
        // on a DeleteContactResult.
        return Completable.create(new DeleteContactSubscriber(eventBus) {
            @Override
            public final void subscribe(CompletableSubscriber observer) {
                super.subscribe(observer);
                EnrollWaitNavigator accountHelper = FamilyLinkCommandsImpl.this.accountHelper;
                Intent intent = new Intent(accountHelper.context, MyGMAccountService.class);
                intent.setAction(MyGMAccountService.Action.DELETE_CONTACT.name());
                intent.putExtra(MyGMAccountService.Extra.CONTACT_ID.name(), contactId);
                accountHelper.startService(intent);
            }
        });
    }

    @Override
    public final Completable optInVehicle() {
        return subscribeOnIo(new OptInSubscriber(eventBus) {
            @Override
            public final void subscribe(CompletableSubscriber observer) {
                super.subscribe(observer);
                VehicleServiceLauncher vehicleHelper = FamilyLinkCommandsImpl.this.vehicleHelper;
                Intent i = vehicleHelper.createIntent(MyGMVehicleService.Action.OPT_IN_VEHICLE_SERVICE);
                // The service code LOCATION_SHARING is the same string that optOutVehicle sends;
                // success needs a valid VehicleTokenState.
                i.putExtra(IntentExtra.VEHICLE_DATA_SERVICE_CODE.name(), "LOCATION_SHARING");
                vehicleHelper.startIntent(i);
            }
        });
    }

    @Override
    public final Completable optOutVehicle() {
        // Completes on any ActionEvent, so unlike opt-in it has no failure path beyond the
        // inherited enrollment handler.
        return subscribeOnIo(new OptOutSubscriber(eventBus) {
            @Override
            public final void subscribe(CompletableSubscriber observer) {
                super.subscribe(observer);
                VehicleServiceLauncher vehicleHelper = FamilyLinkCommandsImpl.this.vehicleHelper;
                Intent i = vehicleHelper.createIntent(MyGMVehicleService.Action.OPT_OUT_VEHICLE_DATA_SERVICE);
                i.putExtra(IntentExtra.VEHICLE_DATA_SERVICE_CODE.name(), "LOCATION_SHARING");
                vehicleHelper.startIntent(i);
            }
        });
    }

    @Override
    public final Completable updateLocationNotification(final String boundaryId, final FamilyLinkMetadata metadata) {
        return subscribeOnIo(new UpdateNotificationSubscriber(eventBus) {
            @Override
            public final void subscribe(CompletableSubscriber observer) {
                super.subscribe(observer);
                EnrollWaitNavigator accountHelper = FamilyLinkCommandsImpl.this.accountHelper;
                Intent intent = new Intent(accountHelper.context, MyGMAccountService.class);
                intent.setAction(MyGMAccountService.Action.UPDATE_LOCATION_NOTIFICATION.name());
                // The boundary id goes in before prepareIntent runs and the metadata after it. The
                // metadata is passed as it is, without the ResponseMapper conversion that
                // SetNotificationAction applies.
                intent.putExtra(MyGMAccountService.Extra.BOUNDARY_ID.name(), boundaryId);
                accountHelper.prepareIntent(intent);
                intent.putExtra(MyGMAccountService.Extra.VEHICLE_NOTIFICATION.name(), metadata);
                accountHelper.startService(intent);
            }
        });
    }

    /**
     * Wraps the subscriber with Completable.create and applies the RxUtils.ioToMainCompletable
     * transformer to the result.
     */
    private static Completable subscribeOnIo(ActionSubscriber subscriber) {
        return Completable.create(subscriber).compose(RxUtils.ioToMainCompletable());
    }

    @Override
    public final Observable<String> fetchPlace(final FamilyLinkPlace place) {
        // BackpressureMode.NONE is used; the stream carries at most one item.
        return Observable.create(new FetchPlaceSubscriber(place), Emitter.BackpressureMode.NONE);
    }

    public final class FetchPlaceSubscriber implements Action1 {
        private final FamilyLinkPlace place;
        private Emitter<String> emitter;

        public FetchPlaceSubscriber(FamilyLinkPlace place) {
            this.place = place;
        }

        @Override
        public final void call(Object o) {
            this.emitter = (Emitter) o;
            // Registration comes before sendRequest, so the subscriber is already on the bus when
            // the request is sent.
            eventBus.addIfAbsent(this);
            accountHelper.sendRequest(ResponseMapper.toPlaceRequest(place), false);
        }

        public final void onEventMainThread(ResultHolder eventholder) {
            // A null event, or one with success false, emits nothing and only completes, so a
            // failure shows as an empty stream. Success with message m emits m and then completes.
            if (eventholder != null && eventholder.success) {
                this.emitter.onNext(eventholder.message);
            }
            this.emitter.onCompleted();
            // Leaving the bus stops later results from reaching an emitter that has already
            // completed.
            eventBus.removeIfPresent(this);
        }
    }

    @Override
    public final Completable savePlace(final FamilyLinkPlace place) {
        // fromEmitter calls SavePlaceSubscriber.call on each subscription; the Completable carries
        // no value.
        return Completable.fromEmitter(new SavePlaceSubscriber(place));
    }

    public final class SavePlaceSubscriber implements Action1 {
        private final FamilyLinkPlace place;
        private CompletableEmitter emitter;

        public SavePlaceSubscriber(FamilyLinkPlace place) {
            this.place = place;
        }

        @Override
        public final void call(Object o) {
            this.emitter = (CompletableEmitter) o;
            eventBus.addIfAbsent(this);
            // The same place request as fetchPlace, but with true as sendRequest's second
            // argument.
            accountHelper.sendRequest(ResponseMapper.toPlaceRequest(place), true);
        }

        public final void onEventMainThread(ResultHolder message) {
            // Success completes; anything else errors with a bare Throwable that carries no
            // message.
            if (message.success) {
                this.emitter.onCompleted();
            } else {
                emitter.onError(new Throwable());
            }
            eventBus.removeIfPresent(this);
        }
    }
}
