/*
 * Local FamilyLinkCommands implementation. Commands that change data wrap an action and complete
 * one second after it runs. fetchPlace stores a copy directly, while the list and opt-in/opt-out
 * commands just complete after one second. Each result goes through the static transformers of
 * SchedulerProvider, and nothing in a Completable runs until it is subscribed. The nested classes
 * copy contacts and places and give each copy a new random uid.
 */
package com.gm.plugin.family_link.data;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.gm.gemini.model.FamilyLinkContact;
import com.gm.gemini.model.FamilyLinkPlace;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import unnamed.AccountManager;
import unnamed.FamilyLinkCommands;
import unnamed.FamilyLinkContactAdd;
import unnamed.FamilyLinkContactUpdate;
import unnamed.FamilyLinkDeleteAction;
import unnamed.FamilyLinkMetadata;
import unnamed.FamilyLinkPlaceUpdate;
import unnamed.RemoveContactAction;
import unnamed.SchedulerProvider;
import unnamed.SetNotificationAction;
import rx.Completable;
import rx.Observable;

/**
 * FamilyLinkCommands backed by the local AccountManager. Each command wraps an action object that
 * receives this instance, or no action at all, and pairs it with a scheduler from
 * SchedulerProvider.
 */
public final class FamilyLinkLocal implements FamilyLinkCommands {

  /**
   * Lint's missing-CREATOR check is suppressed because the class declares no CREATOR field.
   */
  @SuppressLint("ParcelCreator")
  public static class FakeContact implements FamilyLinkContact {

    private final String fullName;
    private final String phoneNumber;
    private final String uid;

    /**
     * Copies the name and phone from the source contact and draws a fresh random uid, so two
     * copies of one contact get different uids.
     */
    public FakeContact(FamilyLinkContact familyLinkContact) {
      fullName = familyLinkContact.getFullName();
      phoneNumber = familyLinkContact.getPhoneNumber();
      uid = UUID.randomUUID().toString();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public String getFullName() {
      return fullName;
    }

    @Override
    public String getPhoneNumber() {
      return phoneNumber;
    }

    @Override
    public String getStatus() {
      // Every copy reports ACCEPTED regardless of the source contact's status.
      return "ACCEPTED";
    }

    @Override
    public String getUid() {
      return uid;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {}
  }

  @SuppressLint("ParcelCreator")
  public static class FakeLocation implements FamilyLinkPlace {

    private final String address;
    private final double latitude;
    private final double longitude;
    private final String nickname;
    private final double radius;
    private final String uid;
    private final String unitOfMeasure;

    /**
     * Snapshots each field of the source place at construction and draws a fresh random uid; later
     * changes to the source are not seen.
     */
    public FakeLocation(FamilyLinkPlace familyLinkPlace) {
      nickname = familyLinkPlace.getNickname();
      address = familyLinkPlace.getAddress();
      latitude = familyLinkPlace.getLatitude();
      longitude = familyLinkPlace.getLongitude();
      radius = familyLinkPlace.getRadius();
      unitOfMeasure = familyLinkPlace.getUnitOfMeasure();
      uid = UUID.randomUUID().toString();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public String getAddress() {
      return address;
    }

    @Override
    public double getLatitude() {
      return latitude;
    }

    @Override
    public double getLongitude() {
      return longitude;
    }

    @Override
    public String getNickname() {
      return nickname;
    }

    @Override
    public double getRadius() {
      return radius;
    }

    @Override
    public String getUid() {
      return uid;
    }

    @Override
    public String getUnitOfMeasure() {
      return unitOfMeasure;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {}
  }

  /**
   * Account store into which fetchPlace writes each new place copy.
   */
  public AccountManager placeApi;
  private SchedulerProvider schedulers;

  public FamilyLinkLocal(AccountManager dataSource, SchedulerProvider schedulers) {
    placeApi = dataSource;
    this.schedulers = schedulers;
  }

  @Override
  public final Completable addContact(FamilyLinkContact familyLinkContact) {
    // Completable.delay postpones only the completion signal, so the action runs on subscription
    // and subscribers are notified one second later.
    return Completable.fromAction(new FamilyLinkContactAdd(this, familyLinkContact)).delay(1L, TimeUnit.SECONDS)
        .compose(SchedulerProvider.completableSchedulers());
  }

  @Override
  public final Completable deleteContact(String s) {
    return Completable.fromAction(new RemoveContactAction(this, s))
        .delay(1L, TimeUnit.SECONDS).compose(SchedulerProvider.completableSchedulers());
  }

  @Override
  public final Completable deleteLocation(String s) {
    return Completable.fromAction(new FamilyLinkDeleteAction(this, s)).delay(1L, TimeUnit.SECONDS)
        .compose(SchedulerProvider.completableSchedulers());
  }

  @Override
  public final Observable<String> fetchPlace(FamilyLinkPlace familyLinkPlace) {
    // Unlike the other commands, the save happens as soon as fetchPlace is called, not on
    // subscription; only the emission of the new uid waits one second.
    FamilyLinkLocal.FakeLocation fakeLocation = new FakeLocation(familyLinkPlace);
    placeApi.saveFamilyLinkPlace(fakeLocation);
    return Observable.just(fakeLocation.getUid()).delay(1L, TimeUnit.SECONDS)
        .compose(SchedulerProvider.observableSchedulers());
  }

  @Override
  public final Completable getContacts() {
    // No data is loaded; the Completable simply completes after one second, and the same holds for
    // getLocations, optInVehicle and optOutVehicle.
    return Completable.complete().delay(1L, TimeUnit.SECONDS)
        .compose(SchedulerProvider.completableSchedulers());
  }

  @Override
  public final Completable getLocations() {
    return Completable.complete().delay(1L, TimeUnit.SECONDS)
            .compose(SchedulerProvider.completableSchedulers());
  }

  @Override
  public final Completable optInVehicle() {
    return Completable.complete().delay(1L, TimeUnit.SECONDS)
            .compose(SchedulerProvider.completableSchedulers());
  }

  @Override
  public final Completable optOutVehicle() {
    return Completable.complete().delay(1L, TimeUnit.SECONDS)
            .compose(SchedulerProvider.completableSchedulers());
  }

  @Override
  public final Completable savePlace(FamilyLinkPlace familyLinkPlace) {
    return Completable.fromAction(new FamilyLinkPlaceUpdate(this, familyLinkPlace)).delay(1L, TimeUnit.SECONDS)
        .compose(SchedulerProvider.completableSchedulers());
  }

  @Override
  public final Completable updateContact(FamilyLinkContact familyLinkContact) {
    return Completable
        .fromAction(new FamilyLinkContactUpdate(this, familyLinkContact)).delay(1L, TimeUnit.SECONDS)
        .compose(SchedulerProvider.completableSchedulers());
  }

  @Override
  public final Completable updateLocationNotification(
      String s, FamilyLinkMetadata familyLinkMetadata) {
    // The string s and the metadata are handed to the action unchanged; as with the other wrapped
    // commands, nothing happens until subscription.
    return Completable.fromAction(new SetNotificationAction(this, s, familyLinkMetadata))
        .delay(1L, TimeUnit.SECONDS).compose(SchedulerProvider.completableSchedulers());
  }
}
