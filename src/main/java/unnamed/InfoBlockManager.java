/*
 * Holds three trays built from one CommandResponse (recalls, generic alerts, dealer alerts), all
 * sharing the same seen tracker and settings. refresh rebuilds all three together and then posts
 * an InfoBlockChangedEvent. The count methods sum across trays, and the presence checks OR across
 * them. Only hasDisplayableBlocks and hasInfoBlocksToShow also require the vehicle condition to be
 * met.
 */
package unnamed;

public final class InfoBlockManager
{
    public RecallAlertTray primaryBlocks;
    public GenericAlertTray secondaryBlocks;
    public DealerAlertTray tertiaryBlocks;
    private EventDispatcher eventBus;
    private AppSettings settings;
    public final InfoBlockSeenTracker seenTracker;
    public StringResolver host;
    /**
     * Colour resource ids exposed for callers to style red and yellow info blocks and alert trays.
     */
    public final int redInfoIconBackground = R.color.red_warning_info_block_icon_background;
    public final int yellowInfoIconBackground = R.color.yellow_warning_info_block_icon_background;
    public final int redAlertTrayBackground = R.color.alert_tray_background_red;
    public final int yellowAlertTrayBackground = R.color.alert_tray_background_yellow;
    private NorthAmericaUsLocaleCondition vehicle;

    public InfoBlockManager(StringResolver paramStringResolver, InfoBlockSeenTracker paramInfoBlockSeenTracker, NorthAmericaUsLocaleCondition paramNorthAmericaUsLocaleCondition, EventDispatcher paramEventDispatcher, AppSettings paramAppSettings)
    {
        host = paramStringResolver;
        seenTracker = paramInfoBlockSeenTracker;
        vehicle = paramNorthAmericaUsLocaleCondition;
        eventBus = paramEventDispatcher;
        settings = paramAppSettings;
        // Building from an empty response means the three tray fields are set before any refresh.
        populateBlocks(new CommandResponse());
    }

    private void populateBlocks(CommandResponse paramCommandResponse)
    {
        primaryBlocks = new RecallAlertTray(paramCommandResponse.recalls, seenTracker, settings);
        secondaryBlocks = new GenericAlertTray(paramCommandResponse.genericAlerts, seenTracker, settings);
        tertiaryBlocks = new DealerAlertTray(paramCommandResponse.dealerAlerts, seenTracker, settings);
    }

    public final int countAlerts()
    {
        // -1 + (1 + a) is just a, so the result is the plain sum; counts of 2, 0 and 1 give 3.
        return -1 + (1 + primaryBlocks.getAlertCount()) + secondaryBlocks.getAlertCount() + tertiaryBlocks.getAlertCount();
    }

    public final int countInfoBlocks()
    {
        return (-1 + (1 + primaryBlocks.getInfoBlockCount()) + secondaryBlocks.getInfoBlockCount() + tertiaryBlocks.getInfoBlockCount());
    }

    public final boolean hasAnyAlertOrInfo()
    {
        return (hasRedAlert()) || (hasInfoBlocksToShow());
    }

    public final boolean hasDisplayableBlocks()
    {
        // If the vehicle condition is not met, this returns false no matter what the trays hold.
        return (vehicle.isMet()) && ((primaryBlocks.hasAlerts()) || (secondaryBlocks.hasAlerts()) || (tertiaryBlocks.hasAlerts()));
    }

    public final boolean hasInfoBlocksToShow()
    {
        return (vehicle.isMet()) && ((primaryBlocks.hasInfoBlocks()) || (secondaryBlocks.hasInfoBlocks()) || (tertiaryBlocks.hasInfoBlocks()));
    }

    public final boolean hasPrimaryBlocks()
    {
        // Looks only at the recall and generic trays and skips the vehicle condition check.
        return (primaryBlocks.hasInfoBlocks()) || (secondaryBlocks.hasInfoBlocks());
    }

    public final boolean hasRedAlert()
    {
        // Scans every recall item whether or not it falls inside the seen window, and returns on
        // the first STATUS_PENDING.
        for (RecallAlertItem localRecallAlertItem : primaryBlocks.alerts)
        {
            if (localRecallAlertItem.statusCode == RecallAlertItem.StatusCode.STATUS_PENDING)
                return true;
        }
        return false;
    }

    public final boolean hasSecondaryAlerts()
    {
        return (primaryBlocks.hasAlerts()) || (secondaryBlocks.hasAlerts());
    }

    public final void refresh(CommandResponse paramCommandResponse)
    {
        populateBlocks(paramCommandResponse);
        // The event is posted after the trays are replaced, so listeners read the new data.
        eventBus.post(new InfoBlockChangedEvent());
    }
}
