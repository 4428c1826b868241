package com.gm.gmoc.step_maintenance.model;

import java.util.List;

/**
 * One maintenance schedule of the menu and the service items it asks for.
 */
public class MaintenanceSchedule {

    private List<ServiceItem> serviceItems;

    public List<ServiceItem> getServiceItems() {
        return this.serviceItems;
    }

    public static class ServiceItem {
        private String name;

        public String getName() {
            return this.name;
        }
    }
}
