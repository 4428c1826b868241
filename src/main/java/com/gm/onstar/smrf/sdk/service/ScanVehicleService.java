/*
 * Starts and stops the BLE vehicle scan from start intents, each handled on its own thread against
 * the injected BlePeripheralManager. A scan start checks that Bluetooth is on and BLE is supported
 * and reports an error if either fails. Otherwise it clears earlier results, registers two notify
 * characteristics and subscribes the scanner to them. Either way it then records a fresh pairing
 * metric. A cancel resets the registered characteristics and stops this service.
 */
package com.gm.onstar.smrf.sdk.service;

import android.content.Intent;
import android.os.IBinder;

import java.util.UUID;

import unnamed.DaggerBleServiceInjector;
import unnamed.BleCharacteristicType;
import unnamed.BleErrorCodes;
import unnamed.BleGeneralError;
import unnamed.BlePeripheralManager;
import unnamed.BleProtocol;
import unnamed.CallbackHolder;
import unnamed.KeyedSourceTarget;
import unnamed.PairingSubscriber;

public class ScanVehicleService extends BaseScanVehicleService {
    public BlePeripheralManager scanHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        DaggerBleServiceInjector.builder()
                .bleModule(DaggerBleServiceInjector.sdkModule)
                .build()
                .injectScanService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(final Intent startIntent, int flags, int startId) {
        if (startIntent != null) {
            new Thread() {
                @Override
                public void run() {
                    Intent intent = startIntent;
                    BlePeripheralManager handler = scanHandler;
                    String action = String.valueOf(intent.getAction());

                    switch(action) {
                        case "START_VEHICLE_SCAN":
                            PairingSubscriber scanner = handler.gattServer;
                            // The enabled check comes first, so a device with Bluetooth off gets
                            // the disabled error whether or not it supports BLE.
                            if (scanner.bleSupport.isEnabled()) {
                                if (scanner.bleSupport.isBleSupported()) {
                                    // Clearing the stored devices before a new search keeps
                                    // results from an earlier scan out of this one.
                                    scanner.configStore.devices.clear();
                                    scanner.scanResult = KeyedSourceTarget.PairingSearch;
                                    // Resets the characteristic list so only the two scan
                                    // characteristics below are observed.
                                    scanner.connectionManager.resetServiceInfo();
                                    scanner.connectionManager.addCharacteristic("E3EF7361-8A30-4545-870B-36798C933157",
                                            "73789756-D034-4C57-9D03-3F21DEC39B6D", false, BleCharacteristicType.NOTIFY);
                                    scanner.connectionManager.addCharacteristic("E3EF7361-8A30-4545-870B-36798C933153",
                                            "73789756-D034-4C57-9D03-3F21DEC39B6D", false, BleCharacteristicType.NOTIFY);
                                    scanner.connectionManager.observeCharacteristic("73789756-D034-4C57-9D03-3F21DEC39B6D", "enum").subscribe(scanner);
                                } else {
                                    scanner.errorHandler.onPairingResponse(new BleGeneralError("Your device is not BLE capable.", BleErrorCodes.BLE_NOT_SUPPORTED));
                                }
                            } else {
                                scanner.errorHandler.onPairingResponse(new BleGeneralError("Enable bluetooth on your device", BleErrorCodes.BLUETOOTH_DISABLED));
                            }
                            // Runs after either branch, so a metric is recorded even when the scan
                            // could not start; each start replaces the previous metric with a new
                            // one carrying a fresh random transaction id.
                            CallbackHolder metricsHolder = handler.metricsBuilder;
                            BleProtocol.Metric metric = new BleProtocol.Metric("PAIR", System.currentTimeMillis());
                            metric.transactionId = UUID.randomUUID().toString();
                            metricsHolder.callback = metric;
                            return;
                        case "CANCEL_VEHICLE_SCAN":
                            // The characteristic list is reset before the service stops itself
                            // through the handler's context.
                            handler.gattServer.connectionManager.resetServiceInfo();
                            Intent stopIntent = new Intent(handler.context, ScanVehicleService.class);
                            handler.context.stopService(stopIntent);
                            break;
                    }
                }
            }.start();;

            return START_STICKY;
        }

        return super.onStartCommand(startIntent, flags, startId);
    }
}
