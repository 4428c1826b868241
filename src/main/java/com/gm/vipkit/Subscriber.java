/*
 * Delivers connection, alert, subscription, vehicle-brand and vehicle-data events to client
 * listeners on a chosen Looper's thread, using the main looper unless SubscriberBuilder sets
 * another. Package code calls the notify methods from any thread; each one posts a Message to the
 * Handler only when the matching listener is set, and SubscriberCallback then turns that Message
 * back into a listener call. Enum arguments travel as ordinals in arg1 and arg2 and are rebuilt
 * with values(). Richer payloads travel in obj, inside small holder objects. Vehicle data is
 * passed on only for the infos listed in the subscription; other events are not filtered.
 */
package com.gm.vipkit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gm.vipkit.messages.AlertTlsMessage;
import com.gm.vipkit.messages.Parser;

public final class Subscriber {
    private static final String TAG = Subscriber.class.getSimpleName();
    /**
     * May be null, and then contain() rejects every info, so no vehicle data reaches the listener.
     */
    private Parser.VehicleDataInfo[] subscribedVehicleDataInfos;
    /**
     * Only stored and returned by getPeriod() here; it stays 0 when the builder never sets it.
     */
    private int period;
    /**
     * Built once in the constructor with SubscriberCallback; every listener call goes through it,
     * so callbacks run on its looper's thread rather than the notifier's thread.
     */
    private Handler handler;
    private OnAlertListener onAlertListener;
    private OnStateChangeListener onStateChangeListener;
    private OnSubscriptionResponseListener onSubscriptionResponseListener;
    private OnVehicleDataReceivedListener onVehicleDataReceivedListener;
    private OnVehicleBrandResponseListener onVehicleBrandResponseListener;
    private boolean isRemovable;

    private Subscriber(Parser.VehicleDataInfo[] subscribedVehicleDataInfos,
                       int period,
                       OnVehicleDataReceivedListener onVehicleDataReceivedListener,
                       OnSubscriptionResponseListener onSubscriptionResponseListener,
                       OnAlertListener onAlertListener,
                       OnStateChangeListener onStateChangeListener,
                       OnVehicleBrandResponseListener onVehicleBrandResponseListener,
                       Looper looper,
                       boolean isRemovable) {
        this.subscribedVehicleDataInfos = subscribedVehicleDataInfos;
        this.period = period;
        this.onVehicleDataReceivedListener = onVehicleDataReceivedListener;
        this.onAlertListener = onAlertListener;
        this.onStateChangeListener = onStateChangeListener;
        this.onSubscriptionResponseListener = onSubscriptionResponseListener;
        this.onVehicleBrandResponseListener = onVehicleBrandResponseListener;
        // The looper chosen here decides the callback thread for the whole life of the subscriber.
        // It cannot be changed later.
        this.handler = new Handler(looper, new SubscriberCallback());
        this.isRemovable = isRemovable;
    }

    /**
     * Skipping the post when no alert listener is set is what lets handleMessage call
     * onAlertListener without a null check. A null severity or type would throw here, on the
     * caller's thread.
     */
    final void notifyAlertReceived(AlertTlsMessage.AlertSeverity alertSeverity, AlertTlsMessage.AlertType alertType) {
        if (onAlertListener != null) {
            Message message = Message.obtain(handler);
            message.what = SubscriberCallback.ON_ALERT_RECEIVED;
            // The ordinal is sent instead of the enum object: a severity with ordinal 2 goes out
            // as arg1 = 2 and comes back as values()[2]. This relies on the same enum being used
            // at both ends.
            message.arg1 = alertSeverity.ordinal();
            message.arg2 = alertType.ordinal();
            message.sendToTarget();
        }
    }

    /**
     * Same packing as notifyAlertReceived, but the ON_ALERT_SEND code routes it to onAlertSend
     * instead.
     */
    final void notifyAlertSend(AlertTlsMessage.AlertSeverity alertSeverity, AlertTlsMessage.AlertType alertType) {
        if (onAlertListener != null) {
            Message message = Message.obtain(handler);
            message.what = SubscriberCallback.ON_ALERT_SEND;
            message.arg1 = alertSeverity.ordinal();
            message.arg2 = alertType.ordinal();
            message.sendToTarget();
        }
    }

