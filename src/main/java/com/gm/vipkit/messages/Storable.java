package com.gm.vipkit.messages;

/**
 * A message that can be written to the vehicle link: its type byte and its wire bytes.
 */
public interface Storable {
    byte[] getBytes();

    byte getType();
}
