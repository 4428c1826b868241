package com.gm.vipkit;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.car.Car;
import android.support.car.CarConnectionCallback;
import android.support.car.CarInfoManager;
import android.support.car.CarNotConnectedException;

import com.google.android.apps.auto.sdk.service.CarVendorExtensionManagerLoader;
import com.google.android.apps.auto.sdk.service.vec.CarVendorExtensionManager;

import java.io.IOException;

/**
 * VipManager handles the connection to the car vendor extension service.
 * <ul>
 * <li>
 * {@link #VIP_PERMISSION} is the permission used for the vendor extension service.
 * </li>
 * <li>
 * Messages are sent and the car connection is set up on a separate handler thread.
 * </li>
 * </ul>
 *
 * {@link #getInstance()} Get the public instance of VipManager {@link VipManager}
 * <br>
 * {@link #start(Context, AuthTokenReceiver)} Connect to the vendor extension service
 * <br>
 * {@link #sendMessage(byte[])} Send message to the vendor extension service
 * <br>
 * {@link #release()} Release the vendor extension service
 */
public class VipManager implements Handler.Callback {
    /**
     * Permission to be defined in the manifest.
     */
    public static final String VIP_PERMISSION = "com.google.android.gms.permission.CAR_VENDOR_EXTENSION";

    ///////////////////////////////////////////////////////////////////////
    // Constants
    ///////////////////////////////////////////////////////////////////////

    private static final String TAG = VipManager.class.getSimpleName();
    private static final String SERVICE_NAME = "com.gm.vip";

    /////////////////////////////////////////////////////////////////////////
    // Vendor extension stuff
    /////////////////////////////////////////////////////////////////////////

    private CarVendorExtensionManager.CarVendorExtensionListener carVendorExtensionListener =
            new CarVendorExtensionManager.CarVendorExtensionListener() {
                // Called by the vendor extension service with each incoming payload. The bytes are
                // handed to ProtocolManger unchanged.
                @Override
                public void onData(CarVendorExtensionManager cvem, byte[] data) {
                    ProtocolManger.getInstance().add(data);
                }
            };

    private Car carClient;

    private CarVendorExtensionManager carVendorExtensionManager;

    private Handler handler;

    private VipManager() {}

    ///////////////////////////////////////////////////////////////////////
    // Public getters
    ///////////////////////////////////////////////////////////////////////

    public static VipManager getInstance() {
        // The holder class is initialized on the first call, which creates the single instance
        // lazily and thread-safely under Java class-initialization rules.
        return INSTANCE_HOLDER.instance;
    }

    static final class INSTANCE_HOLDER {
        private static final VipManager instance = new VipManager();

        private INSTANCE_HOLDER() {}
    }

    /**
     * Starts the worker thread and connects to the car; the AuthTokenReceiver callback is
     * handed to the protocol manager.
     *
     * @param context           of the app
     * @param authTokenReceiver the callback for asking for the JWT token
     */
    public void start(final Context context, final AuthTokenReceiver authTokenReceiver) {
        LogManager.getInstance().log(TAG, "start: ");
        if (handler != null) {
            handler.getLooper().quit();
        }
        // init runs in onLooperPrepared, so the car connection is created on this worker thread
        // before it handles any queued message.
        HandlerThread thread = new HandlerThread("Vip Manager Thread") {
            @Override
            protected void onLooperPrepared() {
                VipManager.this.init(context, authTokenReceiver);
            }
        };
        thread.start();
        // HandlerThread.getLooper blocks until the thread's looper exists, so the Handler can be
        // built right after start().
        handler = new Handler(thread.getLooper(), this);
    }

    /**
     * carClient is assigned in init on the worker thread, so this depends on start() having run
     * that far.
     */
    public void conect() {
        carClient.connect();
    }


    /**
     * Only SEND_MESSAGE is handled. Returning false still lets the plain Handler's own
     * handleMessage run, which does nothing here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SEND_MESSAGE:
                if (msg.obj instanceof byte[]) {
                    sendMessageInternal((byte[]) msg.obj);
                    try {
                        // Sleeping on the worker thread spaces queued sends at least 100 ms apart,
                        // because the next message is not taken until this returns.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogManager.getInstance().log(TAG, "handleMessage : received SEND_MESSAGE with wrong type " + msg.obj.getClass().getName());
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Send message to the vendor extension service
     *
     * @param data the message to be send to vendor extension service
     */
    public void sendMessage(byte[] data) {
        // Ignored before start() and after release(), since handler is null then. Null data is
        // dropped here too.
        if (handler != null && data != null) {
            Message message = Message.obtain(handler);
            message.what = SEND_MESSAGE;
            message.obj = data;
            message.sendToTarget();
        }
    }

    ////////////////////////////////////////////////////////////////////////
    // Vendor Extension Protocol methods
    ////////////////////////////////////////////////////////////////////////

    private static final int SEND_MESSAGE = 1;