    /**
     * Both states go as ordinals, old in arg1 and new in arg2, matching the argument order of
     * onStateChange.
     */
    final void notifyStateChange(ProtocolManger.ConnectionState oldState, ProtocolManger.ConnectionState state) {
        if (onStateChangeListener != null) {
            Message message = Message.obtain(handler);
            message.what = SubscriberCallback.ON_STATE;
            message.arg1 = oldState.ordinal();
            message.arg2 = state.ordinal();
            message.sendToTarget();
        }
    }

    final void notifyVehicleDataReceived(Parser.VehicleDataInfo vehicleDataInfo, byte[] data) {
        // Data for an info that this subscriber did not list is dropped silently, even when a
        // listener is set.
        if (onVehicleDataReceivedListener != null && contain(vehicleDataInfo)) {
            Message message = Message.obtain(handler);
            message.what = SubscriberCallback.ON_VEHICLE_DATA;
            // The raw bytes are wrapped unchanged, so turning them into a readable string happens
            // later on the handler's thread, not here.
            message.obj = new VehicleDataHolder(vehicleDataInfo, data);
            message.sendToTarget();
        }
    }

    /**
     * Unlike vehicle data, responses are not checked against the subscribed list, so every
     * response is forwarded.
     */
    final void notifySubscriptionResponse(Parser.VehicleDataInfo vehicleDataInfo, boolean isSuccess) {
        if (onSubscriptionResponseListener != null) {
            Message message = Message.obtain(handler);
            message.what = SubscriberCallback.ON_SUBSCRIPTION_RESPONSE;
            message.obj = new SubscriptionResponseHolder(vehicleDataInfo, isSuccess);
            message.sendToTarget();
        }
    }

    final void notifyVehicleBrandReceived(Parser.Response.VehicleBrand vehicleBrand) {
        if (onVehicleBrandResponseListener != null) {
            Message message = Message.obtain(handler);
            message.what = SubscriberCallback.ON_VEHICLE_BRAND;
            // The brand object is handed over as-is in obj; no holder is needed for a single
            // value.
            message.obj = vehicleBrand;
            message.sendToTarget();
        }
    }

