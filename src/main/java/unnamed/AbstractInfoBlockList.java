/*
 * Turns server response data into AlertItem lists and decides which items to show now, based on
 * how long ago each was last seen according to the shared InfoBlockSeenTracker. One constructor
 * reads a grouped section and keeps only "VEHICLE DIAGNOSTICS" details; the other takes every item
 * of a flat list. Both delegate to the private constructor. Alert-tray checks and info-block
 * checks read separate seen keys ("AlertTray" and "InfoBlock" plus the message), so an item seen
 * in one place still counts as due in the other. getIds returns messages and getTitles returns
 * tracking keys, both filtered by the info-block rule.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractInfoBlockList
{
    AppSettings settings;
    InfoBlockSeenTracker seenTracker;
    private List<AlertItem> infoBlocks;

    AbstractInfoBlockList(CommandResponse.InfoBlockSection paramInfoBlockSection, InfoBlockSeenTracker paramInfoBlockSeenTracker, AppSettings paramAppSettings)
    {
        this(paramInfoBlockSeenTracker, buildFromGroups(paramInfoBlockSection), paramAppSettings);
        settings = paramAppSettings;
    }

    AbstractInfoBlockList(List<CommandResponse.InfoBlockItem> paramList, InfoBlockSeenTracker paramInfoBlockSeenTracker, AppSettings paramAppSettings)
    {
        this(paramInfoBlockSeenTracker, buildFromList(paramList), paramAppSettings);
        settings = paramAppSettings;
    }

    private AbstractInfoBlockList(InfoBlockSeenTracker paramInfoBlockSeenTracker, List<AlertItem> paramList, AppSettings paramAppSettings)
    {
        // A null list becomes an empty one, so every later iteration can skip null checks.
        infoBlocks = paramList == null ? new ArrayList<AlertItem>() : paramList;
        seenTracker = paramInfoBlockSeenTracker;
        settings = paramAppSettings;
    }

    private static List<AlertItem> buildFromGroup(CommandResponse.InfoBlockGroup paramInfoBlockGroup)
    {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = paramInfoBlockGroup.details.iterator();
        while (localIterator.hasNext())
        {
            CommandResponse.InfoBlockDetail localInfoBlockDetail = (CommandResponse.InfoBlockDetail)localIterator.next();
            // The literal is the receiver of equals, so a detail with a null category is skipped
            // rather than throwing.
            if ("VEHICLE DIAGNOSTICS".equals(localInfoBlockDetail.category))
                localArrayList.add(new AlertItem(localInfoBlockDetail.message, localInfoBlockDetail.trackingKey));
        }
        return localArrayList;
    }

    private static List<AlertItem> buildFromGroups(CommandResponse.InfoBlockSection paramInfoBlockSection)
    {
        ArrayList localArrayList = new ArrayList();
        // A null section yields an empty list rather than null.
        if (paramInfoBlockSection != null)
        {
            Iterator localIterator = paramInfoBlockSection.groups.iterator();
            while (localIterator.hasNext())
                localArrayList.addAll(buildFromGroup((CommandResponse.InfoBlockGroup)localIterator.next()));
        }
        return localArrayList;
    }

    private static List<AlertItem> buildFromList(List<CommandResponse.InfoBlockItem> paramList)
    {
        ArrayList localArrayList = new ArrayList();
        if (paramList != null)
        {
            Iterator localIterator = paramList.iterator();
            while (localIterator.hasNext())
            {
                CommandResponse.InfoBlockItem localInfoBlockItem = (CommandResponse.InfoBlockItem)localIterator.next();
                // Every item is kept here; the flat list gets no category filter.
                localArrayList.add(new AlertItem(localInfoBlockItem.message, localInfoBlockItem.trackingKey));
            }
        }
        return localArrayList;
    }

    private boolean isInfoBlockDue(long paramLong, AlertItem paramAlertItem)
    {
        // A key that was never recorded reads as 0, so the elapsed time is the current epoch
        // millis and the item is due. An item seen 10 days ago gives 864000000 ms, under the
        // 2592000000 ms window, so it is not due. When no key can be built, the tracker returns 0
        // and the item is never due.
        return seenTracker.getTimeSinceLastSeen("InfoBlock" + paramAlertItem.getMessage()) > paramLong;
    }

    /**
     * Overridable hook: getAllIds collects its ids only through this method, so a subclass changes
     * which alerts count by overriding it.
     */
    protected void addAlertId(List<String> paramList, AlertItem paramAlertItem)
    {
        if (isAlertVisible(paramAlertItem))
            paramList.add(paramAlertItem.getMessage());
    }

    public final int getAlertCount()
    {
        // The count comes from building the full filtered id list, so it always matches what
        // getAllIds returns.
        return getAllIds().size();
    }

    public final List<String> getAllIds()
    {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = infoBlocks.iterator();
        // Alert-tray visibility applies here, unlike getIds, which uses the info-block window.
        while (localIterator.hasNext())
            addAlertId(localArrayList, (AlertItem)localIterator.next());
        return localArrayList;
    }

    final int getInfoBlockCount()
    {
        return getIds().size();
    }

    public final List<String> getIds()
    {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = infoBlocks.iterator();
        while (localIterator.hasNext())
        {
            AlertItem localAlertItem = (AlertItem)localIterator.next();
            if (isInfoBlockVisible(localAlertItem))
                localArrayList.add(localAlertItem.getMessage());
        }
        return localArrayList;
    }

    /**
     * Uses the same filter and order as getIds, so index i in both lists refers to the same item.
     */
    public final List<String> getTitles()
    {
        List<String> localList = new ArrayList();
        Iterator localIterator = infoBlocks.iterator();
        while (localIterator.hasNext())
        {
            AlertItem localAlertItem = (AlertItem)localIterator.next();
            if (isInfoBlockVisible(localAlertItem))
                localList.add(localAlertItem.getTrackingKey());
        }
        return localList;
    }

    public final boolean hasAlerts()
    {
        // True only when at least one item passes the alert-tray window.
        return (infoBlocks != null) && (getAlertCount() > 0);
    }

    public final boolean hasInfoBlocks()
    {
        return (infoBlocks != null) && (getInfoBlockCount() > 0);
    }

    protected boolean isAlertDue(long paramLong, AlertItem paramAlertItem)
    {
        return seenTracker.getTimeSinceLastSeen("AlertTray" + paramAlertItem.getMessage()) > paramLong;
    }

    // Five minutes when the setting is on, thirty days otherwise.
    protected boolean isAlertVisible(AlertItem paramAlertItem)
    {
        // 300000 ms is 5 × 60 × 1000 and 2592000000 ms is 30 × 24 × 3600 × 1000.
        if (settings.isDebugMode())
            return isAlertDue(300000L, paramAlertItem);
        return isAlertDue(2592000000L, paramAlertItem);
    }

    /**
     * Uses the same two windows as isAlertVisible, but tests the "InfoBlock" seen key instead of
     * the "AlertTray" one.
     */
    protected boolean isInfoBlockVisible(AlertItem paramAlertItem)
    {
        if (settings.isDebugMode())
            return isInfoBlockDue(300000L, paramAlertItem);
        return isInfoBlockDue(2592000000L, paramAlertItem);
    }
}
