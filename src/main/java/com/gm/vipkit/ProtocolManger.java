package com.gm.vipkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state of the VIP protocol session with the head unit: the data received from the
 * vendor extension, the source of the JWT token that authenticates the session, and the
 * connection state.
 */
public final class ProtocolManger {

    public enum ConnectionState {
        DISCONNECTED,
        POLICY_DECLARED
    }

    private static final ProtocolManger INSTANCE = new ProtocolManger();

    private final List<byte[]> receivedData = new ArrayList<>();
    private VipManager.AuthTokenReceiver jwtTokenInputStream;
    private ConnectionState state = ConnectionState.DISCONNECTED;

    private ProtocolManger() {
    }

    public static ProtocolManger getInstance() {
        return INSTANCE;
    }

    /**
     * Takes one payload received from the vendor extension, in the order received.
     */
    public synchronized void add(byte[] data) {
        receivedData.add(data);
    }

    public synchronized void setJwtTokenInputStream(VipManager.AuthTokenReceiver jwtTokenInputStream) {
        this.jwtTokenInputStream = jwtTokenInputStream;
    }

    /**
     * Drops the received data and returns to the disconnected state; the token source is kept.
     */
    public synchronized void reset() {
        receivedData.clear();
        state = ConnectionState.DISCONNECTED;
    }
}