    /**
     * Linear scan by reference (==), so a listed entry matches only the identical object.
     * Duplicate entries change nothing, and an empty array gives false just as null does.
     */
    private boolean contain(Parser.VehicleDataInfo vehicleDataInfo) {
        if (subscribedVehicleDataInfos != null) {
            for (Parser.VehicleDataInfo dataInfo : subscribedVehicleDataInfos) {
                if (vehicleDataInfo == dataInfo) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns the stored array itself, which is the same array given to
     * setSubscribedVehicleDataInfos, so changes made through either reference are seen by both.
     */
    final Parser.VehicleDataInfo[] getSubscribedVehicleDataInfos() {
        return subscribedVehicleDataInfos;
    }

    final int getPeriod() {
        return period;
    }

    final boolean isRemovable() {
        return isRemovable;
    }

    /**
     * Unset fields keep Java defaults: null listeners, a null array and period 0. Only isRemovable
     * starts true. Every setter returns this so calls can be chained before build().
     */
    public static final class SubscriberBuilder {
        private Looper looper;
        private OnAlertListener onAlertListener;
        private OnStateChangeListener onStateChangeListener;
        private OnVehicleDataReceivedListener onVehicleDataReceivedListener;
        private OnVehicleBrandResponseListener onVehicleBrandResponseListener;
        private Parser.VehicleDataInfo[] subscribedVehicleDataInfos;
        private OnSubscriptionResponseListener onSubscriptionResponseListener;
        private int period;
        /**
         * Subscribers are removable unless setRemovable(false) is called.
         */
        private boolean isRemovable = true;

        public final Subscriber.SubscriberBuilder setLooper(Looper looper) {
            this.looper = looper;
            return this;
        }

        public final Subscriber.SubscriberBuilder setOnAlertListener(OnAlertListener onAlertListener) {
            this.onAlertListener = onAlertListener;
            return this;
        }

        public final Subscriber.SubscriberBuilder setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
            this.onStateChangeListener = onStateChangeListener;
            return this;
        }

        public final Subscriber.SubscriberBuilder setOnVehicleDataReceivedListener(OnVehicleDataReceivedListener onVehicleDataReceivedListener) {
            this.onVehicleDataReceivedListener = onVehicleDataReceivedListener;
            return this;
        }

        /**
         * Keeps the varargs array. A call with no arguments stores an empty array and an explicit
         * null stores null; both stop all vehicle data.
         */
        public final Subscriber.SubscriberBuilder setSubscribedVehicleDataInfos(Parser.VehicleDataInfo... vehicleDataInfos) {
            this.subscribedVehicleDataInfos = vehicleDataInfos;
            return this;
        }

        public final Subscriber.SubscriberBuilder setPeriod(int period) {
            this.period = period;
            return this;
        }

        public SubscriberBuilder setOnSubscriptionResponseListener(OnSubscriptionResponseListener onSubscriptionResponseListener) {
            this.onSubscriptionResponseListener = onSubscriptionResponseListener;
            return this;
        }

        public SubscriberBuilder setOnVehicleBrandResponseListener(OnVehicleBrandResponseListener onVehicleBrandResponseListener) {
            this.onVehicleBrandResponseListener = onVehicleBrandResponseListener;
            return this;
        }


        public Subscriber.SubscriberBuilder setRemovable(boolean removable) {
            this.isRemovable = removable;
            return this;
        }

        /**
         * Can be called many times, and each call makes a new Handler. Subscribers built this way
         * share the builder's subscription array and listener objects.
         */
        public final Subscriber build() {
            if (looper == null) {
                // Writes the default back into the builder, so later builds from the same builder
                // also use the main looper, and callbacks run on the UI thread.
                looper = Looper.getMainLooper();
            }
            return new Subscriber(
                    subscribedVehicleDataInfos,
                    period,
                    onVehicleDataReceivedListener,
                    onSubscriptionResponseListener,
                    onAlertListener,
                    onStateChangeListener,
                    onVehicleBrandResponseListener,
                    looper,
                    isRemovable);
        }
    }

    /**
     * Lets one Message carry both the info and its raw bytes through obj, since arg1 and arg2 hold
     * only ints.
     */
    static final class VehicleDataHolder {
        private Parser.VehicleDataInfo vehicleDataInfo;
        private byte[] data;

        public VehicleDataHolder(Parser.VehicleDataInfo vehicleDataInfo, byte[] data) {
            this.vehicleDataInfo = vehicleDataInfo;
            this.data = data;
        }
    }

    /**
     * Pairs the info with its result so both fit in a single Message obj.
     */
    static final class SubscriptionResponseHolder {
        private Parser.VehicleDataInfo vehicleDataInfo;
        private boolean isSuccess;

        public SubscriptionResponseHolder(Parser.VehicleDataInfo vehicleDataInfo, boolean isSuccess) {
            this.vehicleDataInfo = vehicleDataInfo;
            this.isSuccess = isSuccess;
        }
    }

    /**
     * A non-static inner class, so it reads the enclosing Subscriber's listener fields directly.
     */
    final class SubscriberCallback implements Handler.Callback {
        private static final int ON_ALERT_RECEIVED = 1;
        private static final int ON_ALERT_SEND = 2;
        private static final int ON_STATE = 3;
        private static final int ON_VEHICLE_DATA = 4;
        private static final int ON_SUBSCRIPTION_RESPONSE = 5;
        private static final int ON_VEHICLE_BRAND = 6;

        private SubscriberCallback() {}

        /**
         * Listener fields are not checked for null here. This relies on each notify method posting
         * only when its listener is set, and on those fields being assigned only in the
         * constructor.
         */
        @Override
        public final boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ON_ALERT_RECEIVED:
                    // values() returns a fresh array on each call, and the ordinal sent by
                    // notifyAlertReceived picks the constant from it.
                    onAlertListener.onAlertReceived(AlertTlsMessage.AlertSeverity.values()[msg.arg1], AlertTlsMessage.AlertType.values()[msg.arg2]);
                    return true;
                case ON_ALERT_SEND:
                    onAlertListener.onAlertSend(AlertTlsMessage.AlertSeverity.values()[msg.arg1], AlertTlsMessage.AlertType.values()[msg.arg2]);
                    return true;
                case ON_STATE:
                    onStateChangeListener.onStateChange(ProtocolManger.ConnectionState.values()[msg.arg1], ProtocolManger.ConnectionState.values()[msg.arg2]);
                    return true;
                case ON_VEHICLE_DATA:
                    VehicleDataHolder dataHolder = (VehicleDataHolder) msg.obj;
                    // The bytes are converted to a string here, after the hop to the looper's
                    // thread, so the listener receives a String rather than a byte array.
                    onVehicleDataReceivedListener.onVehicleDataReceived(dataHolder.vehicleDataInfo, dataHolder.vehicleDataInfo.getReadableValue(dataHolder.data));
                    return true;
                case ON_SUBSCRIPTION_RESPONSE:
                    SubscriptionResponseHolder subscriptionResponseHolder = (SubscriptionResponseHolder) msg.obj;
                    onSubscriptionResponseListener.onSubscriptionResponse(subscriptionResponseHolder.vehicleDataInfo, subscriptionResponseHolder.isSuccess);
                    return true;
                case ON_VEHICLE_BRAND:
                    Parser.Response.VehicleBrand vehicleBrand = (Parser.Response.VehicleBrand) msg.obj;
                    onVehicleBrandResponseListener.onVehicleBrandResponse(vehicleBrand);
                    return true;
                // Returning false for an unknown code lets the Handler fall back to its own
                // handleMessage.
                default:
                    return false;
            }
        }
    }

