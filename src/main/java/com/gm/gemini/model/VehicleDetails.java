package com.gm.gemini.model;

public interface VehicleDetails {
}
