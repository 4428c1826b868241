package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.SmartAlertPriorityQueue;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AlertCard;

/**
 * The stored smart alert queue of a vehicle; a vehicle has one row. The cards are kept highest
 * priority first, cards of equal priority in the order they were added, and are stored as JSON.
 */
@Table(name = "smart_alert_queue")
public class PersistedSmartAlertQueue extends ModelBase {
    private static final Gson GSON = new Gson();

    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "priority_queue")
    public ArrayList<AlertCard> priorityQueue = new ArrayList<>();

    public PersistedSmartAlertQueue() {
    }

    /** Starts an empty queue for the vehicle; the given queue carries no cards to copy. */
    public PersistedSmartAlertQueue(PersistedVehicle vehicle, SmartAlertPriorityQueue smartAlertPriorityQueue) {
        this.vehicle = vehicle;
    }

    /** Inserts the card after every card of the same or a higher priority. */
    public void addSmartAlert(AlertCard alertCard) {
        int index = 0;
        while (index < this.priorityQueue.size() && this.priorityQueue.get(index).priority >= alertCard.priority) {
            index++;
        }
        this.priorityQueue.add(index, alertCard);
    }

    /** Removes the first card equal to the given one; cards are equal when all their values are. */
    public void removeSmartAlert(AlertCard alertCard) {
        Iterator<AlertCard> it = this.priorityQueue.iterator();
        while (it.hasNext()) {
            AlertCard next = it.next();
            if (next == alertCard || GSON.toJsonTree(next).equals(GSON.toJsonTree(alertCard))) {
                it.remove();
                return;
            }
        }
    }

    /** The highest priority card, left in the queue, or null when the queue is empty. */
    public AlertCard getPriorityAlert() {
        purgeExpiredData();
        return this.priorityQueue.isEmpty() ? null : this.priorityQueue.get(0);
    }

    /** An AlertCard carries no expiry time, so no card is removed. */
    public void purgeExpiredData() {
    }
}
