/*
 * Adapts a place-lookup address to the Address model. The static factory copies the twelve address
 * strings out of a PlaceResponse.PlaceAddress once, and each getter returns its copied field.
 * Instances never change after construction.
 */
package unnamed;

import com.gm.gemini.model.Address;

public final class AddressImpl implements Address {
	private final String city;
	private final String country;
	private final String county;
	private final String crossStreet;
	private final String province;
	private final String state;
	private final String street;
	private final String streetNo;
	private final String streetPrefix;
	private final String streetSuffix;
	private final String streetType;
	private final String zipCode;

	/**
	 * Reads every field at construction, so later changes to the source PlaceAddress do not show
	 * here; a null argument throws NullPointerException on the first read.
	 */
	private AddressImpl(PlaceResponse.PlaceAddress placeAddress) {
		this.streetNo = placeAddress.streetNo;
		this.street = placeAddress.street;
		this.streetPrefix = placeAddress.streetPrefix;
		this.streetType = placeAddress.streetType;
		this.streetSuffix = placeAddress.streetSuffix;
		this.city = placeAddress.city;
		this.county = placeAddress.county;
		this.state = placeAddress.state;
		this.province = placeAddress.province;
		this.country = placeAddress.country;
		this.zipCode = placeAddress.zipCode;
		this.crossStreet = placeAddress.crossStreet;
	}

	/**
	 * This is the only way to build an instance, since the constructor is private; each call makes
	 * a new object, even for the same source.
	 */
	public static AddressImpl from(PlaceResponse.PlaceAddress placeAddress) {
		return new AddressImpl(placeAddress);
	}

	@Override
	public final String getCity() {
		return this.city;
	}

	@Override
	public final String getCountry() {
		return this.country;
	}

	@Override
	public final String getCounty() {
		return this.county;
	}

	@Override
	public final String getCrossStreet() {
		return this.crossStreet;
	}

	/**
	 * Nothing from the source supplies a creation time, so this and getUpdated always return null;
	 * callers of the Address interface must allow for null here.
	 */
	@Override
	public final Long getCreated() {
		return null;
	}

	@Override
	public final String getProvince() {
		return this.province;
	}

	@Override
	public final String getState() {
		return this.state;
	}

	@Override
	public final String getStreet() {
		return this.street;
	}

	@Override
	public final String getStreetNo() {
		return this.streetNo;
	}

	@Override
	public final String getStreetPrefix() {
		return this.streetPrefix;
	}

	@Override
	public final String getStreetSuffix() {
		return this.streetSuffix;
	}

	@Override
	public final String getStreetType() {
		return this.streetType;
	}

	@Override
	public final String getZipCode() {
		return this.zipCode;
	}

	@Override
	public final Long getUpdated() {
		return null;
	}
}
