package com.gm.plugin.key_fob.views;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.IntentHelper;
import unnamed.KeyFobPlugin;
import unnamed.R;

/**
 * Tray above the key fob commands that asks to turn Bluetooth on while it is off; tapping it
 * opens the Bluetooth settings. The key fob commands reach the vehicle over Bluetooth.
 */
public class KeyFobBluetoothConnectionTray extends LinearLayout {

    public KeyFobBluetoothConnectionTray(Context context) {
        this(context, null);
    }

    /**
     * Needs KeyFobPlugin.onCreated to have run, so that the plugin's component takes this tray.
     */
    public KeyFobBluetoothConnectionTray(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.ble_pairing_label_enable_bluetooth);
        addView(title);
        TextView description = new TextView(context);
        description.setText(R.string.ble_pairing_label_enable_bluetooth_description);
        addView(description);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new IntentHelper(context).launchBluetoothSettings();
            }
        });
        KeyFobPlugin.getInstance().setBluetoothTray(this);
        refresh();
    }

    /**
     * Shown only while the device has Bluetooth and it is off.
     */
    public void refresh() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        setVisibility(adapter != null && !adapter.isEnabled() ? View.VISIBLE : View.GONE);
    }
}
