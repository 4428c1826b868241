package com.gm.plugin.nav.telenav;

/**
 * The source of Telenav map content for the navigation screens; one is made per injection.
 */
public final class TelenavContentProvider {
}
