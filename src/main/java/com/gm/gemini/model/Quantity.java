package com.gm.gemini.model;

/**
 * An amount with its unit of measure, such as 2.5 "GB".
 */
public class Quantity {
    private static final Quantity NULL_QUANTITY = new Quantity(-1.0, null);

    private final double value;
    private final String unitOfMeasure;

    public Quantity(double value, String unitOfMeasure) {
        this.value = value;
        this.unitOfMeasure = unitOfMeasure;
    }

    /**
     * The placeholder for a missing amount: value -1 and no unit.
     */
    public static Quantity nullQuantity() {
        return NULL_QUANTITY;
    }

    public double getValue() {
        return this.value;
    }

    public String getUnitOfMeasure() {
        return this.unitOfMeasure;
    }
}
