package com.gm.gemini.data.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.gm.gemini.model.Command;

/**
 * A stored command of a vehicle; a vehicle has at most one row per command name.
 */
@Table(name = "command")
public class PersistedCommand extends ModelBase implements Command {
    @Column(name = "vehicle")
    public PersistedVehicle vehicle;
    @Column(name = "name")
    private String name;

    public PersistedCommand() {
    }

    public PersistedCommand(Command command, PersistedVehicle vehicle) {
        this.vehicle = vehicle;
        updateFields(command);
    }

    /** Copies the command's values onto this row and returns this row. */
    public PersistedCommand updateFields(Command command) {
        this.name = command.getName();
        return this;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