    public interface OnSubscriptionResponseListener {
        /**
         * This callback will called when a subscription response is received.
         * @param vehicleDataInfo the id of the vehicle data that the response refers to.
         * @param isSubscribed whether the request succeeded
         */
        void onSubscriptionResponse(Parser.VehicleDataInfo vehicleDataInfo, boolean isSubscribed);
    }

    public interface OnAlertListener {
        /**
         * This callback will called when an alert message was received.
         * @param alertSeverity the severity of received alert
         * @param alertType the type of received alert
         */
        void onAlertReceived(AlertTlsMessage.AlertSeverity alertSeverity, AlertTlsMessage.AlertType alertType);

        /**
         * This callback will called when an alert message was sent.
         * @param alertSeverity the severity of sent alert
         * @param alertType the type of sent alert
         */
        void onAlertSend(AlertTlsMessage.AlertSeverity alertSeverity, AlertTlsMessage.AlertType alertType);
    }

    public interface OnStateChangeListener {
        /**
         * This callback will called when the connection state changes
         * @param previousState the previous state before the change
         * @param newState the new state after the change
         */
        void onStateChange(ProtocolManger.ConnectionState previousState, ProtocolManger.ConnectionState newState);
    }

    public interface OnVehicleDataReceivedListener {
        /**
         * This callback will called when there is data received and subscribed
         * @param vehicleDataInfo the id of the vehicle data that subscribed to get from
         * @param readableValue the data value in String
         */
        void onVehicleDataReceived(Parser.VehicleDataInfo vehicleDataInfo, String readableValue);
    }

    public interface OnVehicleBrandResponseListener {
        /**
         * This callback will called when a vehicle brand response is received
         * @param vehicleBrand the requested vehicle brand
         */
        void onVehicleBrandResponse(Parser.Response.VehicleBrand vehicleBrand);
    }
}
