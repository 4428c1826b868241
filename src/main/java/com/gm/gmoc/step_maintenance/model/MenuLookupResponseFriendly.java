package com.gm.gmoc.step_maintenance.model;

/**
 * The maintenance menu as the menu lookup hands it to the app.
 */
public class MenuLookupResponseFriendly extends MenuLookupResponse {
}