    /**
     * Runs on the worker thread. reset first drops any earlier manager and protocol state, so
     * calling start again begins from a clean state.
     */
    private void init(Context context, final AuthTokenReceiver authTokenReceiver) {
        reset();
        ProtocolManger.getInstance().setJwtTokenInputStream(authTokenReceiver);
        // Passing a handler on this thread's looper makes the connection callbacks run on the worker thread.
        carClient = Car.createCar(context, new CarConnectionCallback() {
            @Override
            public void onConnected(Car car) {
                // The vendor extension is attached only when a valid token source exists.
                // Otherwise it must be attached later by calling connectToVendorExtension.
                if (authTokenReceiver != null && authTokenReceiver.isValid()) {
                    connectToVendorExtension();
                }
            }

            @Override
            public void onDisconnected(Car car) {
                // On disconnect the listener is unregistered before release, so onData is not
                // called for a released manager. release() then quits the worker looper.
                if (carVendorExtensionManager != null) {
                    carVendorExtensionManager.unregisterListener();
                    carVendorExtensionManager.release();
                    carVendorExtensionManager = null;
                }
                car.disconnect();
                VipManager.this.release();
            }
        }, new Handler(Looper.myLooper()));
        carClient.connect();
    }

    public synchronized void connectToVendorExtension() {

        // Synchronized, and skipped once a manager exists, so the listener is registered at most
        // once per connection.
        if (carClient != null && carClient.isConnected() && carVendorExtensionManager == null) {
            CarVendorExtensionManagerLoader vendorExtensionManagerLoader = null;

            try {
                vendorExtensionManagerLoader = (CarVendorExtensionManagerLoader) carClient
                        .getCarManager("vec_loader");
            } catch (CarNotConnectedException cnce) {
                LogManager.getInstance().log(TAG, "onConnected : ", cnce);
            }

            if (vendorExtensionManagerLoader != null) {
                LogManager.getInstance().log(TAG, "onConnected : car vender loader done");
                try {
                    carVendorExtensionManager = vendorExtensionManagerLoader.getManager(SERVICE_NAME);
                    if (carVendorExtensionManager != null) {
                        LogManager.getInstance().log(TAG, "onConnected : manager done : " + Utils.bytesToHex(carVendorExtensionManager.getServiceData()));
                        carVendorExtensionManager.registerListener(carVendorExtensionListener);
                        LogManager.getInstance().log(TAG, "onConnected : manager data " + Utils.bytesToHex(carVendorExtensionManager.getServiceData()));
                    } else {
                        LogManager.getInstance().log(TAG, "onConnected : manager null");
                    }
                } catch (CarNotConnectedException | SecurityException e) {
                    LogManager.getInstance().log(TAG, "onConnected : ", e);
                }
            }
        }
    }

    /**
     * Reports true once a manager is held. Otherwise it probes the loader, but the probed manager
     * is not kept, so sends still need connectToVendorExtension. Returns false before start().
     */
    public synchronized boolean isVipAvailable() {
        boolean isVIPAvailable = false;
        if (carClient != null && carVendorExtensionManager != null) {
            isVIPAvailable = true;
        } else {
            CarVendorExtensionManagerLoader vendorExtensionManagerLoader = null;
            try {
                if (carClient != null) {
                    vendorExtensionManagerLoader = (CarVendorExtensionManagerLoader) carClient.getCarManager("vec_loader");
                    if (vendorExtensionManagerLoader != null) {
                        CarVendorExtensionManager probedManager = vendorExtensionManagerLoader.getManager(SERVICE_NAME);
                        isVIPAvailable = probedManager != null;
                        if (probedManager != null) {
                            probedManager.release();
                        }
                    }
                }
            } catch (CarNotConnectedException | SecurityException e) {
                e.printStackTrace();
                isVIPAvailable = false;
            }
        }
        return isVIPAvailable;
    }

    /**
     * Runs on the worker thread. Without a manager the data is logged and dropped, not retried.
     */
    private void sendMessageInternal(byte[] data) {
        if (carVendorExtensionManager != null) {
            try {
                LogManager.getInstance().log(TAG, "sendMessage: sending data : " + Utils.bytesToHex(data));
                carVendorExtensionManager.sendData(data);
            } catch (IOException e) {
                LogManager.getInstance().log(TAG, "sendMessage : ", e);
            } catch (CarNotConnectedException e) {
                LogManager.getInstance().log(TAG, "sendMessage : ", e);
            }
        } else {
            LogManager.getInstance().log(TAG, "sendMessage: manager is null");
        }
    }

    public void release() {
        LogManager.getInstance().log(TAG, "release: " + (carVendorExtensionManager != null));
        if (handler != null) {
            // Quitting the looper discards messages still queued, so pending sends are lost.
            handler.getLooper().quit();
            handler = null;
        }
        reset();
    }

    /**
     * Any held manager is released, and the car client is disconnected and cleared. ProtocolManger is
     * always reset.
     */
    private void reset() {
        if (carVendorExtensionManager != null) {
            carVendorExtensionManager.unregisterListener();
            carVendorExtensionManager.release();
            carVendorExtensionManager = null;
        }
        if (carClient != null) {
            carClient.disconnect();
        }
        carClient = null;
        ProtocolManger.getInstance().reset();
    }

    /**
     * Returns null until init has created the car client.
     */
    public CarInfoManager getCarInfoManager() throws CarNotConnectedException {
        if (carClient != null) {
            return carClient.getCarManager(CarInfoManager.class);
        }
        return null;
    }

    ///////////////////////////////////////////////////////////////////////
    // Inner classes
    ///////////////////////////////////////////////////////////////////////

    public interface AuthTokenReceiver {
        /**
         * Supplies the JWT token.
         *
         * @return the JWT token in byte array.
         */
        byte[] getJWToken();

        /**
         * Tells whether the JWT token is valid.
         *
         * @return true if the JWT token is valid.
         */
        boolean isValid();
    }
}
