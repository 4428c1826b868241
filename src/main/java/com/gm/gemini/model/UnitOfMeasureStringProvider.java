package com.gm.gemini.model;

/**
 * Gives the string resource ids of unit labels.
 */
public interface UnitOfMeasureStringProvider {

    int getSingularLabel(UnitOfMeasure unitOfMeasure);

    int getPluralLabel(UnitOfMeasure unitOfMeasure);

    /** The singular or plural label, whichever fits the value. */
    int getLabel(UnitOfMeasure unitOfMeasure, double value);
}
